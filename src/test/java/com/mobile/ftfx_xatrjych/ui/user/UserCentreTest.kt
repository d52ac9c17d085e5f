/*
 * Walks the user centre's screens against the backend through UserCentreHarness. It covers user
 * info and VIP state, the feedback and proxy popups, the reward ad entry, VIP and promote codes,
 * binding email and phone, watch records, settings and downloads. Most tests open a screen with
 * launch, which taps a user-centre entry and builds the activity from the intent that entry sent.
 * They then act on its views and use waitUntil for toasts, finishing screens or backend records.
 * Results are checked both on screen and at the backend, through details, post or server.records.
 */
package com.mobile.ftfx_xatrjych.ui.user

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.ftfx_xatrjych.cacheSetting
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.M3U8DownloaderConfig
import com.mobile.ftfx_xatrjych.ui.activity.BindPromoteCodeActivity
import com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity
import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingManageActivity
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.WatchRecordActivity
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Date

class UserCentreTest : UserCentreHarness() {
    /**
     * Milliseconds in one day, used to place VIP end times a set number of days ahead of the real
     * clock.
     */
    private val day = 24 * 3600 * 1000L

    @Test
    fun nameAndVipStateComeFromTheBackend() {
        val (host, _) = userCentre()
        // The name is the one the harness's preregistered user was given and stored as login info.
        assertEquals("账号 " + user["name"].asString, text(host, R.id.tvUserName))
        // A freshly preregistered user is not VIP, so the type and the end text show the non-VIP
        // values.
        assertEquals("普通用户", text(host, R.id.tvUserType))
        assertEquals("立即购买VIP", text(host, R.id.tvVipEndTime))
        assertEquals("我的收藏", text(host, R.id.tvMenuCollect))
        // the server makes the user VIP; a refresh of the user centre shows it
        val end = System.currentTimeMillis() + 30 * day
        server.registerVipCode("gift30", end)
        // Activation goes straight to the backend. The app learns of it only when UserLoginEvent
        // makes the user centre reload the user.
        post("/api/v2/vip/active", """{"code":"gift30"}""")
        EventBus.getDefault().post(UserLoginEvent())
        waitUntil("VIP shown") { text(host, R.id.tvUserType) == "VIP会员" }
        // After the reload, the end time is shown, stored in UserPrefsUtils and makes
        // AppConstant.isVip true.
        assertEquals(UserFragment.vipEndText(end), text(host, R.id.tvVipEndTime))
        assertEquals(end, UserPrefsUtils.getVipEndTime())
        assertTrue(AppConstant.isVip())
    }

    @Test
    fun feedbackPopupSendsThroughSendFeedbackAndLoggedOutCoverShowsTheLoginTip() {
        val (host, fragment) = userCentre()
        // The message entry opens the popup held in fragment.popupWindow. tv_01 picks a preset
        // reason, and the typed text is added to it.
        host.findViewById<android.view.View>(R.id.liner_message).performClick()
        val popup = fragment.popupWindow!!.contentView
        popup.findViewById<TextView>(R.id.tv_01).performClick()
        popup.findViewById<EditText>(R.id.ev_meeage).setText("黑屏")
        popup.findViewById<TextView>(R.id.tv_finish).performClick()
        waitUntil("feedback stored") { server.records("feedback").isNotEmpty() }
        // The stored content is the chosen reason, then ",+", then the typed text, in one
        // gbook_content field.
        assertEquals("无法播放,+黑屏", server.records("feedback")[0]["gbook_content"].asString)

        // Empty login info acts as logged out. A tap on the cover then shows the login tip as a
        // NiceDialog among the child fragments.
        UserPrefsUtils.putLoginInfo("{}")
        host.findViewById<android.view.View>(R.id.ivUserCover).performClick()
        waitUntil("login tip") { fragment.childFragmentManager.fragments.any { it is com.shehuan.nicedialog.NiceDialog } }

        // the proxy popup: a link that no installed app takes leaves it open, and its page
        // finishing after the user centre has gone shows nothing
        server.cacheSetting(app)
        // The proxy button reuses the same popupWindow, retitled; waitUntil checks its title.
        host.findViewById<android.view.View>(R.id.btnProxy).performClick()
        waitUntil("proxy popup") { fragment.popupWindow!!.contentView.findViewById<TextView>(R.id.tv_dialogtitle).text.toString() == "代理合作" }
        val web = fragment.popupWindow!!.contentView.findViewById<WebView>(R.id.wb_view)
        // With checkActivities(true), Robolectric makes starting an activity fail when nothing
        // resolves the intent, so the nosuchapp link finds no app.
        shadowOf(app).checkActivities(true)
        // True means the WebView does not load the link itself, even though no app took it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "nosuchapp://page"))
        // Removing the fragment first makes onPageFinished run after the user centre is gone. The
        // popup must then not be showing.
        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(web).webViewClient.onPageFinished(web, null)
        assertFalse(fragment.popupWindow!!.isShowing)
    }

    @Test
    fun rewardAdEntryGoesThroughTheAdStandInAndGrantsNothing() {
        // Sets the ad id for the JLSP slot before the user centre opens. The request gets no fill,
        // shows a toast and leaves the user non-VIP.
        com.mobile.ftfx_xatrjych.common.App.ads["JLSP"] = "jl1"
        val (host, _) = userCentre()
        host.findViewById<android.view.View>(R.id.btnBuyVipv1).performClick()
        waitUntil("no-fill toast") { toast() == "暂无广告，请稍后再试" }
        assertFalse(AppConstant.isVip())
    }

    @Test
    fun refusedVipCodeShowsTheRefusalAndChangesNothing() {
        // An unregistered code is refused with a toast. The screen stays open.
        val screen = launch(R.id.liner_vip, ExchangeVipActivity::class.java)
        screen.findViewById<EditText>(R.id.etActiveCode).setText("nosuch1")
        screen.findViewById<TextView>(R.id.tvActive).performClick()
        waitUntil("refusal") { toast() == "激活码无效" }
        assertFalse(screen.isFinishing)
        // 0 means no VIP end time has been stored.
        assertEquals(0L, UserPrefsUtils.getVipEndTime())
        assertFalse(AppConstant.isVip())
    }

    @Test
    fun registeredVipCodeMakesTheUserVipWithItsEndDate() {
        val end = System.currentTimeMillis() + 90 * day
        // The server accepts vip90days only after it is registered with this end time.
        server.registerVipCode("vip90days", end)
        // iv_vip_01 is a second entry that opens the same exchange screen.
        val screen = launch(R.id.iv_vip_01, ExchangeVipActivity::class.java)
        screen.findViewById<EditText>(R.id.etActiveCode).setText("vip90days")
        screen.findViewById<TextView>(R.id.tvActive).performClick()
        // The screen finishing is the sign the code was accepted.
        waitUntil("accepted") { screen.isFinishing }
        assertEquals(end, UserPrefsUtils.getVipEndTime())
        // Acceptance is checked in the stored login info, in the app's VIP state and in the
        // backend's own user details.
        assertTrue(UserPrefsUtils.getLoginInfo().enable_user)
        assertTrue(AppConstant.isVip())
        assertTrue(details()["vip"].asBoolean)
    }

    @Test
    fun promoteCodeBinds() {
        // A second preregistered user supplies a valid invite code. Its records later list the
        // user who bound it.
        val inviter = preregister()
        val screen = launch(R.id.ll_invitation, BindPromoteCodeActivity::class.java)
        assertEquals("填写邀请码", text(screen, R.id.tv_top_title))
        // A code no user has is refused first, with the backend's message as the toast.
        screen.findViewById<EditText>(R.id.etPromoteCode).setText("ZZZZZZ")
        screen.findViewById<TextView>(R.id.tvBind).performClick()
        waitUntil("refusal") { toast() == "invalid code" }
        screen.findViewById<EditText>(R.id.etPromoteCode).setText(inviter["invite_code"].asString)
        screen.findViewById<TextView>(R.id.tvBind).performClick()
        waitUntil("bound") { screen.isFinishing }
        // Read with the inviter's token, the recommend records name the bound user first.
        val records = post("/api/v2/user/recommend/records", "{}", inviter["token"].asString)
        assertEquals(user["name"].asString, records["result"].asJsonObject["rows"].asJsonArray[0].asJsonObject["name"].asString)
    }

    @Test
    fun binddutyTypesBindEmailInviterCodeAndPhone() {
        // llcompany starts BinddutyActivity with KEY_ENTER_TYPE 2. The one activity serves three
        // entries, told apart by this extra and shown in its title.
        val email = launch(R.id.llcompany, BinddutyActivity::class.java)
        assertEquals("2", email.intent.getStringExtra("KEY_ENTER_TYPE"))
        assertEquals("绑定邮箱", text(email, R.id.tv_top_title))
        email.findViewById<EditText>(R.id.etBindValue).setText("me@example.org")
        email.findViewById<TextView>(R.id.tvBind).performClick()
        waitUntil("email bound") { email.isFinishing }
        assertEquals("me@example.org", details()["email"].asString)

        // The invite-code entry is only checked for its title.
        assertEquals("绑定邀请码", text(launch(R.id.llBindfavo, BinddutyActivity::class.java), R.id.tv_top_title))

        val phone = launch(R.id.llBinduser, BinddutyActivity::class.java)
        assertEquals("绑定手机号", text(phone, R.id.tv_top_title))
        phone.findViewById<EditText>(R.id.etBindValue).setText("13800138000")
        phone.findViewById<TextView>(R.id.tvBind).performClick()
        waitUntil("phone bound") { phone.isFinishing }
        // The bound phone number is read back from the backend as tel.
        assertEquals("13800138000", details()["tel"].asString)
    }

    @Test
    fun watchRecordsListNewestFirstAndReopenTheVideo() {
        val box = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        // These rows feed the progress line: episode 2 with 65,000 ms watched, that is 1 minute 5
        // seconds, shown as 1:05.
        box.put(VideoHistoryEntity(0, 1, "星海归途", "c", 65_000, 3_600_000, "/media/p.gif", Date(1_000), 2, "u1", "", ""))
        box.put(VideoHistoryEntity(0, 2, "城市之光", "c", 5_000, 3_600_000, "/media/p.gif", Date(9_000), 1, "u2", "", ""))
        // Records are listed newest first: Date(9_000) is later than Date(1_000), so video 2 is at
        // position 0.
        val screen = launch(R.id.ll_watch_the_record, WatchRecordActivity::class.java)
        layout(screen)
        val rv = screen.findViewById<RecyclerView>(R.id.rvRecord)
        assertEquals(2, rv.adapter!!.itemCount)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("城市之光", first.findViewById<TextView>(R.id.tvName).text.toString())
        val second = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("第2集 观看至 1:05", second.findViewById<TextView>(R.id.tvProgress).text.toString())
        // Tapping the older record reopens its video, id 1.
        second.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, next.component!!.className)
        assertEquals(1L, next.getLongExtra("VIDEO_ID", 0))
    }

    @Test
    fun settingsShowAccountVipAndClearTheImageCache() {
        val screen = launch(R.id.ll_account, UserSettingActivity::class.java)
        // Settings show the same account name and non-VIP end text as the user centre.
        assertEquals("账号 " + user["name"].asString, text(screen, R.id.tvAccount))
        assertEquals("立即购买VIP", text(screen, R.id.tvVipEnd))
        assertTrue(text(screen, R.id.tvVersion).startsWith("版本号 v"))
        // Clearing the image cache ends with a confirming toast, waited for because it can arrive
        // after a looper pass.
        screen.findViewById<TextView>(R.id.tvClearCache).performClick()
        waitUntil("cleared") { toast() == "缓存已清除" }
    }

    @Test
    fun downloadsShowProgressAndAFinishedOnePlaysOffline() {
        // The downloader's config is built with the app context before any download is started.
        M3U8DownloaderConfig.build(app)
        val done = server.baseUrl() + "/media/v.m3u8"
        val pending = server.baseUrl() + "/media/none.m3u8"
        // Only done is downloaded. pending points at a playlist that is never fetched, so it stays
        // at 0 segments.
        M3U8Downloader.getInstance().download(done)
        DownLoadingUtil.saveDownloadHistory(app, DownModule("第2集", 1, pending, "城市之光", 2))
        // Both entries are saved to the download history; the finished one, saved second, is shown
        // at position 0.
        DownLoadingUtil.saveDownloadHistory(app, DownModule("第1集", 0, done, "星海归途", 1))
        val screen = launch(R.id.ll_download, DownLoadingManageActivity::class.java)
        layout(screen)
        val rv = screen.findViewById<RecyclerView>(R.id.rvDownload)
        val finished = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("已完成", finished.findViewById<TextView>(R.id.tvProgress).text.toString())
        val loading = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("下载中 已下载0段", loading.findViewById<TextView>(R.id.tvProgress).text.toString())
        // A finished download opens the player with its URL passed under both download_url and
        // play_url.
        finished.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, next.component!!.className)
        assertEquals(done, next.getStringExtra("download_url"))
        assertEquals(done, next.getStringExtra("play_url"))
    }
}
