/*
 * Shows one star's profile and a paged grid of that star's videos, both requested by the name
 * passed in the intent. initView must run before initData, because initView creates the Pager that
 * initData reloads. The profile answer is kept in star, and toggleCollect needs it, so a tap on
 * collect does nothing until the detail has loaded. When a collect or uncollect call answers, the
 * local flag is flipped, the profile is redrawn and an event carrying the row is posted on
 * EventBus.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.StarDetailBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.events.CollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectStarEvent
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_star_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * A star: details through getStarDetail, the star's videos through getMxVideo (paged), and
 * collecting or uncollecting, which posts CollectStarEvent / UnCollectStarEvent for the
 * collected-stars list. Extra: "STAR_NAME".
 */
class StarDetailActivity : BaseActivity() {
    /**
     * Null until getStarDetail answers, and it stays null if that answer is null.
     */
    var star: StarDetailBean? = null
    lateinit var pager: Pager<VideoBean, VideoListBean>

    override fun initLayout() = R.layout.activity_star_detail

    override fun initView() {
        tv_back.setOnClickListener { finish() }
        val name = intent.getStringExtra("STAR_NAME") ?: ""
        tv_name.text = name
        val style = defaultVideoStyle()
        val adapter = movieAdapter(style)
        // A style without a positive column count falls back to two columns.
        recyclerView.layoutManager = GridLayoutManager(this, if (style.cells > 0) style.cells else 2)
        recyclerView.adapter = adapter
        // The pager supplies start and num for each page, so the request body is rebuilt per page
        // with the same name.
        pager = Pager(smart_refresh_layout, adapter, { it.rows }) { start, num ->
            Repository().getMxVideo(jsonBody(mapOf("name" to name, "start" to start, "num" to num)))
        }
        tv_collect.setOnClickListener { toggleCollect() }
    }

    override fun initData() {
        Repository().getStarDetail(jsonBody(mapOf("name" to intent.getStringExtra("STAR_NAME")))).load { showStar(it) }
        pager.reload()
    }

    override fun initSetting() {}

    private fun showStar(detail: StarDetailBean?) {
        star = detail ?: return
        tv_name.text = detail.name
        // Blank parts are dropped, but the works part always has text. For example, an empty area,
        // birthday 1990 and 12 works give "1990 / 作品 12".
        tv_info.text = listOf(detail.area, detail.birthday, "作品 ${detail.works}").filter { it.isNotBlank() }.joinToString(" / ")
        tv_blurb.text = detail.blurb
        tv_collect.text = if (detail.isCollect) "已收藏" else "收藏"
        Glide.with(this).load(picUrl(detail.pic)).placeholder(R.mipmap.test).into(iv_star)
    }

    private fun toggleCollect() {
        val detail = star ?: return
        val body = jsonBody(mapOf("type" to "mx"))
        // The request chosen is the opposite of the current state. The flag itself only changes
        // inside the load callback.
        val collect = !detail.isCollect
        val call = if (collect) Repository().collect(detail.id.toString(), body) else Repository().unCollect(detail.id.toString(), body)
        call.load {
            detail.isCollect = collect
            showStar(detail)
            // The row carries the new collect state, so receivers of the event can add or remove
            // the star.
            val row = StarListBean.Row(detail.id, detail.name, detail.pic, collect)
            EventBus.getDefault().post(if (collect) CollectStarEvent(row) else UnCollectStarEvent(row))
        }
    }
}
