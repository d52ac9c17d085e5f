/*
 * Tests the player screen's longer flows: saving and resuming the watch position, the trial-time
 * gate for a VIP video, casting to a TV, and saving the poster. The history test reads ObjectBox
 * rows for video 3 after a full teardown and reopens the screen to check the resume. The cast test
 * hands the screen's start request to SearchTvActivity and feeds that activity's result back. It
 * then checks the Lelink SDK's played-media list and the paused local player. Time-based checks
 * move the looper clock with play rather than waiting.
 */
package com.mobile.ftfx_xatrjych.ui.play

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.ui.activity.SearchTvActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesSavePhotoDialog
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.wy.ftfx_xatrjych.R
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import xyz.doikki.videoplayer.player.VideoView

class PlayMoreTest : PlayHarness() {
    /**
     * The !! fails the test when the row at that position was never laid out, which is why launch
     * lays views out twice.
     */
    private fun clickItem(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun playing(a: VideoDisplayActivity, url: String) =
        waitUntil("playing $url") { url(a) == url && player(a).currentPlayState == VideoView.STATE_PLAYING }

    /**
     * Filters on videoId 3 because every test here opens that video for history, so a duplicate
     * row for it shows up as more than one result.
     */
    private fun history(): List<VideoHistoryEntity> =
        ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java).query().equal(VideoHistoryEntity_.videoId, 3L).build().find()

    @Test
    fun theWatchPositionIsStoredAndResumedOnReopening() {
        var c = launch(3)
        clickItem(c.get().recyclerViewHeader.findViewById(R.id.episodes), 1)
        // Clicking index 1 picks the second episode, whose address ends in e=2.
        playing(c.get(), server.baseUrl() + "/media/v.m3u8?e=2")
        // Plays 90 s of looper time, so the stored position should be close to 90,000 ms.
        play(90_000)
        c.pause().stop().destroy()
        // inserted on leaving
        var h = history().single()
        assertEquals(2, h.episodes)
        assertEquals("长街小事", h.name)
        // The range allows up to one extra second of playback beyond the 90,000 ms moved on.
        assertTrue(h.historyDuration in 90_000L..91_000L)

        c = launch(3)
        val a = c.get()
        // The episode stored in history (2) is selected again, as index 1.
        assertTrue(a.episodesItemAdapter.data[1].isSelect)
        // "resumed at 01:30", shown until playing starts
        assertEquals("01:30", a.findViewById<TextView>(R.id.tv_time).text.toString())
        playing(a, server.baseUrl() + "/media/v.m3u8?e=2")
        assertEquals(View.GONE, a.findViewById<View>(R.id.linear_time).visibility)
        // Playback restarts from the stored position rather than from zero.
        assertTrue(player(a).currentPosition >= 90_000L)
        play(30_000)
        c.pause().stop().destroy()
        // updated, not added again
        h = history().single()
        // At least 90 s plus the 30 s just played, so at least 120,000 ms, and single() proves the
        // row was updated and not added again.
        assertTrue(h.historyDuration >= 120_000L)
    }

    @Test
    fun aVipVideoAnnouncesItsTryTimeAndAFreeOneDoesNot() {
        open(2) // points: a VIP video, trial allowed for try_time minutes
        assertEquals("当前视频试看5分钟", toast())
        // Cleared so the next check cannot see the toast from video 2.
        org.robolectric.shadows.ShadowToast.reset()
        open(1)
        assertNotEquals("当前视频试看5分钟", toast())
    }

    @Test
    fun aNonVipUserMeetsTheTryTimeGate() {
        val a = open(2) // a VIP video under the shipped config, which gates no video as such
        playing(a, server.baseUrl() + "/media/v.m3u8")
        // The VIP tip lives on the private controller field, reached by reflection because the
        // activity does not expose it.
        val tip = (VideoDisplayActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(a) as CustomController).llVipTip
        // Four minutes is still inside the five-minute trial the toast announces, so the tip must
        // stay hidden.
        play(4 * 60_000)
        assertEquals(View.GONE, tip.visibility)
        // 61 more seconds make 5 min 1 s in total, just past the trial.
        play(61_000)
        waitUntil("vip tip") { tip.visibility == View.VISIBLE }
        // Reaching the limit pauses the local player as well as showing the tip.
        assertEquals(VideoView.STATE_PAUSED, player(a).currentPlayState)
    }

    @Test
    fun theCastFlowReturnsTheStandInTvAndPlaysOnIt() {
        val a = open(3)
        playing(a, server.baseUrl() + "/media/v.m3u8?e=1")
        a.findViewById<ImageView>(R.id.iv_lecast).performClick()
        val search = shadowOf(a).nextStartedActivityForResult
        assertEquals(SearchTvActivity::class.java.name, search.intent.component!!.className)
        val tv = Robolectric.buildActivity(SearchTvActivity::class.java, search.intent).setup().get()
        layout(tv)
        val list = tv.findViewById<RecyclerView>(R.id.rv_tv_devices)
        assertEquals("Stand-in TV", (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title)).text.toString())
        clickItem(list, 0)
        assertTrue(tv.isFinishing)
        // 100 is the result code the TV list returns when a device is picked.
        assertEquals(100, shadowOf(tv).resultCode)
        val result = shadowOf(tv).resultIntent
        assertEquals("Stand-in TV", result.getParcelableExtra<LelinkServiceInfo>("lelinkServiceInfo")!!.name)
        // Counted before delivery because the SDK is a singleton whose list may already hold
        // entries, so only the growth by one is checked.
        val before = LelinkSourceSDK.getInstance().playedMedia.size
        // Delivering the picked device sends the current episode's address to the TV.
        shadowOf(a).receiveResult(search.intent, 100, result)
        val media = LelinkSourceSDK.getInstance().playedMedia
        assertEquals(before + 1, media.size)
        assertEquals(server.baseUrl() + "/media/v.m3u8?e=1", media.last().url)
        assertEquals(View.VISIBLE, a.projectionScreenTvView!!.visibility)
        // The local player pauses while the video plays on the TV.
        assertEquals(VideoView.STATE_PAUSED, player(a).currentPlayState)
    }

    @Test
    fun thePosterIsSaved() {
        // Granted first because saving writes a picture file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val a = open(3)
        a.recyclerViewHeader.findViewById<View>(R.id.btnShare).performClick()
        val dialog = ShadowDialog.getLatestDialog() as EpisodesSavePhotoDialog
        assertEquals("长街小事", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // Gives the dialog's views a real size before saving; the saved PNG is then checked to be
        // non-empty.
        layout(dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.linear_save).performClick()
        waitUntil("saved") { toast() == "保存成功" }
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // single() fails if none or more than one PNG was written.
        val png = dir.listFiles()!!.single { it.name.endsWith(".png") }
        assertTrue(png.length() > 0)
        assertFalse(dialog.isShowing)
    }
}
