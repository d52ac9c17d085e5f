package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.wy.ftfx_xatrjych.R
import xyz.doikki.videocontroller.StandardVideoController

/**
 * The player's main controller: the standard controller plus an overlay with the VIP tip (shown
 * when a non-VIP user reaches the end of the trial time), the ad containers and the copyright
 * notice.
 */
class CustomController(context: Context) : StandardVideoController(context) {

    lateinit var llVipTip: View
    lateinit var fragment_ads: ViewGroup
    lateinit var fragment_container: View
    lateinit var copyrightView: View
    lateinit var tv_copyfinish: View

    private var listener: OnClickItemListener? = null
    /**
     * Read once at construction. Later changes arrive only through setIsVip.
     */
    private var isVip = AppConstant.isVip()

    // Trial length in ms for VIP-only videos, -1 when the config sets no gate.
    private var tryLimit = -1L

    init {
        val overlay = LayoutInflater.from(context).inflate(R.layout.view_custom_controller, this, true)
        llVipTip = overlay.findViewById(R.id.cc_vip_tip)
        fragment_ads = overlay.findViewById(R.id.cc_fragment_ads)
        fragment_container = overlay.findViewById(R.id.cc_fragment_container)
        copyrightView = overlay.findViewById(R.id.cc_copyright)
        tv_copyfinish = overlay.findViewById(R.id.cc_tv_copyfinish)
        overlay.findViewById<View>(R.id.cc_btn_vip).setOnClickListener { listener?.onClickVipEvent() }
        overlay.findViewById<View>(R.id.cc_btn_invite).setOnClickListener { listener?.onClickInviteEvent() }
        overlay.findViewById<View>(R.id.cc_btn_share).setOnClickListener { listener?.onClickShareEvent() }
        overlay.findViewById<View>(R.id.cc_btn_check).setOnClickListener { listener?.onClickCheckVip() }

        // A missing or unparsable cached config gives null here, which leaves tryLimit at -1 and
        // sets no gate.
        val cfg = try {
            Gson().fromJson(ACache.get(context).getAsString("AppConfig"), SettingMdule::class.java)?.videocfg
        } catch (e: Exception) {
            null
        }
        if (cfg != null && cfg.isVip) {
            // For example, try_time 5 gives 300000 ms. isNot_try gives 0, so playback pauses at
            // the first progress update.
            tryLimit = if (cfg.isNot_try) 0L else cfg.try_time * 60_000L
        }
    }

    fun setListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /** The screen's own decision for this video: a VIP video may be tried for minutes, or not at all. */
    fun setTrial(vipVideo: Boolean, notTry: Boolean, minutes: Int) {
        // Replaces whatever the cached config set. The Int minutes is multiplied by a Long, so the
        // product cannot overflow Int.
        tryLimit = if (!vipVideo) -1L else if (notTry) 0L else minutes * 60_000L
    }

    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
        // Passing false does not show the tip again; only setProgress does that.
        if (isVip) llVipTip.visibility = View.GONE
    }

    override fun setProgress(duration: Int, position: Int) {
        // super runs first so the standard bar still updates.
        super.setProgress(duration, position)
        // Checked on every progress update, so resuming past the limit pauses again at the next
        // tick.
        if (!isVip && tryLimit >= 0 && position >= tryLimit) {
            mControlWrapper.pause()
            llVipTip.visibility = View.VISIBLE
        }
    }

    interface OnClickItemListener {
        fun onClickShareEvent()
        fun onClickVipEvent()
        fun onClickCheckVip()
        fun onClickInviteEvent()
    }
}
