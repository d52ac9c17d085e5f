package com.mobile.ftfx_xatrjych.ui.activity

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    var pName = ""
    var players: List<VideoData> = ArrayList()

    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter

    var projectionScreenTvView: ProjectionScreenTvView? = null
    var isVideoTv: Boolean = false


    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun showPopwindow() {
        // Playback is paused while the full-screen feedback form covers the player.
        findViewById<VideoView>(R.id.mVideoView)?.let {
            it.pause()
        }
        findViewById<VideoView>(R.id.mVideoView)?.let {
            it.pause()
        }
        var layout = LayoutInflater.from(this).inflate(R.layout.popwindow_feedback, null)
        // Focusable and full screen, so the popup takes all touches until it is dismissed.
        val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        val iv_top_back = layout.findViewById<ImageView>(R.id.iv_top_back)
        val tv_title = layout.findViewById<TextView>(R.id.tv_title)
        val tv_palys = layout.findViewById<TextView>(R.id.tv_palys)
        val tv_ids = layout.findViewById<TextView>(R.id.tv_ids)
        val tv_01 = layout.findViewById<TextView>(R.id.tv_01)
        val tv_02 = layout.findViewById<TextView>(R.id.tv_02)
        val tv_03 = layout.findViewById<TextView>(R.id.tv_03)
        val tv_04 = layout.findViewById<TextView>(R.id.tv_04)
        val tv_finish = layout.findViewById<TextView>(R.id.tv_finish)
        tv_title.text = videoTitle
        tv_palys.text = pName
        // Starts with the current episode name, and the episode selector can replace it before
        // sending.
        tv_ids.text = videoPickName

        tv_ids.onClick {
            showEpisodesv4Dialog(tv_ids)

        }


        // Each flag records whether its category is ticked and is local to this popup, so every
        // new popup starts with nothing selected.
        var isFlag01 = false
        var isFlag02 = false
        var isFlag03 = false
        var isFlag04 = false

        tv_01.onClick {
            isFlag01 = !isFlag01
            if (isFlag01) {
                // The text color is the same in both branches, so only the background marks the
                // selected state.
                tv_01.setTextColor(resources.getColor(R.color.color_666666))
                tv_01.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_01.setTextColor(resources.getColor(R.color.color_666666))
                tv_01.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        tv_02.onClick {
            isFlag02 = !isFlag02
            if (isFlag02) {
                tv_02.setTextColor(resources.getColor(R.color.color_666666))
                tv_02.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_02.setTextColor(resources.getColor(R.color.color_666666))
                tv_02.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        tv_03.onClick {
            isFlag03 = !isFlag03
            if (isFlag03) {
                tv_03.setTextColor(resources.getColor(R.color.color_666666))
                tv_03.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_03.setTextColor(resources.getColor(R.color.color_666666))
                tv_03.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        tv_04.onClick {
            isFlag04 = !isFlag04
            if (isFlag04) {
                tv_04.setTextColor(resources.getColor(R.color.color_666666))
                tv_04.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_04.setTextColor(resources.getColor(R.color.color_666666))
                tv_04.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        val ev_meeage = layout.findViewById<EditText>(R.id.ev_meeage)

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0)


        // Closing without sending restores playback under the same conditions as after sending.
        iv_top_back.setOnClickListener {
            popupWindow.dismiss()
            if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null) {
                if (controller!!.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                    if (projectionScreenTvView?.visibility == View.VISIBLE) {
                    } else {
                        findViewById<VideoView>(R.id.mVideoView)?.let {
                            it.resume()
                        }
                    }
                }
            }
        }

        tv_finish.setOnClickListener {
            // An empty message blocks sending even when categories are ticked. Whitespace-only
            // text still counts as input.
            if (ev_meeage.text.toString().equals("")) {
                ToastUtils.showShort("请输入描述")
                return@setOnClickListener
            }

            var typeString: String = ""
            if (isFlag01) {
                typeString += "无法播放,"
            }
            if (isFlag02) {
                typeString += "卡,"
            }
            if (isFlag03) {
                typeString += "数据错误,"
            }
            if (isFlag04) {
                typeString += "请尽快更新,"
            }

            // Fields are joined with "+" and not escaped, so a "+" typed into the title, source
            // name, episode name or message makes the parts ambiguous when split. The category
            // part keeps its trailing comma, e.g. flags 1 and 3 give "无法播放,数据错误,".
            val value = videoId.toString() + "+" + videoTitle + "+" + pName + "+" + tv_ids.text.toString() + "+" + typeString + "+" + ev_meeage.text.toString()
            val map = mutableMapOf<String, String>()
            map["gbook_content"] = value

            val body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map)
            )
            // The popup is dismissed right after the request is handed to the presenter, without
            // waiting for its result.
            mPresenter.sendFeedback(body)
            popupWindow.dismiss()

            // Playback resumes only when no VIP tip is shown, not casting to a TV, and the
            // projection view is hidden, the same conditions as the back button.
            if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null) {
                if (controller!!.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                    if (projectionScreenTvView?.visibility == View.VISIBLE) {
                    } else {
                        findViewById<VideoView>(R.id.mVideoView)?.let {
                            it.resume()
                        }
                    }
                }
            }
        }
    }


    var videoId = 0L
    var videoTitle: String = ""
    private var videoPickName: String = ""
    private var resultVideoDetailBean: VideoDetailBean? = null
    fun showEpisodesv4Dialog(tv_dis: TextView) {
        // Without loaded detail data the selector is not opened and the label keeps its old text.
        if (resultVideoDetailBean == null) {
            return
        }
        // A new adapter is built on every call, so the click listener below is attached to that
        // fresh instance each time.
        if (players != null && players.isNotEmpty()) {
            episodesItemV3Adapter = EpisodesItemV3Adapter(R.layout.item_episodes_layout)
            episodesItemV3Adapter.setNewData(players)
        }
        // If players is empty and the adapter was never assigned, reading this lateinit property
        // throws before the null check can return.
        if (episodesItemV3Adapter == null) {
            return
        }

        val dialog = EpisodesChooseV3Dialog(this, episodesItemV3Adapter, pName);
        dialog.show()

        // The try swallows a stale or out-of-range position, leaving the label and dialog
        // unchanged.
        episodesItemV3Adapter.setOnItemClickListener { adapter, view, position ->
            try {
                tv_dis.setText(players.get(position).text)
                dialog.dismiss()
            } catch (e: Exception) {
            }
        }
    }
}
