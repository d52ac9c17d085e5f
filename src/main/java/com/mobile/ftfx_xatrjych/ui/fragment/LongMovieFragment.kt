/*
 * Reads its tab list from the page setting named by the ID argument, shows one title per tab in a
 * MagicIndicator, and loads the chosen tab's videos into a grid through a Pager. The field
 * selected is the shared state: select writes it, the Pager's request reads it to pick the tab's
 * filter data, and the banner callback checks it to drop late answers. The fragment registers with
 * EventBus in onViewCreated and unregisters in onDestroyView, so the two calls must stay paired.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.gson.JsonObject
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.ui.activity.Pager
import com.mobile.ftfx_xatrjych.ui.activity.defaultVideoStyle
import com.mobile.ftfx_xatrjych.ui.activity.filterParams
import com.mobile.ftfx_xatrjych.ui.activity.jsonBody
import com.mobile.ftfx_xatrjych.ui.activity.load
import com.mobile.ftfx_xatrjych.ui.activity.movieAdapter
import com.mobile.ftfx_xatrjych.ui.activity.pageOf
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter4
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_long_movie.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The tabbed page (video_tab_page): one tab per item of its page in the setting; the chosen
 * tab's videos (its filter data through getVideos) in a grid, paged with refresh and load more,
 * under the tab's own banner when it has one.
 */
class LongMovieFragment : Fragment() {
    var tabs: List<JsonObject> = emptyList()
    /**
     * Index into tabs of the chosen tab; when tabs is empty it points past the end, and the
     * getOrNull calls allow for that.
     */
    var selected = 0
    lateinit var pager: Pager<VideoBean, VideoListBean>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_long_movie, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val page = pageOf(requireContext(), requireArguments().getString(ID, ""))
        // A missing page, datas or items gives an empty list, and so no tabs.
        tabs = page?.getAsJsonObject("datas")?.getAsJsonArray("items")?.map { it.asJsonObject } ?: emptyList()
        val style = defaultVideoStyle()
        val adapter = movieAdapter(style)
        // A cells value of 0 or less falls back to two columns.
        recyclerView.layoutManager = GridLayoutManager(context, if (style.cells > 0) style.cells else 2)
        recyclerView.adapter = adapter
        // A fling in the banner stops on one whole item at a time.
        PagerSnapHelper().attachToRecyclerView(rvBanner)
        // The request is built each time Pager asks for it, so it always uses the tab selected at
        // that moment; with no tab, filterParams gets null.
        pager = Pager(smart_refresh_layout, adapter, { it.rows }) { start, num ->
            val params = filterParams(tabs.getOrNull(selected)?.get("datas"))
            params["start"] = start
            params["num"] = num
            params["paging"] = true
            Repository().getVideos(jsonBody(params))
        }
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Read each time the navigator asks, so the count follows tabs as set above.
            override fun getCount() = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                title.normalColor = Color.GRAY
                title.selectedColor = Color.WHITE
                title.text = tabs[index].get("name")?.asString ?: ""
                // A title tap goes through select, which also reloads the list and the banner.
                title.setOnClickListener { select(index) }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply { mode = LinePagerIndicator.MODE_WRAP_CONTENT }
        }
        magicIndicator.navigator = navigator
        // Registers once per view, to match the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // Shows the first tab at once; with no tabs, the request gets no filter data and no banner
        // is asked for.
        select(0)
    }

    fun select(index: Int) {
        selected = index
        // The navigator is told of the selection directly, which moves the indicator's highlight
        // to this tab.
        magicIndicator.onPageSelected(index)
        // Reloads after selected is set, so the request reads the new tab.
        pager.reload()
        showBanner(index)
    }

    /** The tab's own banner components (their items fetched for the tab item) above its grid, as the home page shows them. */
    private fun showBanner(index: Int) {
        // Hides the banner first, so the previous tab's banner never shows above the new tab's
        // grid.
        rvBanner.visibility = View.GONE
        val tab = tabs.getOrNull(index) ?: return
        // Only components of type banner count; a tab without a components array returns here, and
        // its banner stays hidden.
        val bannerIds = tab.getAsJsonArray("components")?.map { it.asJsonObject }
            ?.filter { it.get("type")?.asString == "banner" }?.map { it.get("id").asString } ?: return
        // Sends the tab item's id; the answer is looked up by component id.
        Repository().getBannerData(tab.get("id").asString).load { notices ->
            val items = bannerIds.flatMap { notices?.get(it)?.items ?: emptyList() }
            // Drops the answer in three cases: another tab was chosen meanwhile (for example tab
            // 1, then tab 2 before tab 1's banners arrive), there is nothing to show, or the view
            // is gone.
            if (selected != index || items.isEmpty() || rvBanner == null) return@load
            rvBanner.adapter = LongMovieItemAdapter4.BannerAdapter(items)
            rvBanner.visibility = View.VISIBLE
        }
    }

    /** Leaving the page: whatever refresh or load more is showing stops. */
    @Subscribe
    fun onFinishLoad(event: FinishLoadEvent) {
        // The ?. calls are skipped once the view is destroyed.
        smart_refresh_layout?.finishRefresh()
        smart_refresh_layout?.finishLoadMore()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        const val ID = "id"

        fun onNewInstance(pageId: String): LongMovieFragment = LongMovieFragment().apply {
            arguments = Bundle().apply { putString(ID, pageId) }
        }
    }
}
