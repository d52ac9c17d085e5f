/*
 * Tests each browse page (home, ranking, topics, short videos, tabbed list, filter, share, web and
 * star) against a BackendServer started on a free port for each test. A page is either a fragment
 * added to Host or an activity built directly. startServer can point the server at another data
 * directory, then serves the app and caches its setting before any page exists. Pages load on real
 * threads. waitFor pumps the main looper until a condition holds and fails after 15 s, and
 * layout() measures the window 1080 px wide so that RecyclerViews create the view holders the
 * tests click. held() parks io work on a TestScheduler when a test needs to decide when requests
 * go out.
 */
package com.mobile.ftfx_xatrjych.ui.browse

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.mobile.ftfx_xatrjych.cacheSetting
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBeanMoudle
import com.mobile.ftfx_xatrjych.data.events.CollectStarEvent
import com.mobile.ftfx_xatrjych.serveApp
import com.mobile.ftfx_xatrjych.ui.activity.LoadedWebView
import com.mobile.ftfx_xatrjych.ui.activity.PromoteActivity
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoTopicContentActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideotoplistFragment
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter4
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.GeekVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.PromoteFragment
import com.mobile.ftfx_xatrjych.ui.fragment.SingleVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wy.ftfx_xatrjych.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendServer
import java.io.File
import java.nio.file.Files

/** Holds one page as MainActivity's pager would. */
class Host : AppCompatActivity() {
    /**
     * Sets the theme before super.onCreate, so views inflated afterwards resolve AppTheme's
     * attributes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Id 4711 is the container that show() adds each fragment to.
        setContentView(FrameLayout(this).apply { id = 4711 })
    }
}

/**
 * Records every CollectStarEvent posted while the instance is registered with EventBus.
 */
class StarEvents {
    val got = ArrayList<CollectStarEvent>()

    @Subscribe
    fun on(event: CollectStarEvent) {
        got.add(event)
    }
}

/** The browse pages against the backend stand-in, each built as MainActivity builds it for the shipped setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowsePagesTest {
    private lateinit var server: BackendServer
    /**
     * Set by show(), and read by later layout calls and nextStartedActivity checks.
     */
    private lateinit var host: Host

    @Before
    fun setUp() = startServer(null)

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        server.stop()
    }

    /** Holds the requests started from now on until triggerActions, which sends them in order. */
    private fun held(): TestScheduler = TestScheduler().also { s -> RxJavaPlugins.setIoSchedulerHandler { s } }

    private fun startServer(dataDir: String?) {
        // The property is set only while the server starts and is cleared straight after, so later
        // servers in the same JVM use the default data.
        if (dataDir != null) System.setProperty("backend.data", dataDir)
        server = BackendServer.start(0)
        System.clearProperty("backend.data")
        val app = RuntimeEnvironment.getApplication()
        // Initialises blankj's Utils with the test application before any page is built.
        com.blankj.utilcode.util.Utils.init(app)
        server.serveApp()
        server.cacheSetting(app)
    }

    private fun <F : Fragment> show(fragment: F): F {
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's view exists when layout()
        // runs.
        host.supportFragmentManager.beginTransaction().add(4711, fragment).commitNow()
        layout(host)
        return fragment
    }

    private fun layout(activity: AppCompatActivity, height: Int = 1200) {
        val decor = activity.window.decorView
        // Measures and lays out the window by hand at 1080 px by height, then idles so that posted
        // layout work runs; the height defaults to 1200 px.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, height)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Polls every 20 ms after idling, and fails with the text in what when 15 s pass.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Casts every item to VideoBean, so it only fits adapters that hold videos alone.
     */
    private fun BaseQuickAdapter<*, *>.ids() = data.map { (it as VideoBean).id }

    @Test
    @Config(shadows = [LoadedWebView::class])
    fun homePageShowsItsComponentsAndVideosOpensVideoAndSearchAndRefreshes() {
        val page = show(SingleVideoFragment.onNewInstance("1", "首页"))
        val list = page.requireView().findViewById<RecyclerView>(R.id.relative_view)
        waitFor("the list's adapter") { list.adapter != null }
        val adapter = list.adapter as LongMovieItemAdapter4
        // The adapter mixes ComponentX items with VideoBean items; six is the number of videos
        // served.
        waitFor("6 videos") { adapter.getListAll().count { it is VideoBean } == 6 }
        val components = adapter.getListAll().filterIsInstance<ComponentX>()
        // The components come first, in this order. The banner holds 2 items and the notice 1.
        assertEquals(listOf("banner", "roll_notice", "video_drag_list"), components.map { it.type })
        assertEquals(listOf(2, 1), components.take(2).map { it.items.size })
        assertEquals("没有更多了", adapter.getFooterText())
        // Lays out again, so the rows now in the adapter get view holders to click.
        layout(host)
        // Position 3 is the first video, right after the three components.
        val first = adapter.getListAll()[3] as VideoBean
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val video = shadowOf(host).nextStartedActivity
        assertEquals("com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity", video.component!!.className)
        assertEquals(first.id, video.getLongExtra("VIDEO_ID", -1))
        page.requireView().findViewById<View>(R.id.tv_title).performClick()
        assertEquals("com.mobile.ftfx_xatrjych.ui.activity.SearchActivity", shadowOf(host).nextStartedActivity.component!!.className)
        val srl = page.requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
        // The listener is read from mListener by reflection and called, because
        // setRefreshing(true) alone does not notify it.
        val listenerField = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listenerField.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh clears the videos at once, then loads them and all three components again.
        assertEquals(0, adapter.getListAll().count { it is VideoBean })
        waitFor("reloaded") { adapter.getListAll().count { it is VideoBean } == 6 }
        assertEquals(3, adapter.getListAll().count { it is ComponentX })

        // the notice's popup: a link that no installed app takes leaves it open, and its page
        // finishing after the home page has gone shows nothing
        layout(host)
        (list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("公告", popup.contentView.findViewById<TextView>(R.id.tv_dialogtitle).text.toString())
        val web = popup.contentView.findViewById<WebView>(R.id.wb_view)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "nosuchapp://page"))
        popup.dismiss()
        // The page is removed before its WebView reports a finished load. The popup, dismissed
        // first, stays hidden, so the late callback does not show it again.
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        shadowOf(web).webViewClient.onPageFinished(web, null)
        assertFalse(popup.isShowing)
    }

    @Test
    fun homePagePagesOnScrollAndStopsAtTheEnd() {
        // Restarts the server on a copy of the data holding 18 videos.
        server.stop()
        val data = JsonParser.parseString(File("stubs/server/data/data.json").readText()).asJsonObject
        val videos = data.getAsJsonArray("videos")
        val more = JsonArray()
        // i % 6 cycles through the six served videos with new ids 1 to 18; i = 7 copies the second
        // video as id 8.
        for (i in 0 until 18) more.add(videos[i % 6].deepCopy().asJsonObject.apply { addProperty("id", i + 1) })
        data.add("videos", more)
        val dir = Files.createTempDirectory("backend").toFile()
        File(dir, "data.json").writeText(data.toString())
        startServer(dir.path)
        // Held before the page exists, so its first request waits for triggerActions.
        val requests = held()
        val page = show(SingleVideoFragment.onNewInstance("1", ""))
        val list = page.requireView().findViewById<RecyclerView>(R.id.relative_view)
        requests.triggerActions()
        waitFor("the list's adapter") { list.adapter != null }
        val adapter = list.adapter as LongMovieItemAdapter4
        layout(host, 200) // a short screen, so that the components alone scroll
        list.scrollBy(0, 100000)
        assertEquals("上拉加载更多", adapter.getFooterText()) // the first page is still on its way: no second request for it
        requests.triggerActions()
        // Back to real io threads, so the later page requests go out without triggerActions.
        RxJavaPlugins.reset()
        // The first page holds 10 videos, so the second brings the remaining 8 for 18 in all.
        waitFor("first page") { adapter.getListAll().count { it is VideoBean } == 10 }
        assertEquals("上拉加载更多", adapter.getFooterText())
        layout(host)
        list.scrollBy(0, 100000)
        waitFor("second page") { adapter.getListAll().count { it is VideoBean } == 18 }
        assertEquals("没有更多了", adapter.getFooterText())
        layout(host)
        list.scrollBy(0, 100000)
        assertEquals("没有更多了", adapter.getFooterText())
        // 300 ms after a scroll past the last page the count is still 18, so no further page was
        // requested.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(18, adapter.getListAll().count { it is VideoBean })
    }

    @Test
    fun rankingPageHasOneTabPerItemWithRankAndBadge() {
        val page = show(VideotopInFragment.onNewInstance("3", "排行"))
        // The ranking tabs are child fragments of the page and only exist once its data has
        // arrived.
        waitFor("tabs") { page.childFragmentManager.fragments.isNotEmpty() }
        layout(host)
        val tab = page.childFragmentManager.fragments.filterIsInstance<VideotoplistFragment>().first()
        // Waits for the first tab's six rows; its first row is video 3.
        waitFor("ranking") { tab.mAdapter.data.size == 6 }
        assertEquals(2, page.childFragmentManager.fragments.filterIsInstance<VideotoplistFragment>().size)
        assertEquals(3L, tab.mAdapter.data[0].id)
        layout(host)
        val row = tab.requireView().findViewById<RecyclerView>(R.id.rv_toplist).findViewHolderForAdapterPosition(0)!!.itemView
        // Ranks start at 1, so position 0 shows 1.
        assertEquals("1", row.findViewById<TextView>(R.id.saleText).text.toString())
        val badge = row.findViewById<TextView>(R.id.tvPlayCount)
        // The score with its suffix, pinned to the bottom right of the cell.
        assertEquals(tab.mAdapter.data[0].score + "分", badge.text.toString())
        val rules = (badge.layoutParams as RelativeLayout.LayoutParams).rules
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT])
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM])
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(EventBus.getDefault().isRegistered(page)) // a page that has gone takes no more events
    }

    @Test
    fun topicPageListsTopicsAndATopicOpensItsVideos() {
        val page = show(VideotopiclistFragment.onNewInstance("4", "专题"))
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("topics") { (list.adapter as BaseQuickAdapter<*, *>).data.size == 3 }
        layout(host)
        val topic = (list.adapter as BaseQuickAdapter<*, *>).data[0] as VideoBeanMoudle
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(host).nextStartedActivity
        // The topic's id travels as a string, together with the style pic.
        assertEquals(topic.id.toString(), intent.getStringExtra("id"))
        assertEquals("pic", intent.getStringExtra("style"))
        val content = Robolectric.buildActivity(VideoTopicContentActivity::class.java, intent).setup().get()
        waitFor("topic videos") { content.pager.start == 3 }
        assertEquals("追剧时间", content.findViewById<TextView>(R.id.tv_title).text.toString())
        // The ids are compared as a list, so the order 3, 6, 4 must come through unchanged.
        assertEquals(listOf(3L, 6L, 4L), (content.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).ids())
    }

    @Test
    fun shortVideoPageShowsItsLoadingTextWhenNothingLoads() {
        App.ads["DSP"] = "d1" // the setting's content slot: the content stand-in reports that nothing loads
        val page = show(GeekVideoFragment.onNewInstance("6", "短视频"))
        // Cleared right after the page is built, because App.ads is shared by every test in the
        // JVM.
        App.ads.clear()
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.lodingAdText).visibility)
    }

    @Test
    fun tabbedPageShowsTheChosenTabsBannerAndVideosWithTheStyleBadge() {
        val page = show(LongMovieFragment.onNewInstance("2"))
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        waitFor("tab 1") { adapter.data.size == 3 }
        // The page has three tabs. The first one selected lists videos 1, 2 and 5, compared as a
        // set, so order is not checked.
        assertEquals(3, page.tabs.size)
        assertEquals(setOf(1L, 2L, 5L), adapter.ids().toSet())
        val banner = page.requireView().findViewById<RecyclerView>(R.id.rvBanner)
        waitFor("the tab's banner") { banner.visibility == View.VISIBLE }
        layout(host)
        banner.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first banner item opens video 2.
        assertEquals(2L, shadowOf(host).nextStartedActivity.getLongExtra("VIDEO_ID", -1))
        val cell = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val badge = cell.findViewById<TextView>(R.id.tvPlayCount)
        assertEquals((adapter.data[0] as VideoBean).score + "分", badge.text.toString())
        assertEquals(RelativeLayout.TRUE, (badge.layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.ALIGN_PARENT_RIGHT])
        // Selecting the second tab lists videos 3 and 6 and hides the banner.
        page.select(1)
        waitFor("tab 2") { adapter.ids().toSet() == setOf(3L, 6L) }
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun filterChoiceIsSentAndChangesTheList() {
        val page = show(FilterFragment.onNewInstance("5", "筛选"))
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        val cates = page.requireView().findViewById<LinearLayout>(R.id.ll_cates)
        // Waits for both the six unfiltered videos and the five rows of choices.
        waitFor("all videos and choices") { adapter.data.size == 6 && cates.childCount == 5 }
        // Each row's first child holds the choice TextViews, and types is the first row.
        val types = (cates.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("电视剧", (types.getChildAt(2) as TextView).text.toString())
        types.getChildAt(2).performClick()
        assertEquals(mapOf("type" to "2"), page.filters)
        waitFor("type 2") { adapter.ids().toSet() == setOf(3L, 6L) }
        val areas = (cates.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
        (0 until areas.childCount).map { areas.getChildAt(it) as TextView }.first { it.text == "大陆" }.performClick()
        // Choices add up: the area is sent together with the type chosen before.
        assertEquals(mapOf("type" to "2", "area" to "大陆"), page.filters)
        waitFor("type 2 in 大陆") { adapter.ids() == listOf(3L) }
        // Choice 0 of the type row drops the type, leaving only the area filter, which matches
        // videos 1 and 3.
        types.getChildAt(0).performClick()
        waitFor("大陆") { adapter.ids().toSet() == setOf(1L, 3L) }
    }

    @Test
    fun sharePageShowsTheShareLinkAsADecodableQrCode() {
        val page = show(PromoteFragment.onNewInstance())
        val link = server.baseUrl() + "/media/about.html"
        assertEquals(link, page.requireView().findViewById<TextView>(R.id.tv_share_url).text.toString())
        val bitmap = (page.requireView().findViewById<ImageView>(R.id.iv_qrcode).drawable as BitmapDrawable).bitmap
        // getPixels gives ARGB ints that RGBLuminanceSource takes as they are, so zxing can read
        // the QR image back to text.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(link, MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        val activity = Robolectric.buildActivity(PromoteActivity::class.java).setup().get()
        // PromoteActivity shows the same fragment in its fl_promote container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_promote) is PromoteFragment)
    }

    @Test
    fun webPageLoadsItsUrlUnderItsTitle() {
        val url = server.baseUrl() + "/media/about.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", url).putExtra("title", "关于")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("关于", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // The shadow's lastLoadedUrl shows that the page was asked to load the given URL.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun starPageShowsTheStarAndItsVideosAndCollectingPostsTheEvent() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StarDetailActivity::class.java).putExtra("STAR_NAME", "林远")
        val activity = Robolectric.buildActivity(StarDetailActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        // Waits for both the star and its two videos.
        waitFor("star and videos") { activity.star != null && adapter.data.size == 2 }
        assertEquals(setOf(1L, 5L), adapter.ids().toSet())
        assertEquals("收藏", activity.findViewById<TextView>(R.id.tv_collect).text.toString())
        val events = StarEvents()
        EventBus.getDefault().register(events)
        // The finally block unregisters the collector even when the wait fails.
        try {
            activity.findViewById<View>(R.id.tv_collect).performClick()
            waitFor("collect event") { events.got.size == 1 }
        } finally {
            EventBus.getDefault().unregister(events)
        }
        assertEquals("林远", events.got[0].row.name)
        // After the collect, the button shows the collected text.
        assertEquals("已收藏", activity.findViewById<TextView>(R.id.tv_collect).text.toString())
    }
}
