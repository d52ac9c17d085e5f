/*
 * Shows up to 30 videos matching the TITLE_NAME keyword in a two-column grid, loaded once in
 * initData with no paging or refresh. The reply's rows replace the adapter data, and an empty list
 * or an error shows the empty view. The subscription is kept so that onDestroy can dispose it,
 * which stops a late reply from reaching the destroyed screen.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.http.repository.OtherObserver
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.wy.ftfx_xatrjych.R
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.startActivity

/**
 * The videos of a tag, actor, type or year picked on the detail screen ("TITLE_NAME"), found
 * through the backend's keyword search.
 */
class MoreVideoActivity : BaseActivity() {

    private lateinit var mAdapter: MovieV1Adapter
    private var disposable: Disposable? = null

    override fun initLayout(): Int {
        return R.layout.activity_more_video
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_top_title).text = intent.getStringExtra("TITLE_NAME") ?: ""
        findViewById<View>(R.id.iv_top_back).onClick { finish() }
        mAdapter = MovieV1Adapter(R.layout.item_long_movie_child_layout, VideoDisplayActivity.VALUE_LONG_MOVIE)
        // gridHang is given the same 2 as the grid's span count set below.
        mAdapter.gridHang = 2
        val recyclerView = findViewById<RecyclerView>(R.id.rv_more_video)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val video = mAdapter.getItem(position)
            // A tap opens the detail of that video, passing its id and title.
            startActivity<VideoDisplayActivity>(VideoDisplayActivity.VIDEO_ID to video.id, VideoDisplayActivity.VIDEO_TITLE to video.title)
        }
    }

    override fun initData() {
        // start 0 with num 30 asks for the first 30 matches only, and nothing asks for more; a
        // missing extra is sent as an empty key.
        val body = mapOf("key" to (intent.getStringExtra("TITLE_NAME") ?: ""), "start" to 0, "num" to 30, "paging" to true)
        Repository().getVideos(jsonBody(body)).compose(RxjavaHelper.applySchedulers())
            .subscribe(object : OtherObserver<BaseResp<VideoListBean>>() {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onSuccess(t: BaseResp<VideoListBean>?) {
                    // A reply with no result or no rows counts as empty, so the grid is cleared
                    // and the empty view shown.
                    val rows = t?.result?.rows ?: mutableListOf()
                    mAdapter.setNewData(rows)
                    findViewById<View>(R.id.tv_empty).visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onError(t: String?) {
                    // On error the grid keeps what it had, which is nothing on this single load,
                    // and the empty view is shown.
                    findViewById<View>(R.id.tv_empty).visibility = View.VISIBLE
                }

                override fun onFinish() {
                }
            })
    }

    override fun initSetting() {
    }

    override fun onDestroy() {
        // Disposing before super ends the request if it is still running, so no callback touches
        // the views after destruction.
        disposable?.dispose()
        super.onDestroy()
    }
}
