package com.mobile.ftfx_xatrjych.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_video_topic_content.*

/**
 * One topic: its name and blurb, and its videos through getVideoTopPickList, paged with refresh
 * and load more. Extras: "id" (the topic), "style" (the picture field of the topic list).
 */
class VideoTopicContentActivity : BaseActivity() {
    lateinit var pager: Pager<VideoBean, VideoTopPickBean>

    override fun initLayout() = R.layout.activity_video_topic_content

    override fun initView() {
        tv_back.setOnClickListener { finish() }
        val style = defaultVideoStyle()
        // A style extra from the topic list overrides the default style's picture field.
        val adapter = movieAdapter(style, intent.getStringExtra("style") ?: style.pic_prop)
        // Zero or negative cells fall back to two columns.
        recyclerView.layoutManager = GridLayoutManager(this, if (style.cells > 0) style.cells else 2)
        recyclerView.adapter = adapter
        val id = intent.getStringExtra("id") ?: ""
        pager = Pager(smart_refresh_layout, adapter, { it.rows }) { start, num ->
            Repository().getVideoTopPickList(jsonBody(mapOf("id" to id, "start" to start, "num" to num)))
        }
        // Title and blurb are taken from each loaded page, since the topic's details arrive with
        // its video list.
        pager.onPage = {
            tv_title.text = it.name
            tv_blurb.text = it.blurb
        }
    }

    override fun initData() {
        pager.reload()
    }

    override fun initSetting() {}
}
