package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.wy.ftfx_xatrjych.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * The card shown over the player while a TV plays the video: change device, next episode, and
 * leave casting (handing back the TV position in seconds).
 */
class ProjectionScreenTvView(context: Context) : FrameLayout(context), IControlComponent {

    // Index of the episode playing on the TV.
    var selectPosition = 0
    private var listener: OnClickItemListener? = null
    private var controlWrapper: ControlWrapper? = null
    private val tvDevice: TextView
    private var startSeconds = 0L
    private var startedAt = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.view_projection_screen_tv, this, true)
        tvDevice = findViewById(R.id.ps_tv_device)
        // setPlayerListener does not change this. The caller decides when the card is shown.
        visibility = View.GONE
        isClickable = true
        findViewById<View>(R.id.ps_btn_change).setOnClickListener { listener?.onUpdate() }
        // Passes the current index as it stands; this view never advances it.
        findViewById<View>(R.id.ps_btn_next).setOnClickListener { listener?.selectPosition(selectPosition) }
        findViewById<View>(R.id.ps_btn_out).setOnClickListener {
            // TV position equals the start position plus the seconds elapsed since. For example,
            // starting at 90 s and leaving 45 s later reports 135.
            listener?.out(startSeconds + (SystemClock.elapsedRealtime() - startedAt) / 1000)
        }
    }

    fun setListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /** Starts the card for the chosen TV; the TV position is counted from the local position. */
    fun setPlayerListener(info: LelinkServiceInfo?) {
        // Label prefix followed by the device name, or by nothing when info is null.
        tvDevice.text = "正在投屏：" + (info?.name ?: "")
        // Before attach, controlWrapper is null and the start is 0. Milliseconds are truncated to
        // whole seconds.
        startSeconds = (controlWrapper?.currentPosition ?: 0L) / 1000
        // elapsedRealtime is monotonic, so wall clock changes do not skew the count.
        startedAt = SystemClock.elapsedRealtime()
        bringToFront()
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}
    override fun onPlayStateChanged(playState: Int) {}
    override fun onPlayerStateChanged(playerState: Int) {}
    override fun setProgress(duration: Int, position: Int) {}
    override fun onLockStateChanged(isLocked: Boolean) {}

    interface OnClickItemListener {
        fun onUpdate()
        fun selectPosition(position: Int)
        fun out(time: Long)
    }
}
