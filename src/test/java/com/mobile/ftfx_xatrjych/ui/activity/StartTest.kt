/*
 * Tests App startup, SplashActivity and MainActivity under Robolectric against a BackendServer on
 * a free port. In setUp, Schedulers.io() and the Android main-thread scheduler are swapped for
 * trampoline, so their work runs in place on the calling thread. setUp serves the app's data, then
 * rewrites the cached app_config.json so that platurls lists a failing line before the server.
 * Tests change that file again through config(), which reloads JsonReaderUtils, before they build
 * an activity. The helpers build an activity and idle the looper, find the splash's
 * BaseNiceDialog, click by id and pop the next started intent, which is how the tests step from
 * splash through the update dialog to the main screen.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mobile.base.data.net.NullableResult
import com.mobile.base.utils.AppPrefsUtils
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.events.ChangeFragmentEvent
import com.mobile.ftfx_xatrjych.serveApp
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.CustomItemView
import com.shehuan.nicedialog.BaseNiceDialog
import com.wy.ftfx_xatrjych.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import stubs.server.BackendServer
import java.io.File
import java.time.Duration

/** Robolectric has no web engine: every WebView here reports its page as loaded. */
@Implements(WebView::class)
class LoadedWebView : ShadowWebView() {
    /**
     * Runs the page-loaded client callbacks as soon as the shadow is created, once for each
     * WebView.
     */
    init { performSuccessfulPageLoadClientCallbacks() }
}

/** Start: App, the splash (lines, version, update, error) and the main tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedWebView::class])
class StartTest {
    /**
     * Assigned in setUp because each test starts a fresh server on a new free port.
     */
    private lateinit var server: BackendServer
    /**
     * Requests to this address are expected to fail. It is listed first in platurls, so the splash
     * has to get past it.
     */
    private val dead = "http://127.0.0.1:1"

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // Trampoline runs scheduled work at once on the caller, so a request started during setup
        // has finished when the setup call returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // config() on the next line reads the cached app_config.json, so the file must exist by
        // this point.
        server.serveApp()
        // The failing line comes first and the server second, so a splash can only reach the
        // server by moving past a line that does not answer.
        config { it.addProperty("platurls", "[$dead,${server.baseUrl()}]") }
    }

    @After
    fun tearDown() {
        // Restores the default schedulers, so the handlers from setUp do not carry into other test
        // classes in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.stop()
    }

    @Test
    fun freshStartReachesMainWithOneTabPerNavAndTheDefaultTab() {
        // Both values are already set before any activity is built, by the setup done in setUp.
        assertEquals("w1", App.ads["WELCOME"])
        assertEquals(500, AppPrefsUtils.getInt("version_code"))
        val splash = splash()
        // The first line failed, so the splash took the second one, the server, as serverAdress.
        assertEquals(server.baseUrl(), AppConstant.serverAdress)
        // The served version is newer than 500, so the update dialog shows. Skipping it lets the
        // splash start MainActivity.
        click(dialog(splash)!!.view!!, R.id.tvSkip)
        val main = main(started(splash, MainActivity::class.java))
        val navs = JsonReaderUtils.getInstance().mapForKey("videocfg")["navs"] as List<Map<String, Any>>
        val tabs = views(main.window.decorView, CustomItemView::class.java)
        assertEquals(navs.map { it["name"] }, tabs.map { it.title })
        // The last nav with default_show true is the default. indexOfLast gives -1 when none is,
        // and coerceAtLeast turns that into 0; flags false, true, false, true give 3.
        val def = navs.indexOfLast { it["default_show"] == true }.coerceAtLeast(0)
        assertEquals(def, main.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
        // Compares drawable identity: the default tab must show selectedDrawable and every other
        // tab defaultDrawable.
        tabs.forEachIndexed { i, t -> assertTrue(icon(t) === if (i == def) t.selectedDrawable else t.defaultDrawable) }
    }

    @Test
    fun everyLineDownShowsTheErrorAndRefreshRetries() {
        // Both lines now fail, so the splash is expected to show its error view and refresh
        // button.
        config { it.addProperty("platurls", "[$dead,http://127.0.0.1:2]") }
        val splash = splash()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.error_model)!!.visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.btnrefresh)!!.visibility)
        // 3 s of looper time pass with no activity started: the splash does not move on by itself
        // after the error.
        idle(3000)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The config now lists only the server, so the refresh below reaches it and the error view
        // is hidden again.
        config { it.addProperty("platurls", "[${server.baseUrl()}]") }
        click(splash.window.decorView, R.id.btnrefresh)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.error_model)!!.visibility)
        click(dialog(splash)!!.view!!, R.id.tvSkip) // the first answering line preregisters, then checks the version
        started(splash, MainActivity::class.java)
    }

    @Test
    fun newerVersionOpensUpdateDialogDownloadsAndSendsInstallIntent() {
        val splash = splash()
        val view = dialog(splash)!!.view!!
        assertEquals("1. 修复已知问题", view.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        // The click starts the download. After idle the install intent has been started and the
        // splash is finishing.
        click(view, R.id.tvUpdate)
        idle()
        val install = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install data is a content URI from the app's FileProvider, so its authority is the
        // provider's.
        assertEquals("com.mobile.cloudmovie.fileprovider", install.data!!.authority)
        // Equal length to the served file shows that the whole APK was written to apkPath.
        assertEquals(File("stubs/server/data/media/app.apk").length(), File(splash.apkPath).length())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun globalDialogShowsWithItsButtons() {
        // MainActivity is built directly without the splash; the config from setUp is enough for
        // the global dialog to show.
        val main = main(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val v = popup.contentView
        assertEquals("欢迎", v.findViewById<TextView>(R.id.tv_dialogtitle)!!.text.toString())
        assertEquals("关闭", v.findViewById<TextView>(R.id.tv_cancle)!!.text.toString())
        assertEquals("了解更多", v.findViewById<TextView>(R.id.tv_finish)!!.text.toString())
        click(v, R.id.tv_finish)
        assertEquals(server.baseUrl() + "/media/about.html", started(main, WebActivity::class.java).getStringExtra("url"))
        val web = v.findViewById<WebView>(R.id.wb_view)!!
        // Makes Robolectric check that some activity resolves each started intent. The client
        // still returns true for a link nothing takes, so the WebView does not load it itself.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // a link no installed app takes
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "nosuchapp://page"))
        click(v, R.id.tv_cancle)
        assertFalse(popup.isShowing)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val main = main(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The first press opens a 2 s window. After 2.1 s that window has expired, so the second
        // press only opens a new one. The third, 1 s later, falls inside it and finishes.
        back(main)
        Thread.sleep(2100)
        back(main)
        assertFalse(main.isFinishing)
        Thread.sleep(1000)
        back(main)
        assertTrue(main.isFinishing)
    }

    @Test
    fun linesAreProbedInOrderAndTheFirstAnsweringWins() {
        // A second server on its own free port, listed between the failing line and the first
        // server.
        val second = BackendServer.start(0)
        try {
            config { it.addProperty("platurls", "[$dead,${second.baseUrl()},${server.baseUrl()}]") }
            splash()
            // The second server answers first, so it wins, and both serverAdress and configAddress
            // are set to it.
            assertEquals(second.baseUrl(), AppConstant.serverAdress)
            assertEquals(second.baseUrl(), AppConstant.configAddress)
        } finally {
            second.stop()
        }
    }

    @Test
    fun onlyAVersionAbove500OpensTheUpdateDialog() {
        // Only the failing line is listed, so no served version reaches the splash and the test
        // passes the versions in by hand.
        config { it.addProperty("platurls", "[$dead]") }
        val splash = splash()
        // 500 equals the stored version_code and opens nothing; 501 is newer and opens the dialog.
        splash.onGetAppVersionResult(NullableResult(AppVersionBean(500)))
        idle()
        assertNull(dialog(splash))
        splash.onGetAppVersionResult(NullableResult(AppVersionBean(501)))
        idle()
        assertTrue(dialog(splash)!!.isAdded)
    }

    @Test
    fun theLastDefaultNavIsTheDefaultTabNoneMeansTheFirstAndTheEventChangesTab() {
        // Two cases: flags false, true, false, true expect tab 3, the last true; all false expects
        // tab 0.
        for ((flags, want) in listOf(listOf(false, true, false, true) to 3, listOf(false, false) to 0)) {
            config { c ->
                val navs = c.getAsJsonObject("videocfg").getAsJsonArray("navs")
                // Trims navs to as many entries as there are flags. The first case writes indexes
                // 0 to 3, so the cached config must hold at least four navs.
                while (navs.size() > flags.size) navs.remove(navs.size() - 1)
                flags.forEachIndexed { i, f -> navs[i].asJsonObject.addProperty("default_show", f) }
            }
            val pager = main(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).findViewById<ViewPager>(R.id.viewPager)!!
            assertEquals(want, pager.currentItem)
            // The assertion straight after the post shows that the tab switch to item 1 happens
            // during the post itself.
            EventBus.getDefault().post(ChangeFragmentEvent(1))
            assertEquals(1, pager.currentItem)
        }
    }

    /**
     * Edits the cached app_config.json in place and reloads JsonReaderUtils, so only activities
     * built after the call see the change.
     */
    private fun config(edit: (JsonObject) -> Unit) {
        val file = File(FileUtils2.getCacheDirectory(RuntimeEnvironment.getApplication(), null) + "app_config.json")
        val json = JsonParser.parseString(file.readText()).asJsonObject
        edit(json)
        file.writeText(json.toString())
        JsonReaderUtils.initData()
    }

    /**
     * With the default of 0 it runs only the tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    private fun main(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Null when no BaseNiceDialog fragment is attached to the splash.
     */
    private fun dialog(a: SplashActivity) = a.supportFragmentManager.fragments.filterIsInstance<BaseNiceDialog>().firstOrNull()

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun back(a: Activity) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }

    /**
     * Pops the next started intent and fails unless its component is cls.
     */
    private fun started(from: Activity, cls: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /**
     * The tab's first ImageView, found depth-first, is taken as its icon.
     */
    private fun icon(tab: View) = views(tab, ImageView::class.java).first().drawable

    /**
     * Depth-first in child order; once a view matches, its own children are not searched.
     */
    private fun <T> views(v: View, cls: Class<T>): List<T> =
        if (cls.isInstance(v)) listOf(cls.cast(v)!!)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), cls) } } ?: emptyList()
}
