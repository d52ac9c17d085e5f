/*
 * Shows one topic page as a refreshable list of video topics. lazyLoad looks up the page whose id
 * came in the arguments inside the cached app config, and each of its video_topic_list components
 * gets a vertical list whose row layout follows the component's style type. getData turns a
 * component's filter fields into a JSON body for the presenter's getVideosTopic. Replies either
 * replace the list when the offset is 0 or are appended. Pull-to-refresh and load-more both query
 * again with the first collected component, sharing the start offset, and replies requested before
 * a refresh rewound that offset are dropped.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.hutool.core.util.StrUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.data.bean.Component
import com.mobile.ftfx_xatrjych.data.bean.ComponentData
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBeanMoudle
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicContentActivity
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTopicListListAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_topic_single.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideotopiclistFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var components: List<Component>? = null

     var isLoadData: Boolean = false

    private lateinit var mAdapter: VideoTopicListListAdapter

    /**
     * Required by TVplayView; this screen fills its list through getData instead.
     */
    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
    }

    protected var manager: FragmentManager? = null
    /**
     * Offset of the next request; 0 means the reply replaces the list instead of extending it.
     */
    private var start = 0
    private var pageId: String = ""
    private var pageTitle: String = ""

    private val DATA_DEFAULT_NUMBER = 10

    /**
     * Page size sent as "num"; every assignment in this class uses DATA_DEFAULT_NUMBER, so it
     * stays 10.
     */
    private var num = DATA_DEFAULT_NUMBER

    override fun lazyLoad() {

        // The fragment must be built through onNewInstance, because a missing arguments bundle
        // makes these !! calls throw.
        pageId = arguments?.getString(ID, "")!!
        pageTitle = arguments?.getString(TITLE, "")!!
        // Reads the config JSON that must already be cached under "AppConfig".
        val appConfigJson = ACache.get(activity).getAsString("AppConfig")
        val appConfig = Gson().fromJson(appConfigJson, SettingMdule::class.java)
        var list = appConfig.pages.filter {
            // The id is compared as a string, so a numeric page id 12 matches the argument "12".
            it.type.equals("video_topic_page") && it.id?.toString().equals(pageId)
        }

        isLoadData = true
        // first() throws if no video_topic_page has this id, so the config must contain the
        // requested page.
        components = list.first().components
        showTopicLists(components)
        // A blank title falls back to a default heading. showTopicLists then sets tv_title again
        // from pageTitle.
        if (StrUtil.isNotBlank(pageTitle)) {
            tv_title.text = pageTitle
        } else {
            tv_title.text = "精选专题"
        }
        // Registering the same subscriber twice makes EventBus throw, so lazyLoad guards against
        // running twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Refresh rewinds to start 0 with the first collected component. The spinner is closed
        // right after the request is sent, without waiting for the reply.
        smart_refresh_layout.setOnRefreshListener {
            if (dragList.size > 0) {
                if (dragList[0] != null) {
                    val component = dragList[0]
                    start = 0
                    num = DATA_DEFAULT_NUMBER
                    getData(component)
                }
            }
            smart_refresh_layout.finishRefresh()
        }

        // Each load-more advances the offset by num before requesting: start goes 0, then 10, then
        // 20.
        smart_refresh_layout.setOnLoadMoreListener {
            if (dragList.size > 0) {
                if (dragList[0] != null) {
                    val component = dragList[0]
                    start += num
                    num = DATA_DEFAULT_NUMBER
                    getData(component)
                }
            }
        }


    }

    /**
     * These values are built when the fragment object is constructed, before lazyLoad. The map is
     * turned into VideoConfigEntityV2 by a JSON round trip through Gson.
     */
    val videocfgJson: Map<String, Any> = JsonReaderUtils.getInstance().mapForKey("videocfg")
    var gson = Gson()
    val convertValue: VideoConfigEntityV2 = gson.fromJson(gson.toJson(videocfgJson), VideoConfigEntityV2::class.java)
    val objectList = ArrayList<Any>()
    /**
     * Collects every video_topic_list component seen. Only index 0 drives refresh and load-more.
     */
    var dragList: MutableList<Component> = ArrayList()
    var gridHang = 1

    fun showTopicLists(componentsAll: List<Component>?) {
        // lazyLoad sets tv_title again after this call returns, so the blank-title fallback there
        // is the title that stays on screen.
        if (pageTitle != null) {
            tv_title.text = pageTitle
        } else {
            tv_title.text = "电视剧"
        }


        components = componentsAll
        if (components != null && components!!.isNotEmpty()) {
            // Each matching component replaces the layout manager and adapter, so with several
            // matches the list shows the last one's adapter, while dragList[0] supplies the paging
            // filters.
            components!!.map {
                if (it.type.equals("video_topic_list")) {
                    dragList.add(it)
                    val linearLayoutManager = LinearLayoutManager(context)
                    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                    recyclerView.layoutManager = linearLayoutManager
                    recyclerView.setHasFixedSize(true)
                    recyclerView.isNestedScrollingEnabled = false

                    // the style type selects the item layout
                    if (it.styles!!.type == 1){
                        // Type 1 uses item_videolisttopic and types 2 to 7 use
                        // item_videolisttopicv2 to v7. The component's styles always go to the
                        // adapter.
                        mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopic,it.styles!!)
                    }else if (it.styles!!.type == 2){
                        mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv2,it.styles!!)
                    }else if (it.styles!!.type == 3){
                        mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv3,it.styles!!)
                    }else if (it.styles!!.type == 4){
                        mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv4,it.styles!!)
                    }else if (it.styles!!.type == 5){
                        mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv5,it.styles!!)
                    }else if (it.styles!!.type == 6){
                        mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv6,it.styles!!)
                    }else if (it.styles!!.type == 7){
                        mAdapter = VideoTopicListListAdapter(R.layout.item_videolisttopicv7,it.styles!!)
                    }
                    // getData's reply writes through the mAdapter field when it arrives, so it
                    // fills whichever adapter the field holds then.
                    recyclerView.adapter = mAdapter
                    getData(it)
                    // The lambda captures this loop's component, so the style and FILTER_JSON
                    // extras come from the component that built this adapter.
                    mAdapter.setOnItemClickListener(
                        OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                            val intent =
                                Intent(activity, VideoTopicContentActivity::class.java)
                            // Clicked rows are VideoBeanMoudle items. The id is passed as a
                            // string, and the whole component is passed as JSON so the next screen
                            // can reuse its filters.
                            intent.putExtra(
                                "id", mAdapter!!.data!![position]!!.id.toString() + ""
                            )
                            intent.putExtra("style", it!!.styles!!.pic_prop)
                            intent.putExtra(
                                "FILTER_JSON",Gson().toJson(it)
                            )
                           startActivity(intent)
                        })

                }

            }
        }


    }

    private fun getData(component: Component?) {
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are
        // added below.
        var filterObj = LinkedHashMap<String, Any>()
        val filters: ComponentData = component!!.datas!!
        // TextUtils.isEmpty is true for both null and "", so unset text filters are left out of
        // the body.
        if (!TextUtils.isEmpty(filters.area)) {
            filterObj["area"] = filters.area
        }

        if (!TextUtils.isEmpty(filters.by)) {
            filterObj["by"] = filters.by
        }

        if (!TextUtils.isEmpty(filters.ext_type)) {
            filterObj["ext_type"] = filters.ext_type
        }

        // The three hits fields are sent together or not at all; if any one is empty, all three
        // are dropped.
        if (!TextUtils.isEmpty(filters.hits_condition) && !TextUtils.isEmpty(filters.hits_type) && !TextUtils.isEmpty(filters.hits_value)) {
            filterObj["hits_condition"] = filters.hits_condition
            filterObj["hits_type"] = filters.hits_type
            filterObj["hits_value"] = filters.hits_value
        }

        if (!TextUtils.isEmpty(filters.ids)) {
            filterObj["ids"] = filters.ids
        }

        if (!TextUtils.isEmpty(filters.lang)) {
            filterObj["lang"] = filters.lang
        }

        if (!TextUtils.isEmpty(filters.type)) {
            filterObj["type"] = filters.type
        }

        // start is always sent, even as 0, so the server knows which page is wanted.
        filterObj["start"] = start

        // num is forced back to the default only when the component asks for 10 or fewer. A larger
        // filters.num is never copied into num, so the request keeps whatever num already holds.
        if (filters.num <= DATA_DEFAULT_NUMBER) {
            num = DATA_DEFAULT_NUMBER
        }
        filterObj["num"] = num

        if (!TextUtils.isEmpty(filters.order)) {
            filterObj["order"] = filters.order
        }

        // paging is sent unconditionally, whatever its value.
        filterObj["paging"] = filters.paging

        if (!TextUtils.isEmpty(filters.rel)) {
            filterObj["rel"] = filters.rel
        }

        if (!TextUtils.isEmpty(filters.state)) {
            filterObj["state"] = filters.state
        }

        if (!TextUtils.isEmpty(filters.tag)) {
            filterObj["tag"] = filters.tag
        }

        if (!TextUtils.isEmpty(filters.time)) {
            filterObj["time"] = filters.time
        }

        if (!TextUtils.isEmpty(filters.timeadd)) {
            filterObj["timeadd"] = filters.timeadd
        }

        if (!TextUtils.isEmpty(filters.version)) {
            filterObj["version"] = filters.version
        }

        if (!TextUtils.isEmpty(filters.year)) {
            filterObj["year"] = filters.year
        }

        if(!TextUtils.isEmpty(filters.key)){
            filterObj.put("key",filters.key)
        }

        if(!TextUtils.isEmpty(filters.mid)){
            filterObj.put("mid",filters.mid)
        }

        // A level of 0 counts as unset and is not sent.
        if(filters.level != 0){
            filterObj.put("level",filters.level)
        }

        val body =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(filterObj))

        // Captures the offset this request was made for, so onNext can compare it after a refresh.
        val requestStart = start
        val subscriber = object : BaseSubscriber<NullableResult<VideoTopPicListBean>>(mPresenter.mView) {
            override fun onNext(t: NullableResult<VideoTopPicListBean>) {
                // A page asked for before a refresh rewound start belongs to the old list.
                if (requestStart != start) return
                if (t.isPresent) {
                    val topicPage = t.get()
                    // With num 10, a reply of 7 rows is the last page, while exactly 10 rows
                    // leaves load-more open. Null rows never count as the last page.
                    val lastPage = (topicPage.rows != null) && (topicPage.rows.size < num)
                    if (lastPage) {
                        smart_refresh_layout.finishLoadMoreWithNoMoreData()
                    } else {
                        smart_refresh_layout.finishLoadMore()
                    }
                    // start is 0 only after a refresh or the first load, so that response replaces
                    // the list. Any later page is appended, and the no-more-data flag is set anew
                    // only on the replace path, unless this first page is already short.
                    if (start > 0) {
                        mAdapter.addData(topicPage!!.rows)
                    } else {
                        smart_refresh_layout.setNoMoreData(lastPage)
                        mAdapter.setNewData(topicPage!!.rows)
                    }

                }
            }
        }
        // The request runs through the injected presenter, so injectComponent must have run first.
        mPresenter!!.getVideosTopic(body,subscriber)
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // manager stays null until this point in the lifecycle.
        manager = childFragmentManager
    }

    /**
     * Builds the Dagger graph from mActivityComponent and a new VideoModule, which fills
     * mPresenter. setMView then points the presenter's callbacks back at this fragment.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun initData() {
    }

    override fun initView() {
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // statusBarDarkFont(false) asks for light status bar icons over this screen.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun showLoading() {
        // Opens the shared waiting dialog on this fragment's context.
        WaitingDialog.openPragressDialog(context)
    }


    override fun setContentView(): Int {
        // This layout supplies the tv_title, recyclerView and smart_refresh_layout views reached
        // through the synthetic import.
        return R.layout.fragment_topic_single
    }

    /**
     * Delivered only after lazyLoad has registered this fragment. Only events of type "loadData"
     * lead to initData.
     */
    @Subscribe
    fun finishLoadEvent(event: FinishLoadEvent) {
        if (event.type.equals("loadData")) {
            initData()
        }
    }

    companion object {
        const val ID = "id"
        const val TITLE = "title"

        /**
         * The id and title go into the arguments bundle under ID and TITLE, where lazyLoad reads
         * them back with "" as the default.
         */
        fun onNewInstance( pageid:String, title:String): VideotopiclistFragment {
            val fragment =
                VideotopiclistFragment()
            val bundle = Bundle()
            bundle.putString(ID, pageid)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
