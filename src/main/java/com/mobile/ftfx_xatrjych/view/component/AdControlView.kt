/*
 * A player control component that works only through its own views, since every player callback is
 * left empty and play state never changes it. It starts hidden and appears only after setAdsInfo
 * receives a non-empty photo. A tap on either skip or the image hides it again and reports to the
 * single listener. The image tap passes the stored link, action and target.
 */
package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.wy.ftfx_xatrjych.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * The pre-roll image ad over the player: shown once its image is set, until the user skips it or
 * opens it.
 */
class AdControlView(context: Context) : FrameLayout(context), IControlComponent {

    private val ivAd: ImageView
    private var listener: AdControlListener? = null
    private var adUrl: String? = null
    private var action: String? = null
    private var targetId: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ad_control, this, true)
        ivAd = findViewById(R.id.ad_iv_image)
        visibility = View.GONE
        findViewById<View>(R.id.ad_tv_skip).setOnClickListener {
            visibility = View.GONE
            listener?.onSkipAd()
        }
        ivAd.setOnClickListener {
            visibility = View.GONE
            listener?.onAdClick(adUrl, action, targetId)
        }
    }

    fun setListener(listener: AdControlListener) {
        this.listener = listener
    }

    fun setAdsInfo(photo: String?, action: String?, targetid: String?, url: String?) {
        // When url is null or empty, the photo address doubles as the link handed to onAdClick.
        this.adUrl = if (url.isNullOrEmpty()) photo else url
        this.action = action
        this.targetId = targetid
        // All three fields are replaced even without a photo, but visibility is left as it was.
        if (photo.isNullOrEmpty()) return
        Glide.with(context).load(photo).into(ivAd)
        visibility = View.VISIBLE
    }

    override fun attach(controlWrapper: ControlWrapper) {}
    override fun getView(): View = this
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}
    override fun onPlayStateChanged(playState: Int) {}
    override fun onPlayerStateChanged(playerState: Int) {}
    override fun setProgress(duration: Int, position: Int) {}
    override fun onLockStateChanged(isLocked: Boolean) {}

    interface AdControlListener {
        fun onSkipAd()
        fun onAdClick(adUrl: String?, action: String?, targetId: String?)
    }
}
