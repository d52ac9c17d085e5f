/*
 * Tests the detail and play screen for video 3 as the app opens it, against the backend's shipped
 * data. The tests check the shown detail, switching episodes and lines, and how a parsed line
 * resolves its codes through the configured gjs rules, with edited backend data for the fallback
 * cases. Collecting, rating, feedback and the guess-you-like batch are checked through their
 * buttons, popups and toasts. Their effects are confirmed in the backend's stored records or, for
 * collecting, by asking its collect list directly. Every check that waits on the network goes
 * through waitUntil.
 */
package com.mobile.ftfx_xatrjych.ui.play

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.idlestar.ratingstar.RatingStarView
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import xyz.doikki.videoplayer.player.VideoView

/** What the detail and play screen does, each checked through the screen as the app starts it. */
class PlayTest : PlayHarness() {
    /**
     * Reads from the list's header view, where the detail fields sit, not from the activity's
     * root.
     */
    private fun text(a: VideoDisplayActivity, id: Int) = a.recyclerViewHeader.findViewById<TextView>(id).text.toString()

    private fun clickItem(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun playing(a: VideoDisplayActivity, url: String) {
        waitUntil("playing $url") { url(a) == url && player(a).currentPlayState == VideoView.STATE_PLAYING }
    }

    @Test
    fun videoOpensWithItsDetail() {
        val a = open(3)
        assertEquals("长街小事", text(a, R.id.tvVideoName))
        assertEquals("8.8分", text(a, R.id.tvScore))
        assertEquals("2022", text(a, R.id.year))
        assertEquals("大陆", text(a, R.id.area))
        // The actor field shows the list's bracketed toString form, while the adapter holds the
        // separate names.
        assertEquals("[苏晴, 白露]", text(a, R.id.tvActorName))
        assertEquals(listOf("苏晴", "白露"), a.actorAdapter.data.map { it.name })
        assertEquals(listOf("第1集", "第2集", "第3集"), a.episodesItemAdapter.data.map { it.text })
        // the first episode of the first line plays at once
        playing(a, server.baseUrl() + "/media/v.m3u8?e=1")
        // retrying from the error view plays the same direct source again
        a.findViewById<View>(R.id.ev_btn_retry).performClick()
        // The retry click puts the player back into preparing at once, before it plays again.
        assertEquals(VideoView.STATE_PREPARING, player(a).currentPlayState)
        playing(a, server.baseUrl() + "/media/v.m3u8?e=1")
    }

    @Test
    fun pickingAnEpisodePlaysItAndTheParsedLineResolvesItsUrl() {
        val a = open(3)
        // the ignored line "hide" gets no tab
        assertEquals(listOf("高清", "线路二"), a.videoTabsAdapter.data.map { it.name })
        clickItem(a.recyclerViewHeader.findViewById(R.id.episodes), 1)
        playing(a, server.baseUrl() + "/media/v.m3u8?e=2")
        // The picked episode is marked selected in the adapter.
        assertTrue(a.episodesItemAdapter.data[1].isSelect)
        // line 2 (key jxp) holds codes; its gjs rule resolves them through /parse with its headers
        clickItem(a.recyclerViewHeader.findViewById(R.id.recycler_tab), 1)
        playing(a, server.baseUrl() + "/media/v.m3u8?e=2")
        // The Referer comes from the parse rule's headers, so this holds only while the parsed
        // line is playing.
        assertEquals(server.baseUrl() + "/", headers(a)!!["Referer"])
        // After switching lines the adapter holds the raw codes, not resolved addresses.
        assertEquals(listOf("jx3-1", "jx3-2", "jx3-3"), a.episodesItemAdapter.data.map { it.play_url })
        clickItem(a.recyclerViewHeader.findViewById(R.id.episodes), 2)
        playing(a, server.baseUrl() + "/media/v.m3u8?e=3")
    }

    @Test
    fun getPlayUrlTriesTheNextParseRuleAndFallsBackToTheRawUrl() {
        restartBackend { data ->
            val gjs = data.getAsJsonObject("setting").getAsJsonArray("gjs")
            // The first rule keeps its other settings but points at a path the backend answers
            // with 404.
            val broken = gjs[0].deepCopy().asJsonObject.apply { addProperty("url", "{base}/nothing?url=") }
            // That broken rule also loses its headers, and the untouched first rule from the
            // shipped data is added second.
            gjs.set(0, broken.deepCopy().asJsonObject.apply { add("headers", JsonArray()) })
            gjs.add(JsonParser.parseString(File("stubs/server/data/data.json").readText()).asJsonObject
                .getAsJsonObject("setting").getAsJsonArray("gjs")[0])
        }
        var a = open(3)
        clickItem(a.recyclerViewHeader.findViewById(R.id.recycler_tab), 1)
        // the first rule answers 404, the second resolves the code
        playing(a, server.baseUrl() + "/media/v.m3u8?e=1")
        // Finished so the second part starts from a fresh screen against the restarted backend.
        a.finish()

        restartBackend { data ->
            data.getAsJsonObject("setting").getAsJsonArray("gjs")[0].asJsonObject.addProperty("url", "{base}/nothing?url=")
        }
        a = open(3)
        clickItem(a.recyclerViewHeader.findViewById(R.id.recycler_tab), 1)
        // no rule resolves it: the raw code is handed to the player
        playing(a, "jx3-1")
    }

    @Test
    fun ignoredAndParsedPlayerRules() {
        val a = open(3)
        val detail = a.playersSelect
        // The detail lists three players in this order, including "hide".
        assertEquals(listOf("m3u8", "jxp", "hide"), detail.map { it.key })
        assertEquals(listOf("m3u8", "jxp"), a.getNotIgnorePlayer(detail).map { it.key })
        // needJiexi is private, so it is found and called by reflection; first throws if no method
        // has that name.
        val needJiexi = VideoDisplayActivity::class.java.declaredMethods.first { it.name == "needJiexi" }.apply { isAccessible = true }
        // Only the jxp line needs parsing; the m3u8 line and the ignored one do not.
        assertEquals(listOf(false, true, false), detail.map { needJiexi.invoke(a, it) })
    }

    private val http = OkHttpClient()

    /**
     * Asks the backend's collect list directly with an empty JSON POST and returns the ids of its
     * rows.
     */
    private fun collected(): List<Long> {
        val body = RequestBody.create(MediaType.parse("application/json"), "{}")
        // use closes the response once the ids are read.
        http.newCall(Request.Builder().url(server.baseUrl() + "/api/v2/collect/videos").post(body).build()).execute().use {
            val rows = JsonParser.parseString(it.body()!!.string()).asJsonObject.getAsJsonObject("result").getAsJsonArray("rows")
            return rows.map { r -> r.asJsonObject["id"].asLong }
        }
    }

    @Test
    fun collectAndUncollectReachTheBackend() {
        val a = open(3)
        val like = a.recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike)
        assertFalse(like.isChecked)
        like.performClick()
        // Polls the backend until video 3 is the only collected id, so an earlier collection left
        // behind would also fail this.
        waitUntil("collected") { collected() == listOf(3L) }
        waitUntil("toast") { toast() == "收藏成功" }
        assertTrue(like.isChecked)
        like.performClick()
        // Uncollecting must leave the backend list empty, not just the checkbox cleared.
        waitUntil("uncollected") { collected().isEmpty() }
        waitUntil("toast") { toast() == "取消收藏" }
        assertFalse(like.isChecked)
    }

    @Test
    fun aRatingIsSentAndTheScoreChanges() {
        val a = open(3)
        a.recyclerViewHeader.findViewById<View>(R.id.tv_scoreall).performClick()
        val view = popup().contentView
        // One star set here reaches the backend as a score of 2.0, as the checks below expect.
        view.findViewById<RatingStarView>(R.id.ratingStarView).setRating(1f)
        view.findViewById<View>(R.id.tv_submit).performClick()
        // The rating is sent asynchronously, so the stored record is polled for.
        waitUntil("rating stored") { server.records("rating").size == 1 }
        val r = server.records("rating")[0]
        assertEquals(3L, r["id"].asLong)
        assertEquals(2.0, r["score"].asDouble, 0.0)
        assertEquals("感谢您的参与，评分成功！", toast())
        a.finish()
        // (8.8 * 30 + 2) / 31
        assertEquals("8.6分", text(open(3), R.id.tvScore))
    }

    @Test
    fun feedbackFromThePopupIsStored() {
        val a = open(3)
        a.recyclerViewHeader.findViewById<View>(R.id.btnfeedback).performClick()
        val view = popup().contentView
        assertEquals("长街小事", view.findViewById<TextView>(R.id.tv_title).text.toString())
        // Picks the first preset reason, whose text is joined into the message below.
        view.findViewById<View>(R.id.tv_01).performClick()
        view.findViewById<EditText>(R.id.ev_meeage).setText("画面不动")
        view.findViewById<View>(R.id.tv_finish).performClick()
        waitUntil("feedback stored") { server.records("feedback").size == 1 }
        // The stored message joins id, name, line, episode, chosen reason and typed text with '+'.
        assertEquals("3+长街小事+高清+第1集+无法播放,+画面不动", server.records("feedback")[0]["gbook_content"].asString)
        waitUntil("toast") { toast() == "成功" }
    }

    @Test
    fun guessYouLikeShowsAnotherBatch() {
        val a = open(3)
        waitUntil("first batch") { a.mAdapter.data.isNotEmpty() }
        // The first batch is recorded by id so the next batch can be compared with it.
        val first = a.mAdapter.data.map { it.id }
        // Video 3 itself is never suggested in its own batch.
        assertFalse(first.contains(3L))
        a.recyclerViewHeader.findViewById<View>(R.id.btnChangeYouLike).performClick()
        // now asked with this video's type (2, series) and tags: the other series
        waitUntil("another batch") { a.mAdapter.data.map { it.id } == listOf(6L) }
        // Proves the second batch differs from the first instead of reloading it.
        assertTrue(first != listOf(6L))
    }
}
