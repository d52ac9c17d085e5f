/*
 * Tests the speed dialog and an offline round trip of an episode. The download test makes the
 * detail screen start DownloadService, runs that service itself, and polls M3U8Downloader until
 * the episode counts as downloaded. It then stops the backend and opens the episode from the
 * download list. The replay must come from a loopback address, which the test shows serves the
 * playlist and a segment. Each step depends on the one before, so the checks must stay in this
 * order.
 */
package com.mobile.ftfx_xatrjych.ui.play

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingManageActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseSpeedDialog
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import xyz.doikki.videoplayer.player.VideoView
import java.net.URL

class PlayOfflineTest : PlayHarness() {
    private fun clickItem(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun theSpeedDialogChangesTheSpeed() {
        val a = open(3)
        // Waits for playing so the speed is set on a running player, not one still preparing.
        waitUntil("playing") { player(a).currentPlayState == VideoView.STATE_PLAYING }
        a.findViewById<View>(R.id.vc_btn_speed).performClick()
        val dialog = ShadowDialog.getLatestDialog() as EpisodesChooseSpeedDialog
        dialog.findViewById<View>(R.id.tv_02).performClick() // 1.5X
        // The delta of 0 demands exactly 1.5.
        assertEquals(1.5f, player(a).speed, 0f)
        assertTrue(!dialog.isShowing)
        // (the clock is not moved on from here: DKPlayer's progress loop re-posts itself at 0 ms
        // delay at fractional speeds, which only ends when real time passes)
    }

    @Test
    fun anEpisodeDownloadsAndPlaysOfflineThroughTheLocalServer() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val a = open(3)
        val url = server.baseUrl() + "/media/v.m3u8?e=1"
        a.recyclerViewHeader.findViewById<View>(R.id.btndownload).performClick()
        // The dialog appears only after an asynchronous step, so it is polled for instead of read
        // at once.
        waitUntil("download dialog") { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's episode list binds no rows until laid out, and clickItem needs the first
        // row bound.
        layout(dialog.window!!.decorView)
        clickItem(dialog.findViewById(R.id.episodes_list), 0)
        // Robolectric records started services without running them, so the test takes the intent
        // and runs it below.
        val start = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, start.component!!.className)
        // The service gets the same address the online player uses for episode 1, which is also
        // the key checked with isDownloaded.
        assertEquals(url, start.getStringExtra("download_url"))
        // Runs the service's create and start command itself, with the recorded intent, flags 0
        // and start id 1.
        Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        waitUntil("downloaded") { M3U8Downloader.getInstance().isDownloaded(url) }
        server.stop() // offline from here on

        // A new list screen over the same downloader state shows the finished download as its
        // first row.
        val list = Robolectric.buildActivity(DownLoadingManageActivity::class.java).setup().get()
        layout(list)
        clickItem(list.findViewById(R.id.rvDownload), 0)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, intent.component!!.className)
        val offline = Robolectric.buildActivity(VideoDisplayActivity::class.java, intent).setup().get()
        // The player must be given a loopback address on some port, not the backend's, while the
        // backend is down.
        waitUntil("playing offline") { url(offline)?.startsWith("http://127.0.0.1:") == true && player(offline).currentPlayState == VideoView.STATE_PLAYING }
        val local = url(offline)!!
        assertTrue(!local.startsWith(server.baseUrl()))
        // the local server answers with the downloaded playlist and its segments
        val playlist = URL(local).readText()
        assertTrue(playlist.startsWith("#EXTM3U"))
        // The first non-blank line that does not start with # is the first segment entry.
        val segment = playlist.lines().first { it.isNotBlank() && !it.startsWith("#") }
        // The entry may be relative, so it is resolved against the playlist's own address before
        // fetching.
        assertTrue(URL(URL(local), segment).readBytes().isNotEmpty())
    }
}
