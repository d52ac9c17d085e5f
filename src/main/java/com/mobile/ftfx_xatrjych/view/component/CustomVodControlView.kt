/*
 * Extends the library's VodControlView with an inflated overlay and reacts to two player
 * callbacks. Visibility changes show the full-screen row only when the controls appear and
 * isNormalScreen is false. Play-state changes show the pause ad on pause and hide it on any other
 * state. Most buttons report to one optional OnClickItemListener, the episode button calls a
 * separate lambda, and the speed button opens a dialog that writes straight to the control
 * wrapper. The VIP flag, first read from AppConstant, suppresses the pause ad, and setIsVip(true)
 * also hides the VIP tip.
 */
package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseSpeedDialog
import com.wy.ftfx_xatrjych.R
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

/**
 * The bottom control bar plus, in full screen, a row with casting, screen scale, episodes and
 * share, the VIP tip, and the pause ad shown while playback is paused.
 */
class CustomVodControlView(context: Context) : VodControlView(context) {

    // True in the normal (small) player: the full-screen row stays hidden.
    var isNormalScreen = true
    val llVipTip: View
    val linear_lecase: View
    val iv_expansion: TextView
    val iv_lecast: View
    private val ivPauseAd: ImageView

    private var listener: OnClickItemListener? = null
    private var chooseListener: (() -> Unit)? = null
    /**
     * This starts from AppConstant, and setIsVip then changes it for this view only.
     */
    private var isVip = AppConstant.isVip()
    private var adPhoto: String? = null
    private var adAction: String? = null
    private var adTargetId: String? = null

    init {
        val overlay = LayoutInflater.from(context).inflate(R.layout.view_custom_vod_control, this, true)
        llVipTip = overlay.findViewById(R.id.vc_vip_tip)
        linear_lecase = overlay.findViewById(R.id.vc_linear_lecase)
        iv_expansion = overlay.findViewById(R.id.vc_iv_expansion)
        iv_lecast = overlay.findViewById(R.id.vc_iv_lecast)
        ivPauseAd = overlay.findViewById(R.id.vc_pause_ad)
        overlay.findViewById<View>(R.id.vc_btn_choose).setOnClickListener { chooseListener?.invoke() }
        overlay.findViewById<View>(R.id.vc_btn_speed).setOnClickListener {
            // The dialog opens with the player's current speed, and its callback sets the chosen
            // speed back on mControlWrapper from the base class.
            EpisodesChooseSpeedDialog(context, mControlWrapper.speed).apply { onClickSetSpeedListner = EpisodesChooseSpeedDialog.onClickSetSpeedListner { mControlWrapper.speed = it } }.show()
        }
        overlay.findViewById<View>(R.id.vc_btn_share).setOnClickListener { listener?.onClickShareEvent() }
        overlay.findViewById<View>(R.id.vc_btn_vip).setOnClickListener { listener?.onClickVipEvent() }
        overlay.findViewById<View>(R.id.vc_btn_invite).setOnClickListener { listener?.onClickInviteEvent() }
        ivPauseAd.setOnClickListener { listener?.onClickPauseAd(adPhoto, adAction, adTargetId) }
    }

    fun setBtnChooseListener(listener: () -> Unit) {
        chooseListener = listener
    }

    fun setListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
        // Passing false leaves the tip as it is; only the pause-ad check in onPlayStateChanged
        // reads the flag.
        if (isVip) llVipTip.visibility = View.GONE
    }

    fun setAdsInfo(photo: String?, action: String?, targetid: String?) {
        adPhoto = photo
        adAction = action
        adTargetId = targetid
        // A null or empty photo keeps the image loaded before, yet adPhoto is replaced, so the
        // next pause shows no ad.
        if (!photo.isNullOrEmpty()) Glide.with(context).load(photo).into(ivPauseAd)
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)
        // This runs after super so the base bar's own show or hide comes first; in the small
        // player the row is always gone.
        linear_lecase.visibility = if (isVisible && !isNormalScreen) View.VISIBLE else View.GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        if (playState == VideoView.STATE_PAUSED) {
            if (!adPhoto.isNullOrEmpty() && !isVip) ivPauseAd.visibility = View.VISIBLE
            // onPauseWidthDrag fires on every pause, whether or not the user is VIP or an ad
            // exists.
            listener?.onPauseWidthDrag()
        } else {
            // Every state other than paused, including playing and error, hides the ad, so it
            // never outlasts the pause.
            ivPauseAd.visibility = View.GONE
        }
    }

    interface OnClickItemListener {
        fun onClickShareEvent()
        fun onClickVipEvent()
        fun onClickPauseAd(adUrl: String?, action: String?, targetId: String?)
        fun onClickInviteEvent()
        fun onPauseWidthDrag()
    }
}
