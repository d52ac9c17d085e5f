package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.ext.RxjavaHelper
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.http.repository.OtherObserver
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.ui.adapter.MovieAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wy.ftfx_xatrjych.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.startActivity

// What the browse pages (ranking, topic content, tabs, filter, share, star) share.

/** Runs a backend call off the main thread; a status-200 reply's result goes to ok, anything else to fail. */
fun <T> Observable<BaseResp<T>>.load(fail: (String) -> Unit = {}, ok: (T?) -> Unit) {
    compose(RxjavaHelper.applySchedulers()).subscribe(object : OtherObserver<BaseResp<T>>() {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(t: BaseResp<T>?) {
            // A status-200 reply may still carry a null result, so ok must accept null. A null
            // reply goes to fail as "no reply".
            if (t != null && t.status == 200) ok(t.result) else fail(t?.msg ?: "no reply")
        }
        override fun onError(t: String?) = fail(t ?: "")
        override fun onFinish() {}
    })
}

fun jsonBody(params: Map<String, Any?>): RequestBody =
    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))

/** The set fields of a component's filter data (empty strings, 0 and false left out), to send as a body. */
fun filterParams(datas: Any?): MutableMap<String, Any?> {
    val params = LinkedHashMap<String, Any?>()
    if (datas == null) return params
    for ((key, value) in Gson().toJsonTree(datas).asJsonObject.entrySet()) {
        // Values are compared as text, so "", "0" and "false" drop out whatever their JSON type.
        // Nested objects and arrays drop out too. For example, {"year":0,"area":"","sort":"hot"}
        // gives {sort=hot}.
        if (value.isJsonPrimitive && value.asString !in listOf("", "0", "false")) params[key] = value
    }
    return params
}

/** Tapping a video anywhere opens its detail. */
fun Context.openVideo(id: Long) = startActivity<VideoDisplayActivity>("VIDEO_ID" to id)

/** The page with this id in the cached setting ("AppConfig"), or null. */
fun pageOf(ctx: Context, pageId: String): JsonObject? {
    val setting = ACache.get(ctx).getAsString("AppConfig") ?: return null
    val pages = JsonParser.parseString(setting).asJsonObject.getAsJsonArray("pages") ?: return null
    // Returns the first page whose id matches. A page without an id never matches.
    return pages.map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == pageId }
}

/** The setting's videocfg section, where the pages' video styles are set. */
fun videoConfig(): VideoConfigEntityV2? {
    val gson = Gson()
    // The map is round-tripped through JSON to get the typed section. A missing videocfg gives
    // "null" and so a null result.
    return gson.fromJson(gson.toJson(JsonReaderUtils.getInstance().mapForKey("videocfg")), VideoConfigEntityV2::class.java)
}

/** The setting's video cell style (videocfg.defaultStyle), or two columns at 3:4 without badge. */
fun defaultVideoStyle(): DefaultStyle = videoConfig()?.defaultStyle ?: DefaultStyle(cells = 2, ratio = 0.75f)

/** An image path of the catalogue as a loadable URL: relative paths are on the CMS host. */
fun picUrl(pic: String): String = when {
    pic.startsWith("mac://") -> pic.replace("mac://", "http://")
    pic.startsWith("http://") || pic.startsWith("https://") -> pic
    pic.startsWith("/") -> AppConstant.cmssdkAddress + pic
    else -> AppConstant.cmssdkAddress + "/" + pic
}

/** A grid of video cells in the given style; a tap opens the video. */
fun movieAdapter(style: DefaultStyle, picProp: String = style.pic_prop): MovieAdapter {
    val adapter = MovieAdapter(R.layout.item_long_movie_child_layout, "c")
    // A cell count of 0 or less falls back to two columns.
    adapter.setGridHang(if (style.cells > 0) style.cells else 2)
    adapter.setMRatio(style.ratio)
    adapter.setBadge(style.badge)
    adapter.setPicProp(picProp)
    adapter.setOnItemClickListener { a, view, position -> view.context.openVideo((a.data[position] as VideoBean).id) }
    return adapter
}

/**
 * One list paged by start/num: refresh (and reload) asks from 0 and replaces the list, load more
 * asks for the next page and appends it; a page shorter than num is the last one.
 */
class Pager<T, R>(
    private val srl: SmartRefreshLayout,
    private val adapter: BaseQuickAdapter<T, *>,
    private val rows: (R) -> List<T>,
    private val request: (start: Int, num: Int) -> Observable<BaseResp<R>>,
) {
    val num = 10
    var start = 0
        private set
    var onPage: (R) -> Unit = {}

    init {
        srl.setOnRefreshListener { reload() }
        srl.setOnLoadMoreListener { load() }
    }

    fun reload() {
        start = 0
        load()
    }

    private fun load() {
        // from fixes which page this reply answers. Only a reply to 0 replaces the list; any other
        // is appended.
        val from = start
        // A failed page stops both spinners and leaves start unchanged, so the same page is asked
        // for again next time.
        request(from, num).load({ srl.finishRefresh(); srl.finishLoadMore() }) { result ->
            val list = result?.let(rows) ?: emptyList()
            if (from == 0) adapter.setList(list) else adapter.addData(list)
            // For example, start 20 with a full page of 10 moves to 30. A short page of 4 moves to
            // 24 and ends paging.
            start = from + list.size
            srl.finishRefresh()
            srl.finishLoadMore()
            // An empty page also counts as short and turns off load more.
            srl.setNoMoreData(list.size < num)
            // onPage gets the whole reply, for any parts of it beyond the rows.
            result?.let(onPage)
        }
    }
}
