package com.mobile.ftfx_xatrjych.ui.user

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.serveApp
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import java.time.Duration

/**
 * The user centre against the in-process backend stand-in: a preregistered user whose token the
 * app sends, UserFragment hosted in an activity, and helpers to follow its menu into each screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class UserCentreHarness {
    lateinit var server: BackendServer
    lateinit var app: Application
    lateinit var user: JsonObject
    private val http = OkHttpClient()

    @Before
    fun startBackend() {
        app = RuntimeEnvironment.getApplication()
        // The app's utilities and ObjectBox need the application before any screen is built.
        com.blankj.utilcode.util.Utils.init(app)
        ObjectBox.init(app)
        server = BackendServer.start(0)
        server.serveApp()
        user = preregister()
        // Storing the login info is what makes the app send this user's token.
        UserPrefsUtils.putLoginInfo(user.toString())
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * The token is passed as "" because the default reads user, which is not yet set while
     * preregistering.
     */
    fun preregister(): JsonObject = post("/api/v2/preregist", "{}", "").getAsJsonObject("result")

    /** A request straight to the backend, as the user with this token. */
    fun post(path: String, json: String, token: String = user["token"].asString): JsonObject {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        val request = Request.Builder().url(server.baseUrl() + path).header("token", token)
        // Paths ending in details go as GET and the body is dropped; every other path is a POST.
        if (path.endsWith("details")) request.get() else request.post(body)
        // use closes the response once the body has been read.
        http.newCall(request.build()).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    fun details(): JsonObject = post("/api/v2/user/details", "").getAsJsonObject("result")

    /** Runs the main looper (and its clock) until cond holds; requests finish on other threads. */
    fun waitUntil(what: String, cond: () -> Boolean) {
        // 300 rounds of 20 ms looper time and a 10 ms real sleep: about 6 s on the looper clock,
        // at least 3 s of wall time, before failing.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for: $what")
    }

    /** UserFragment in a host activity, its user info loaded from the backend. */
    fun userCentre(): Pair<AppCompatActivity, UserFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = UserFragment.onNewInstance("5")
        // commitNow makes the fragment's view exist before the wait below reads from it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // tvUserType is empty until the user info has arrived.
        waitUntil("user info") { text(host, R.id.tvUserType).isNotEmpty() }
        return host to fragment
    }

    /** Taps a user-centre entry and returns the intent of the screen it starts. */
    fun tap(host: Activity, id: Int, screen: Class<out Activity>): Intent {
        host.findViewById<View>(id).performClick()
        var next: Intent? = null
        waitUntil("${screen.simpleName} started") {
            // Drains the started intents until one names the screen; any others started before it
            // are skipped and lost.
            next = generateSequence { shadowOf(host).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            next != null
        }
        return next!!
    }

    /** The screen a user-centre entry starts, created from the intent the entry sent. */
    fun <T : Activity> launch(id: Int, screen: Class<T>): T {
        val (host, _) = userCentre()
        // Storage permissions are granted before the screen is created, so its permission checks
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(screen, tap(host, id, screen)).setup().get()
    }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    /**
     * Unlike layout in SearchTest, this does not idle the looper.
     */
    fun layout(a: Activity) {
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Text of the latest toast, whether set as text or shown through a custom view. */
    fun toast(): String? {
        // A toast set as plain text comes first; otherwise its custom view is searched depth-first
        // for the first TextView.
        ShadowToast.getTextOfLatestToast()?.let { return it }
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        return find(ShadowToast.getLatestToast()?.view)
    }
}
