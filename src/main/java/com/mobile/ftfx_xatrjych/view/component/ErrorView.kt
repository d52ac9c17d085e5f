/*
 * A player control component that starts hidden and is driven only by play state. An error brings
 * it to the front and shows it, idle or preparing hides it, and other states leave it as it is.
 * Its buttons forward to one optional listener, except feedback, which opens FeedbackActivity
 * directly from the view's context. Because it is clickable, taps on its empty areas stop here
 * instead of reaching the controls beneath.
 */
package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity
import com.wy.ftfx_xatrjych.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Shown when playback fails: retry, switch line, report the problem (popup or the play feedback
 * screen), share and VIP.
 */
class ErrorView(context: Context) : FrameLayout(context), IControlComponent {

    private var listener: OnClickItemListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_error, this, true)
        visibility = View.GONE
        isClickable = true
        findViewById<View>(R.id.ev_btn_retry).setOnClickListener {
            // The panel hides before the callback so a new attempt starts without it; a repeated
            // failure shows it again through onPlayStateChanged.
            visibility = View.GONE
            listener?.onPlay()
        }
        findViewById<View>(R.id.ev_btn_source).setOnClickListener { listener?.onSelectresources() }
        findViewById<View>(R.id.ev_btn_report).setOnClickListener { listener?.onVideoException() }
        findViewById<View>(R.id.ev_btn_feedback).setOnClickListener {
            // Feedback skips the listener, so this button works even when setListener was never
            // called.
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
        findViewById<View>(R.id.ev_btn_share).setOnClickListener { listener?.onClickShareEvent() }
        findViewById<View>(R.id.ev_btn_vip).setOnClickListener { listener?.onClickVipEvent() }
    }

    fun setListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    override fun attach(controlWrapper: ControlWrapper) {}
    override fun getView(): View = this
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_ERROR) {
            // bringToFront lifts it above components added after it, so the error panel is not
            // covered.
            bringToFront()
            visibility = View.VISIBLE
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING) {
            visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}
    override fun setProgress(duration: Int, position: Int) {}
    override fun onLockStateChanged(isLocked: Boolean) {}

    interface OnClickItemListener {
        fun onVideoException()
        fun onSelectresources()
        fun onClickShareEvent()
        fun onPlay()
        fun onClickVipEvent()
    }
}
