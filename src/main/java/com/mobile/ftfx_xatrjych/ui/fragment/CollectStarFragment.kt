/*
 * Shows the user's collected stars as a paged list and keeps it in step with collect, uncollect
 * and login events. getData builds a request from skip and pageSize and sends it through the
 * injected presenter. The presenter answers with onGetCollectStarResult or onError, and both close
 * the refresh layout's spinners. A result replaces the list when skip is 0 and is appended
 * otherwise. skip is the shared paging state: refresh, retry and login reset it to 0, load-more
 * advances it, and a failed load-more rolls it back. EventBus registration in initView is paired
 * with unregistering in onDestroy.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.events.CollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.CollectStarPresenter
import com.mobile.ftfx_xatrjych.presenter.view.CollectStarView
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.mobile.ftfx_xatrjych.ui.adapter.StarAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_collect_star.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.support.v4.startActivity

class CollectStarFragment : BaseLazyMvpFragment<CollectStarPresenter>(), CollectStarView {

    private lateinit var mAdapter: StarAdapter

    /**
     * Rows asked for per request, and also the threshold below which a page counts as the last
     * one.
     */
    private var pageSize = 10
    /**
     * Offset sent with each request; onGetCollectStarResult reads it back to tell a first page (0)
     * from a later one.
     */
    private var skip = 0

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        // Must come after inject, which fills mPresenter; the presenter then reports back through
        // this view's callbacks.
        mPresenter.mView = this
    }

    override fun initView() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mAdapter = StarAdapter(R.layout.item_find_star_layout)
        rvCollectStar.adapter = mAdapter
        // Only taps on the cover child view react, opening the detail screen with the row's name
        // under the STAR_NAME extra.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val row = mAdapter.data[position]
            when (view.id) {
                com.kairui.discounts.meigui.R.id.ivStarCover -> {
                    startActivity<StarDetailActivity>("STAR_NAME" to row.name)
                }
            }
        }
        // Runs when the whole data set is reported changed, as after notifyDataSetChanged in
        // onCollect and onUnCollect, so removing the last row switches to the empty view and
        // adding one brings the content back.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                //填充为空
                if (mAdapter.data.isEmpty()) {
                    multipleStatusView.showEmpty()
                } else {
                    multipleStatusView.showContent()
                }
            }
        })
        initRefreshLayout()
    }

    override fun lazyLoad() {
        multipleStatusView.showLoading()
        getData()
    }

    private fun initRefreshLayout() {
        smart_refresh_layout.setOnRefreshListener {
            skip = 0
            getData()
        }
        smart_refresh_layout.setOnLoadMoreListener {
            // Each load-more moves forward one page: skip goes 0, 10, 20 with pageSize = 10.
            skip += pageSize
            getData()
        }
        multipleStatusView.setOnRetryClickListener {
            multipleStatusView.showLoading()
            skip = 0
            getData()
        }
    }

    /**
     * Gson serialises the map as a UTF-8 JSON body, for example "skip":20,"rows":10 on the third
     * page; skip is read at call time, so callers set it first.
     */
    private fun getData() {
        val jsonMap = mutableMapOf<String, Any>()
        jsonMap["type"] = "mx"
        jsonMap["skip"] = skip
        jsonMap["rows"] = pageSize
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(jsonMap)
        )
        mPresenter.getStarCollects(body)
    }

    override fun onAnotherLogin() {

    }

    /**
     * Stops the refresh and load-more spinners so they do not keep spinning after a failed
     * request; a failed load-more gives its page back, so the next one asks for it again.
     */
    override fun onError(text: String) {
        super.onError(text)
        smart_refresh_layout.finishRefresh()
        // Example: load-more moved skip from 10 to 20 and failed, so it returns to 10 and the next
        // load-more sends 20 again.
        if (skip > 0) skip -= pageSize
        smart_refresh_layout.finishLoadMore(false)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_collect_star
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun noNetwork() {
        multipleStatusView.showNoNetwork()
    }

    @Subscribe() // 使用eventbus接收广播
    fun onLoginEvent(event: UserLoginEvent) {
        skip = 0
        getData()
    }

    @Subscribe() // 使用eventbus接收广播
    fun onCollect(event: CollectStarEvent) {
        // Adds the row only if no listed row has the same id, so a repeated event does not
        // duplicate it; new rows go to the end.
        if (mAdapter.data.map { it.id }.contains(event.row.id).not()) {
            mAdapter.data.add(event.row)
            mAdapter.notifyDataSetChanged()
        }

    }
    @Subscribe() // 使用eventbus接收广播
    fun onUnCollect(event: UnCollectStarEvent) {
        // If several rows share the id, the last match is kept, and only that one row is removed.
        var indexToDelete = -1
        mAdapter.data.forEachIndexed { index, row ->
            if (row.id == event.row.id) {
                indexToDelete = index
            }
        }
        if (indexToDelete != -1) {
            mAdapter.data.removeAt(indexToDelete)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Example with pageSize 10: 7 rows returned ends load-more with no more data; 10 rows leaves
     * load-more open, even if the next page comes back empty.
     */
    override fun onGetCollectStarResult(result: NullableResult<StarListBean>) {
        smart_refresh_layout.finishRefresh()
        if (result.isPresent) {
            val bean = result.get()
            val rows = bean.rows

            if (rows.size < pageSize) {
                smart_refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                smart_refresh_layout.finishLoadMore()
            }

            // Every returned row is marked as collected before it is shown.
            rows.forEach {
                //收藏为true
                it.isCollect = true
            }

            // skip 0 means a first load or refresh: the data is replaced and load-more is opened
            // again after an earlier no-more-data state, unless this first page is already short.
            if (skip == 0) {
                smart_refresh_layout.setNoMoreData(rows.size < pageSize)
                mAdapter.setNewData(bean.rows)
            } else {
                mAdapter.addData(bean.rows)
            }
        } else {
            //空布局
            multipleStatusView.showEmpty()
        }
    }
}
