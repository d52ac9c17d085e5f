/*
 * Tests the feedback screen that the player's error view opens, driving it through its real views
 * against the harness's in-process backend. Each submit test types a message and taps submit, then
 * polls the backend's "playreport" records until the report arrives. One test picks a screenshot
 * first: it answers the file-pick request with a cached file and expects the file's bytes in the
 * report. Another stops the backend before submitting and expects a failure toast while the screen
 * stays open.
 */
package com.mobile.ftfx_xatrjych.ui.play

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Base64

/** FeedbackActivity as the player's error view starts it. */
class PlayFeedbackActivityTest : PlayHarness() {
    /**
     * Built straight from a plain intent with no extras, so these tests do not depend on first
     * opening the player.
     */
    private fun feedback(): FeedbackActivity = Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java)).setup().get()

    @Test
    fun theErrorViewStartsIt() {
        val a = open(3)
        a.findViewById<View>(R.id.ev_btn_feedback).performClick()
        // nextStartedActivity takes the recorded intent off Robolectric's queue, so the error
        // button's click must be the only start before this check.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun sendsAReportWithoutAScreenshot() {
        val f = feedback()
        f.findViewById<EditText>(R.id.ev_meeage).setText("没有声音")
        f.findViewById<View>(R.id.btnSubmit).performClick()
        // The upload runs off the main thread, so the record is polled for instead of read at
        // once; size == 1 also fails if a click sends the report twice.
        waitUntil("report stored") { server.records("playreport").size == 1 }
        assertEquals("没有声音", server.records("playreport")[0]["content"].asString)
        // With no screenshot chosen, the report must carry no "image" key at all, not even an
        // empty one.
        assertFalse(server.records("playreport")[0].has("image"))
        waitUntil("finished") { f.isFinishing }
        assertEquals("提交成功", toast())
    }

    @Test
    fun sendsAReportWithThePickedScreenshot() {
        val f = feedback()
        f.findViewById<View>(R.id.btnScreenshot).performClick()
        val pick = shadowOf(f).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Four known bytes let the test compare the decoded upload exactly; the file sits in the
        // cache directory so a file Uri can reach it.
        val shot = File(app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Answers the pick request with RESULT_OK and a file Uri, as a picker would.
        shadowOf(f).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        assertTrue(f.isChooseScreenShot)
        f.findViewById<EditText>(R.id.ev_meeage).setText("花屏")
        f.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("report stored") { server.records("playreport").size == 1 }
        val r = server.records("playreport")[0]
        assertEquals("花屏", r["content"].asString)
        assertEquals("shot.png", r["image_name"].asString)
        // The image travels as Base64 text, so decoding it must give back exactly the four bytes
        // written above.
        assertEquals(listOf<Byte>(1, 2, 3, 4), Base64.getDecoder().decode(r["image"].asString).toList())
    }

    @Test
    fun showsTheFailureToastWhenTheBackendRefuses() {
        val f = feedback()
        // Stopped before the click, so the submit request cannot connect and the error path runs.
        server.stop()
        f.findViewById<EditText>(R.id.ev_meeage).setText("没有声音")
        f.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("failure toast") { toast() == "提交失败，请稍后再试" }
        // On failure the screen must stay open so the user can try again.
        assertFalse(f.isFinishing)
    }
}
