package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.hutool.core.util.StrUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.data.net.NullableResult
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.BannerNotice
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.ComponentXData
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoPageData
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.http.repository.OtherObserver
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.ui.activity.videoConfig
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter4
import com.mobile.ftfx_xatrjych.utils.RecyclerViewHelper
import com.wy.ftfx_xatrjych.R

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_single_video.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jetbrains.anko.startActivity

/**
 * 单个页面内容
 */
class SingleVideoFragment : BaseLazyMvpFragment<VideoPresenter>(), VideoView {
    var fragment: Fragment? = null
    protected var manager: FragmentManager? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        manager = childFragmentManager
    }

    private var layoutManager: StaggeredGridLayoutManager? = null
    private var last: IntArray? = null

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    private lateinit var pageId: String
    private var pageTitle: String = ""

    override fun setContentView() = R.layout.fragment_single_video
    override fun initView() {
    }

    override fun lazyLoad() {
        // `getString(ID, "")` never returns null once arguments exist, so the throw fires
        // only when the fragment was built without arguments, as it would be without
        // onNewInstance.
        pageId = arguments?.getString(ID, "") ?: throw NullPointerException()
        pageTitle = arguments?.getString(TITLE, "") ?: throw NullPointerException()
        if (StrUtil.isNotBlank(pageTitle)) {
            tv_title.text = pageTitle
        } else {
            tv_title.text = ""
        }
        tv_title.setOnClickListener { requireActivity().startActivity<com.mobile.ftfx_xatrjych.ui.activity.SearchActivity>() }
        getData()
    }

    private lateinit var mAdapter4: LongMovieItemAdapter4
    private fun getData() {
        val gson = Gson()
        // Fails if nothing is cached under "AppConfig", because `appConfig` would be null and
        // `appConfig.pages` would throw.
        val appConfig = gson.fromJson(ACache.get(activity).getAsString("AppConfig"), SettingMdule::class.java)
        // Round-trips `pages` through JSON so it becomes a typed `List<VideoPageData>`
        // whatever form Gson first parsed it into.
        val pages: List<VideoPageData> = gson.fromJson(gson.toJson(appConfig.pages), object : TypeToken<List<VideoPageData>>() {}.type)
        // Only the first page of type "video_page" is used. If none matches,
        // `thisComponents` stays uninitialized and the later use in the banner callback throws.
        for (page in pages) {
            if (page.type == "video_page") {
                thisComponents = page.components
                break
            }
        }
        loadRemoteComponentData()
    }


    @Inject
    lateinit var repository: Repository
    private fun loadRemoteComponentData() {
        // Banner data is keyed by component id. Both the error path and the success path
        // still call showData, so the page renders even when this request fails.
        repository.getBannerDataByPage(pageId)
                .compose(RxjavaHelper.applySchedulers())
                .subscribe(object : OtherObserver<BaseResp<Map<String, BannerNotice>>>() {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(t: String?) {
                        Log.e("loadRemoteComponentData", t.toString())
                        showData()
                    }

                    override fun onSuccess(t: BaseResp<Map<String, BannerNotice>>?) {
                        // Any status other than 200 leaves the component items untouched,
                        // and the page is built from the config as it is.
                        if (t != null && t.status == 200) {
                            t.result?.let {
                                for (component in thisComponents) {
                                    if (it.containsKey(component.id.toString())) {
                                        // Only "roll_notice" and "banner" components take
                                        // server items. A null notice gives an empty list rather
                                        // than keeping the stale items.
                                        if (component.type == "roll_notice" || component.type == "banner") {
                                            val notice: BannerNotice? = it[component.id.toString()]
                                            val items: List<Item> = notice?.items ?: ArrayList()
                                            component.items = items
                                        }
                                    }
                                }
                            }
                        }
                        showData()
                    }

                    override fun onFinish() {
                    }
                })
    }

    var dragList: MutableList<ComponentX> = ArrayList()
    private fun showData() {
        // Only the first "video_drag_list" component is paged later. Any further ones are
        // collected here but never loaded.
        dragList = thisComponents.filter { "video_drag_list" == it.type }.toMutableList()
        relative_view.addOnScrollListener(ScrollListener())
        mAdapter4 = LongMovieItemAdapter4()
        mAdapter4.setPopupWindowListener(object : LongMovieItemAdapter4.PopupWindowListener {
            override fun showDescription(items: Item) {
                showPopupWindow(items)
            }
        })
        mapper(thisComponents)
        // When `fragment` is set, the refresh is cancelled with no reload. Otherwise
        // paging restarts from offset 0 and the whole list is rebuilt.
        srl?.setOnRefreshListener {
            if (fragment != null) {
                srl.isRefreshing = false
            } else {
                start=0
                objectList.clear()
                iv_none.visibility = View.GONE
                mapper(thisComponents)
                srl.isRefreshing = false
            }
        }
    }

    val objectList = ArrayList<Any>()
    /**
     * Adds every non-drag component in config order, then appends the drag list last so
     * loaded videos are added after it at the end of the list.
     */
    fun mapper(componentXList: List<ComponentX>) {
        for (component in componentXList) {
            if (component.type != "video_drag_list") {
                // Non-drag components are reset to `flag = false` every time the list is
                // rebuilt.
                component.flag = false
                objectList.add(component)
            }
        }
        if (dragList.size > 0 && dragList[0] != null) {
            val dragComponent = dragList[0]
            dragComponent.type = "video_drag_list"
            // Style fallback order is the config childStyle, then defaultStyle, then one
            // column and 10 rows at 16:9. The ratio is 16/9 ≈ 1.7777778.
            if (dragComponent.styles == null) {
                if (videoCfg != null) {
                    if (videoCfg?.childStyle != null) {
                        stylesX = videoCfg!!.childStyle!!
                    } else if (videoCfg!!.defaultStyle != null) {
                        stylesX = videoCfg!!.defaultStyle!!
                    } else {
                        stylesX = DefaultStyle()
                        stylesX.cells = 1
                        stylesX.rows = 10
                        stylesX.w = 16
                        stylesX.h = 9
                        stylesX.ratio = 1.7777778f
                    }
                    dragComponent.styles = stylesX
                } else {
                    stylesX = DefaultStyle()
                    stylesX.cells = 1
                    stylesX.rows = 10
                    stylesX.w = 16
                    stylesX.h = 9
                    stylesX.ratio = 1.7777778f
                    dragComponent.styles = stylesX
                }
            }
            objectList.add(dragComponent)
            // Starts the first page fetch, which is asynchronous; the layout below is set
            // up before the results arrive. Scrolling asks for no page until it answers.
            flagLoad = true
            loadVideoPage(dragList[0])
            mAdapter4.setGridHangv2(dragComponent.styles!!.cells)
        }
        // A span count of 0 means no drag list set one, so two columns are used by
        // default.
        if (mAdapter4.getGridHangv2() == 0) {
            mAdapter4.setGridHangv2(2)
        }
        // The empty placeholder shows only when there are no components of any kind.
        if ((objectList.size <= 0) && (dragList.size <= 0)) {
            iv_none.visibility = View.VISIBLE
        }

        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(relative_view, mAdapter4, mAdapter4.getGridHangv2())
        mAdapter4.setPresenter(mPresenter)
        mAdapter4.setListAll(objectList)
        mAdapter4.notifyDataSetChanged()
    }

    private var start = 0
    private var num = 10


    private var dragData: ComponentXData = ComponentXData()
    private fun loadVideoPage(componentX: ComponentX) {
        // Needs `datas` to be set on the drag component, otherwise the `!!` throws.
        dragData = componentX.datas!!
        currentData = componentX.datas!!
        // Only non-empty filter fields are sent, so the server's own defaults apply to
        // any field left out.
        val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        if (!TextUtils.isEmpty(dragData.area)) {
            params["area"] = dragData.area
        }
        if (!TextUtils.isEmpty(dragData.by)) {
            params["by"] = dragData.by
        }
        if (!TextUtils.isEmpty(dragData.ext_type)) {
            params["ext_type"] = dragData.ext_type
        }
        if (!TextUtils.isEmpty(dragData.hits_condition)) {
            params["hits_condition"] = dragData.hits_condition
        }
        if (!TextUtils.isEmpty(dragData.hits_type)) {
            params["hits_type"] = dragData.hits_type
        }
        if (!TextUtils.isEmpty(dragData.hits_value)) {
            params["hits_value"] = dragData.hits_value
        }
        if (!TextUtils.isEmpty(dragData.ids)) {
            params["ids"] = dragData.ids
        }
        if (!TextUtils.isEmpty(dragData.lang)) {
            params["lang"] = dragData.lang
        }

        if (!TextUtils.isEmpty(dragData.type)) {
            params["type"] = dragData.type
        }
        params["start"] = start
        // The page size is at least 10. For example, num = 4 in the config still requests
        // 10, while num = 20 requests 20.
        num = if (dragData.num < 10) {
            10
        } else {
            dragData.num
        }
        params["num"] = num

        if (!TextUtils.isEmpty(dragData.order)) {
            params["order"] = dragData.order
        }

        if (!TextUtils.isEmpty(dragData.rel)) {
            params["rel"] = dragData.rel
        }
        // Always asks for paged results, starting at `start` with `num` items.
        params["paging"] = true
        if (!TextUtils.isEmpty(dragData.state)) {
            params["state"] = dragData.state
        }

        if (!TextUtils.isEmpty(dragData.tag)) {
            params["tag"] = dragData.tag
        }
        if (!TextUtils.isEmpty(dragData.time)) {
            params["time"] = dragData.time
        }

        if (!TextUtils.isEmpty(dragData.timeadd)) {
            params["timeadd"] = dragData.timeadd
        }

        if (!TextUtils.isEmpty(dragData.version)) {
            params["version"] = dragData.version
        }

        if (!TextUtils.isEmpty(dragData.year)) {
            params["year"] = dragData.year
        }
        if (!TextUtils.isEmpty(dragData.key)) {
            params["key"] = dragData.key
        }
        if (!TextUtils.isEmpty(dragData.mid)) {
            params["mid"] = dragData.mid
        }

        if (dragData.level != 0) {
            params["level"] = dragData.level
        }
        val body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(params))
        Log.e("json:start$start:num$num", Gson().toJson(params))
        val requestStart = start
        mPresenter.getVideos2(body, object : BaseSubscriber<NullableResult<VideoListBean>>(this) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                // A page asked for before a refresh rewound start belongs to the old list.
                if (requestStart != start) return
                // Clears the in-flight guard so scrolling can trigger the next page.
                flagLoad = false
                if (t.isPresent) {
                    val bean: VideoListBean? = t.get()
                    for (video in bean!!.rows) {
                        video!!.defaultStyle = componentX.styles
                        mAdapter4.getListAll().add(video)
                    }
                    mAdapter4.notifyDataSetChanged()
                    // The offset moves forward by the requested size, not by the number
                    // of rows returned. For example, with num = 10 the offsets go 0, 10, 20.
                    start += num
                    // A page with fewer rows than requested is taken as the last one and
                    // footer status 1 is shown; a full page gives status 2, meaning more can load.
                    if (bean.pageSize < num) {
                        mAdapter4.setFooterStatus(1)
                        flagLoad = true // the last page: scrolling asks for no further page until a refresh
                    } else {
                        mAdapter4.setFooterStatus(2)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                flagLoad = false
                // On error, the footer switches to status 1 and the offset stays the
                // same, so the next scroll to the bottom retries the same page.
                mAdapter4.setFooterStatus(1)
            }
        })
    }


    override fun onError(text: String) {
        super.onError(text)
    }

    private var stylesX: DefaultStyle = DefaultStyle()
    private lateinit var thisComponents: List<ComponentX>
    private var videoCfg: VideoConfigEntityV2? = videoConfig()
    /**
     * Passes visibility changes on to child fragments, but only when `fragment` is set.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (fragment != null) {
            Log.e("isVisibleToUser", isVisibleToUser.toString())
            if (!isVisibleToUser) {
                // In this support-library version `childFragmentManager` is non-null, so
                // the fallback to `fragmentManager` is never taken.
                val manager = childFragmentManager ?: fragmentManager
                val fs: List<Fragment> = manager?.fragments ?: throw NullPointerException()
                for (f in fs) {
                    f.onHiddenChanged(!isVisibleToUser)
                }
            } else {
                val manager = childFragmentManager ?: fragmentManager
                val fs: List<Fragment> = manager?.fragments ?: throw NullPointerException()
                for (f in fs) {
                    f.onHiddenChanged(!isVisibleToUser)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onGetAdsResult(result: NullableResult<MutableList<AdInfoBean>>) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
    }

    override fun noNetwork() {
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    private var currentData: ComponentXData = ComponentXData()
    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {
    }

    private var flagLoad = false
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        var totalDy = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalDy -= dy
            var lastItemPosition = 0
            val manager = layoutManager
            when (manager) {
                is StaggeredGridLayoutManager -> {
                    // The positions array is sized once to the span count and reused on
                    // every scroll event.
                    if (last == null) {
                        last = IntArray(manager.spanCount)
                    }
                    val lastVisibleItemPositions = manager.findLastVisibleItemPositions(last)
                    // With staggered spans the last visible positions are unordered, so
                    // the list is sorted and the largest is taken.
                    lastVisibleItemPositions.sort()
                    lastItemPosition = lastVisibleItemPositions.last()
                }
            }
            //滑动到最底部
            if (dy > 0 && lastItemPosition == mAdapter4.getListAll().size) {
                if (dragList.size > 0) {
                    //如果是正在加载，return
                    if (flagLoad) return
                    mAdapter4.setFooterStatus(0)
                    flagLoad = true
                    // The same drag component is fetched again, and the advanced `start`
                    // selects the next page.
                    loadVideoPage(dragList[0])
                } else {
                    mAdapter4.setFooterStatus(1)
                }
            }
        }
    }

    companion object {
        const val ID = "id"
        const val TITLE = "title"
        /**
         * Use this to create the fragment, since lazyLoad requires the ID and TITLE
         * arguments.
         */
        fun onNewInstance(pageid: String, title: String): SingleVideoFragment {
            val fragment = SingleVideoFragment()
            val bundle = Bundle()
            bundle.putString(ID, pageid)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun showPopupWindow(items: Item) {
        var popupWindow: PopupWindow? = null
        val convertView: View
        // A "FULL" dialog fills the screen. Any other value, including null, gives a
        // dialog 80% of the screen width with wrap-content height.
        if("FULL" == items.dialog_type ?:""){
            convertView = LayoutInflater.from(activity).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow =PopupWindow(convertView
                    , WindowManager.LayoutParams.MATCH_PARENT
                    , WindowManager.LayoutParams.MATCH_PARENT,
                    true
            )
        }else{
            convertView = LayoutInflater.from(activity).inflate(R.layout.diaglog_giveback, null)
            popupWindow =PopupWindow(convertView
                    , (ScreenUtils.getScreenWidth() * 0.8).toInt()
                    , WindowManager.LayoutParams.WRAP_CONTENT,
                    true
            )
        }

        val tv_dialogtitle = convertView.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = convertView.findViewById<ImageView>(com.kairui.discounts.meigui.R.id.iv_close)
        val tv_cancle = convertView.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = convertView.findViewById<TextView>(com.kairui.discounts.meigui.R.id.tv_finish)
        val wb_view = convertView.findViewById<MyWebView>(R.id.wb_view)
        val webSettings = wb_view.settings
        if("FULL" == items.dialog_type ?:""){
            // The web content is capped at full app height for "FULL", and otherwise at
            // 60% of screen height.
            wb_view.maxHeight =  ScreenUtils.getAppScreenHeight()
        }else{
            wb_view.maxHeight = (ScreenUtils.getScreenHeight() * 0.6).toInt()
        }

        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        wb_view.webViewClient = object : WebViewClient() {
            // Every link opens in an outside app, and true is always returned, so the
            // WebView never navigates away itself. The scheme checks below do not change the
            // result.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url: Uri = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no installed app takes this link's scheme: the dialog stays as it is
                }
                if (url.endsWith(".apk")) {
                    return true
                }
                //点击电话
                if (url.startsWith("tel:")) {
                    return true
                }
                //点击发邮箱
                if (url.startsWith("mailto:")) {
                    return true
                }
                //点击百度地图
                if (url.startsWith("baidu")) {
                }
                return true
            }

            // The popup is shown only after the page finishes loading, so content that
            // never finishes loading never shows the dialog.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page may finish after the fragment has left its screen: then nothing shows.
                val host = activity ?: return
                popupWindow!!.showAtLocation(host.window.decorView, Gravity.CENTER, 0, 0)

                popupWindow!!.isFocusable = true
                popupWindow!!.isOutsideTouchable = true
                backgroundAlpha(0.5f)
            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_dialogtitle.text = items.dialog_title
        }
        if (!TextUtils.isEmpty(items.content_type)) {
            // "H5_URL" loads a remote page. Any other type treats `content` as an HTML
            // fragment and wraps it with getHtmlData.
            if ("H5_URL" == items.content_type) {
                wb_view.loadUrl(items.content_url)
            } else {
                wb_view.loadDataWithBaseURL(null, getHtmlData(items.content), "text/html", "utf-8", null)
            }
        }
        iv_close.setOnClickListener { popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        // Only one or two buttons are handled. Any other count, or null, leaves the
        // layout's default buttons showing.
        when (items.btns?.size) {
            1 -> {
                tv_finish.text = items.btns!![0].text
                tv_cancle.visibility = View.GONE
                tv_finish.setOnClickListener {
                    when (items.btns!![0].action) {
                        "CLOSE_DIALOG" -> {
                            popupWindow!!.dismiss()
                        }
                        "QD" -> {
                            ToastUtils.showShort("暂无此功能,尽情期待")
                        }
                        "H5_IN" -> {
                            requireActivity().startActivity<WebActivity>("title" to "",
                                    "url" to  items.btns!![0].url)
                        }
                        "IN_AD_JLSP" -> {
                            popupWindow!!.dismiss()
                        }
                        "IN_AD_QPSP" -> {
                            ToastUtils.showShort("暂无此功能,尽情期待")
                        }
                        "H5_OUT" -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            val content_url: Uri = Uri.parse(items.btns!![0].url)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.data = content_url
                            startActivity(intent)
                        }
                    }
                }
            }
            2 -> {
                tv_cancle.visibility = View.GONE
                tv_finish.visibility = View.GONE
                var first =0
                for (btn in items.btns!!) {
                    if(btn !=null && !TextUtils.isEmpty(btn.action) && !TextUtils.isEmpty(btn.text) ){
                        // The first valid "CLOSE_DIALOG" button becomes the cancel
                        // button. Every other valid button writes to tv_finish, so if there are
                        // two of them the second one replaces the first.
                        if(btn.action=="CLOSE_DIALOG" && first ==0){
                            tv_cancle.text =btn.text
                            tv_cancle.visibility = View.VISIBLE
                            first++
                        }else{
                            tv_finish.text = btn.text
                            tv_finish.visibility = View.VISIBLE
                            tv_finish.setOnClickListener {
                                when (btn.action) {
                                    "CLOSE_DIALOG" -> {
                                        popupWindow!!.dismiss()
                                    }
                                    "QD" -> {
                                        ToastUtils.showShort("暂无此功能,尽情期待")
                                    }
                                    "H5_IN" -> {
                                        requireActivity().startActivity<WebActivity>("title" to "",
                                                "url" to  btn.url)
                                    }
                                    "IN_AD_JLSP" -> {
                                        popupWindow!!.dismiss()
                                    }
                                    "IN_AD_QPSP" -> {
                                        ToastUtils.showShort("暂无此功能,尽情期待")
                                    }
                                    "H5_OUT" -> {
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        val content_url: Uri = Uri.parse(btn.url)
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        intent.data = content_url
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        tv_cancle.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        // Any touch on the content dismisses the popup and clears the local reference.
        // Returning false still lets the touch reach child views.
        convertView.setOnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)

                }
            }
            false
        }
        //popupWindow消失屏幕变为不透明：1表示不透明
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)

        }
    }

    //设置屏幕背景透明效果
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = activity!!.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        activity!!.window.attributes = lp
    }

    private fun getHtmlData(bodyHTML: String): String {
        // Fits the page to the device width, turns off zooming, and shrinks images to the
        // screen width so wide images don't scroll sideways.
        val head =
                "<head>" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                        "user-scalable=no\"> " +
                        "<style>" +
                        "img{max-width: 100%; width:auto; height:auto;}" +
                        "</style>" +
                        "</head>"
        return "<html>$head<body>$bodyHTML</body></html>"
    }
}
