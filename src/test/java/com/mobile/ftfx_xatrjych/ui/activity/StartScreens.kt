/*
 * Follows the app from the launcher activity to MainActivity on real time and saves a PNG of each
 * screen and dialog it passes. waitFor pumps the main looper while polling. After the splash is
 * set up it waits for either an update dialog or a started activity; a dialog is captured, then
 * skipped through tvSkip. Robolectric only records started activities, so the next one is built
 * and set up by hand from the recorded intent. show() measures, lays out and draws a view tree
 * into a bitmap, and texts() walks the same tree to print what is visible.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mobile.ftfx_xatrjych.view.CustomItemView
import com.shehuan.nicedialog.BaseNiceDialog
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer
import java.io.File

/**
 * The README's start command (`mvn -q test -Dtest=StartScreens`): starts the backend stand-in on the
 * shipped config's address (127.0.0.1:18080), launches the manifest's launcher activity and
 * follows the app to the main screen with real threads, printing what each screen shows and writing
 * a PNG of each to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedWebView::class], qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreens {
    @Test
    fun launchToMainScreen() {
        // A fixed port, not 0, so the app reaches this server without any change to its config.
        val server = BackendServer.start(18080)
        println("Backend stand-in at ${server.baseUrl()}")
        // The finally block stops the server even when a step fails, so port 18080 is free for the
        // next run.
        try {
            val app = RuntimeEnvironment.getApplication()
            // The class comes from the manifest's launch intent rather than a name written here,
            // so the test follows whichever activity the manifest declares.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(launch.component!!.className) as Class<Activity>
            val splash = Robolectric.buildActivity(cls, launch).setup().get() as FragmentActivity
            // Yields the dialog's view if a BaseNiceDialog fragment has one, otherwise the next
            // started intent. peek leaves that intent queued for the nextStartedActivity call
            // below.
            val update = waitFor {
                splash.supportFragmentManager.fragments.filterIsInstance<BaseNiceDialog>().firstOrNull()?.view
                    ?: shadowOf(splash).peekNextStartedActivity()
            }
            show("splash", splash.window.decorView, true)
            (update as? View)?.let {
                show("update dialog", it.rootView)
                it.findViewById<View>(R.id.tvSkip)!!.performClick()
            }
            // Takes the intent off the queue. With no dialog this is the same intent that was
            // peeked above.
            val next = waitFor { shadowOf(splash).nextStartedActivity }!!
            val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // Null if no showing popup appears within 15 s, in which case the global dialog is
            // simply not captured.
            val popup = waitFor { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
            // The lambda always answers null, so this only runs the looper for 3 s, giving the
            // main screen time to load before it is drawn.
            waitFor(3000) { null }
            show("main", main.window.decorView, true)
            popup?.let { show("global dialog", it.contentView.rootView) }
            assertTrue(main is MainActivity)
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper until value() answers non-null, or ms pass. */
    private fun <T> waitFor(ms: Long = 15000, value: () -> T?): T? {
        // Idles first, then polls every 50 ms. On timeout it returns null rather than failing, and
        // callers decide what that means.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Prints the visible texts of a screen (full: 1080x1920) or a dialog (1080 wide) and writes its PNG. */
    private fun show(name: String, root: View, full: Boolean = false) {
        // Width is exactly 1080 px. A full screen is also exactly 1920 px high, while a dialog may
        // use up to 1920 px and keeps its own height.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(1920, if (full) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bmp = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // Spaces become underscores, so "update dialog" is written as update_dialog.png; mkdirs
        // creates target/screens on first use.
        val out = File("target/screens/${name.replace(' ', '_')}.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: ${texts(root).joinToString(" | ")}")
        println("   PNG ${out.absolutePath} (${bmp.width}x${bmp.height})")
    }

    private fun texts(v: View): List<String> = when {
        // A hidden view, or one wholly outside the visible area, adds nothing, and neither do its
        // children.
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        // Tested before the TextView and ViewGroup cases, so a tab gives one entry with its title
        // instead of its inner texts.
        v is CustomItemView -> listOf("tab ${v.title}" + if (checked(v)) " [selected]" else "")
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A tab counts as selected when the ImageView inside its first child holds the very object
     * selectedDrawable. This depends on that nesting of child views.
     */
    private fun checked(tab: CustomItemView) = ((tab.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable === tab.selectedDrawable
}
