/*
 * Drives SearchActivity under Robolectric against a BackendServer loaded with serveApp. It checks
 * hot words, keyword results, opening a video, the search history kept in Hawk, and the clear
 * icon. setUp swaps the RxJava io and Android main schedulers for trampoline, so scheduled work
 * runs on the calling thread. tearDown resets both plugins before stopping the server, so the
 * handlers do not carry into later tests. Each test opens a fresh activity with open, types into a
 * field with search, and lays the window out so RecyclerView holders exist before they are
 * clicked.
 */
package com.mobile.ftfx_xatrjych.ui.search

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.mobile.ftfx_xatrjych.serveApp
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.view.SearchEditText
import com.orhanobut.hawk.Hawk
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.fragment_search_content.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendServer

/** SearchActivity against the backend stand-in: requests run at once, over real HTTP. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, so parallel or repeated runs do not collide.
        server = BackendServer.start(0)
        server.serveApp()
        // With trampoline, RxJava work the app schedules on io or the main thread runs inside the
        // call that scheduled it. A search's results are therefore in place when onEditorAction
        // returns; without it, the assertions would run first.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting restores the default schedulers, so the trampoline handlers do not leak into
        // other test classes in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.stop()
    }

    /**
     * setup() takes the activity through create, start and resume. The first test reads the hot
     * words right after it, which relies on the trampoline schedulers.
     */
    private fun open(): SearchActivity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    /** Two layout passes: the first adds the result page, the second lays out its list. */
    private fun layout(a: SearchActivity) = repeat(2) {
        // Exact 1080 by 1920 specs give the RecyclerViews a real size, so they bind view holders
        // that can be clicked.
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Idling the main looper between passes runs work posted during the first pass, such as
        // adding the result page.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Sets the keyword and fires IME_ACTION_SEARCH as the keyboard's search key would. It then
     * lays out, so the result list has holders to click.
     */
    private fun search(a: SearchActivity, field: SearchEditText, keyword: String) {
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        layout(a)
    }

    /**
     * Reads the adapter's data list, which does not depend on layout having run.
     */
    private fun results(a: SearchActivity) = a.longMovieSearchFragment.mAdapter.data

    @Test
    fun hotWordsKeywordResultsAndOpeningOne() {
        val a = open()
        // most watched first, as the backend ranks them
        assertEquals(listOf("长街小事", "山海少年", "雾城疑案", "晚风小馆", "星海归途", "夜航"),
            a.mHotKeyAdapter.data.map { it.title })
        // Layout must come before the click: without it, rvHotSearch has no holder for position 0
        // and the !! throws.
        layout(a)
        a.rvHotSearch.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started = shadowOf(a).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, started.component!!.className)
        // Position 0 is the first hot word, whose video id is 3. The extra's default of 0 would
        // show up as a mismatch if the id were missing.
        assertEquals(3L, started.getLongExtra(VideoDisplayActivity.VIDEO_ID, 0))

        search(a, a.etSearch, "苏晴") // an actor of videos 1, 3 and 6
        assertEquals(View.VISIBLE, a.llContent.visibility)
        // Sorted, because the test checks which ids come back, not the order the backend returns
        // them in.
        assertEquals(listOf(1L, 3L, 6L), results(a).map { it.id }.sorted())
        // Captured before the click, so the id and title at position 0 can be compared with the
        // extras of the started intent.
        val first = results(a)[0]
        a.longMovieSearchFragment.rvSearchResult.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        started = shadowOf(a).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, started.component!!.className)
        assertEquals(first.id, started.getLongExtra(VideoDisplayActivity.VIDEO_ID, 0))
        assertEquals(first.title, started.getStringExtra(VideoDisplayActivity.VIDEO_TITLE))

        // A second field, tv_home_search, also searches. A keyword no video matches leaves the
        // adapter empty rather than keeping the previous results.
        search(a, a.tv_home_search, "没有这部片")
        assertTrue(results(a).isEmpty())
    }

    @Test
    fun historyIsKeptAcrossReopeningAndEmptiedByClear() {
        var a = open()
        // With no stored history, the history panel starts hidden.
        assertEquals(View.GONE, a.ll_search_parent.visibility)
        search(a, a.etSearch, "夜航")
        search(a, a.tv_home_search, "苏晴")
        // Newest first: the last keyword searched heads the list.
        assertEquals(listOf("苏晴", "夜航"), a.mHistoryAdapter.data)
        a.finish()

        // The new activity reads history back from storage, so the list survives the first one
        // finishing.
        a = open()
        assertEquals(listOf("苏晴", "夜航"), a.mHistoryAdapter.data)
        assertEquals(View.VISIBLE, a.ll_search_parent.visibility)
        // Clearing empties the list and hides the panel. As the third open shows, it also empties
        // the stored copy.
        a.ivClearHistory.performClick()
        assertTrue(a.mHistoryAdapter.data.isEmpty())
        assertEquals(View.GONE, a.ll_search_parent.visibility)
        a.finish()

        assertTrue(open().mHistoryAdapter.data.isEmpty())
    }

    @Test
    fun emptyKeywordSearchesNothing() {
        val a = open()
        // A keyword of spaces only counts as empty: no result page is shown and nothing is added
        // to the adapter or to Hawk.
        search(a, a.etSearch, "   ")
        assertEquals(View.GONE, a.llContent.visibility)
        assertTrue(a.mHistoryAdapter.data.isEmpty())
        // Reads the stored history directly, with an empty list as the default when the key is
        // absent.
        assertTrue(Hawk.get("KEY_SEARCH_HISTORY", ArrayList<String>()).isEmpty())
    }

    @Test
    fun repeatedKeywordMovesToTheFrontOnce() {
        val a = open()
        // The first keyword searched again moves to the front instead of adding a second entry, so
        // three searches leave two items.
        for (k in listOf("夜航", "苏晴", "夜航")) search(a, a.etSearch, k)
        assertEquals(listOf("夜航", "苏晴"), a.mHistoryAdapter.data)
    }

    @Test
    fun clearIconEmptiesTheFieldAndReturnsToTheSearchPanel() {
        val a = open()
        search(a, a.etSearch, "夜航")
        assertEquals(View.VISIBLE, a.llContent.visibility)
        val field = a.tv_home_search
        assertEquals("夜航", field.text.toString())
        // A lone ACTION_UP, with no ACTION_DOWN, at x = width - 1 and mid-height lands on the
        // field's right end. The field must act on the up event alone; the width comes from
        // search's layout passes.
        val now = SystemClock.uptimeMillis()
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.width - 1f, field.height / 2f, 0))
        // Clearing also leaves the results: the search panel llSearch is shown again and llContent
        // is hidden.
        assertEquals("", field.text.toString())
        assertEquals(View.VISIBLE, a.llSearch.visibility)
        assertEquals(View.GONE, a.llContent.visibility)
    }
}
