/*
 * Base class for the player tests: before each test it starts a fresh in-process backend on a free
 * port and sets up the app's libraries. It then serves the app data and caches the setting the way
 * the start screen would. Subclasses open VideoDisplayActivity through launch or open, which wait
 * until the episode list has loaded. They drive time with play, lay views out at a fixed 1080x1920
 * size, and read the player's private url and headers by reflection. Because network and parsing
 * work runs on other threads, checks go through waitUntil. It polls the main looper against real
 * time, and restartBackend lets one test swap in edited backend data.
 */
package com.mobile.ftfx_xatrjych.ui.play

import android.app.Application
import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mobile.ftfx_xatrjych.cacheSetting
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.serveApp
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendServer
import android.widget.PopupWindow
import com.wy.ftfx_xatrjych.R
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import com.orhanobut.hawk.Hawk
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/** VideoDisplayActivity against the in-process backend stand-in, with the setting cached as the start screen leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class PlayHarness {
    lateinit var server: BackendServer
    lateinit var app: Application

    @Before
    fun startBackend() {
        // Each step below hands this Application to a library that needs a context, so it has to
        // be set first.
        app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        ObjectBox.init(app)
        // Port 0 asks for a free port, so the tests build every expected address from
        // server.baseUrl() and never from a fixed port.
        server = BackendServer.start(0)
        // restartBackend sets backend.data just before calling this method again; clearing it
        // right after start leaves it unset for any later start in the run.
        System.clearProperty("backend.data")
        server.serveApp()
        server.cacheSetting(app)
        // Hawk is initialised after cacheSetting, so the cached setting must be written without
        // it.
        Hawk.init(app).build()
        // The player factory is configured globally, so every VideoView created after this uses
        // it.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setPlayerFactory(IjkPlayerFactory.create()).build())
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /**
     * Returns the activity only; tests that must pause, stop or destroy it use launch to keep the
     * controller.
     */
    fun open(id: Long): VideoDisplayActivity = launch(id).get()

    /** Started as the lists start it (VIDEO_ID, VIDEO_TYPE), laid out, its detail loaded. */
    fun launch(id: Long): ActivityController<VideoDisplayActivity> {
        val intent = Intent(app, VideoDisplayActivity::class.java).putExtra(VideoDisplayActivity.VIDEO_ID, id)
            .putExtra(VideoDisplayActivity.VIDEO_TYPE, VideoDisplayActivity.VALUE_LONG_MOVIE)
        val c = Robolectric.buildActivity(VideoDisplayActivity::class.java, intent).setup()
        val a = c.get()
        // The first layout gives the lists a size so they can bind items; the second, after the
        // detail arrives, binds the rows the loaded data added. findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        layout(a)
        // The wait ends on a non-empty episode adapter, so a video with no episodes would time out
        // here after 10 s.
        waitUntil("detail of $id") { a.episodesItemAdapter.data.isNotEmpty() }
        layout(a)
        return c
    }

    fun player(a: VideoDisplayActivity): VideoView = a.findViewById(R.id.mVideoView)

    /**
     * Reads private fields declared on BaseVideoView; a field missing under the given name makes
     * getDeclaredField throw.
     */
    private fun field(name: String) = BaseVideoView::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** The address the player was last given, and its headers. */
    fun url(a: VideoDisplayActivity): String? = field("mUrl").get(player(a)) as String?

    @Suppress("UNCHECKED_CAST")
    fun headers(a: VideoDisplayActivity): Map<String, String>? = field("mHeaders").get(player(a)) as Map<String, String>?

    fun popup(): PopupWindow = org.robolectric.Shadows.shadowOf(app).latestPopupWindow

    /** Moves the clock (and the stand-in player) on while running the main looper. */
    fun play(ms: Long) {
        // Only advances the main looper's clock and runs what falls due; it does not wait for work
        // on other threads.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    fun layout(a: android.app.Activity) = layout(a.window.decorView)

    fun layout(root: View) {
        // A fixed 1080x1920 portrait size with EXACTLY specs gives every test the same geometry
        // for positions and visibility.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Runs callbacks posted during layout, such as adapter updates, before the test looks at
        // the views.
        ShadowLooper.idleMainLooper()
    }

    /** Restarts the backend on a copy of its data changed by edit (for other parse rules or config). */
    fun restartBackend(edit: (JsonObject) -> Unit) {
        server.stop()
        // Each edit starts from the checked-in data file read from the working directory, so edits
        // made by an earlier restart do not carry over.
        val data = JsonParser.parseString(File("stubs/server/data/data.json").readText()).asJsonObject
        edit(data)
        val dir = java.nio.file.Files.createTempDirectory("backend").toFile()
        File(dir, "data.json").writeText(data.toString())
        // The media folder is copied next to the edited data so playlist addresses still resolve
        // from the temp directory.
        File("stubs/server/data/media").copyRecursively(File(dir, "media"))
        System.setProperty("backend.data", dir.path)
        // Starts a fresh backend on a new free port, so baseUrl() changes after a restart.
        startBackend()
    }

    /** Text of the latest toast, whether set as text or shown through a custom view (ToastUtils). */
    fun toast(): String? {
        // A toast whose text was set directly is returned first; otherwise the custom view is
        // searched depth-first for the first TextView.
        ShadowToast.getTextOfLatestToast()?.let { return it }
        fun find(v: android.view.View?): String? = when (v) {
            is android.widget.TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        return find(ShadowToast.getLatestToast()?.view)
    }

    fun waitUntil(what: String, cond: () -> Boolean) {
        // The deadline uses real time, not the looper clock, because network threads only make
        // progress while real time passes.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            // Sleeps 20 ms between polls, so a condition that holds is seen within about 20 ms of
            // becoming true.
            Thread.sleep(20)
        }
        fail("timed out waiting for: $what")
    }
}
