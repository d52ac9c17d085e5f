/*
 * Checks user-centre rules on top of UserCentreHarness. It covers the activation code field's
 * filter and its empty-code refusal, and the end text from UserFragment.vipEndText. It also covers
 * the collected-stars list: paging, retrying a failed load more, event-bus updates and opening a
 * star's detail. The stars test seeds collections through post before opening the user centre. It
 * then reads SmartRefreshLayout's private fields by reflection to check its no-more-data flag and
 * to fire its refresh and load-more listeners without gestures.
 */
package com.mobile.ftfx_xatrjych.ui.user

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.events.CollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectStarEvent
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.serveApp
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.mobile.ftfx_xatrjych.ui.adapter.StarAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.CollectStarFragment
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wy.ftfx_xatrjych.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale

class UserCentreRulesTest : UserCentreHarness() {

    @Test
    fun codeFieldKeepsOnlyLowercaseLettersAndDigitsAndRefusesEmpty() {
        // launch follows the liner_vip entry from the user centre, so the screen gets the intent
        // the app itself sends.
        val screen = launch(R.id.liner_vip, ExchangeVipActivity::class.java)
        val field = screen.findViewById<EditText>(R.id.etActiveCode)
        // The filter drops uppercase letters, the dash, the space and the underscore: "Ab-1c X9_z"
        // keeps only b, 1, c, 9 and z.
        field.setText("Ab-1c X9_z")
        assertEquals("b1c9z", field.text.toString())
        field.setText("")
        // The empty-code refusal arrives as a toast, possibly after a looper pass, hence
        // waitUntil. The screen must stay open.
        screen.findViewById<View>(R.id.tvActive).performClick()
        waitUntil("empty code refused") { toast() == "请输入激活码" }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun vipEndDateIsShownOnlyWhileAhead() {
        // A fixed now keeps the result independent of the real clock.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2026-12-12 10:00")!!.time
        // An end time 30 days after now is ahead, so the text carries that day's date.
        assertEquals("VIP到期 2027-01-11", UserFragment.vipEndText(now + 30L * 24 * 3600 * 1000, now))
        // An end equal to now, or 0 for none, is not ahead, so the purchase prompt is shown
        // instead of a date.
        assertEquals("立即购买VIP", UserFragment.vipEndText(now, now))
        assertEquals("立即购买VIP", UserFragment.vipEndText(0, now))
    }

    @Test
    fun collectedStarsListPageAndFollowCollectAndUncollect() {
        // Stars 1 to 3 are collected in that order with type mx. The list, newest first, then
        // reads 3, 2, 1.
        for (id in 1..3) post("/api/v2/collect/video/$id", """{"type":"mx"}""")
        val (host, _) = userCentre()
        host.findViewById<View>(R.id.ll_collect).performClick()
        // The ll_collect tap adds CollectStarFragment to the host's fragment manager; the test
        // finds it there rather than keeping a reference from the click.
        waitUntil("collection shown") { host.supportFragmentManager.fragments.any { it is CollectStarFragment } }
        val fragment = host.supportFragmentManager.fragments.first { it is CollectStarFragment } as CollectStarFragment
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rvCollectStar)
        val adapter = rv.adapter as StarAdapter
        waitUntil("three stars") { adapter.itemCount == 3 }
        assertEquals(listOf(3L, 2L, 1L), adapter.data.map { it.id })
        val srl = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        waitUntil("a short page ends the list") { noMoreData(srl) }

        // pages of two: refresh gives a full page (more may follow), load more the short last page
        CollectStarFragment::class.java.getDeclaredField("pageSize").apply { isAccessible = true }.setInt(fragment, 2)
        // Calling the stored refresh listener runs the fragment's refresh as a pull would, now
        // with pageSize 2. Two of the three rows make a full page, so the no-more-data flag is
        // cleared.
        listener<OnRefreshListener>(srl, "mRefreshListener").onRefresh(srl)
        waitUntil("first page") { adapter.itemCount == 2 && !noMoreData(srl) }
        // a load more that fails asks for the same page the next time
        AppConstant.serverAdress = "http://127.0.0.1:1"
        // Resetting first keeps toast() null until the failed request's toast appears.
        ShadowToast.reset()
        listener<OnLoadMoreListener>(srl, "mLoadMoreListener").onLoadMore(srl)
        waitUntil("failed load more") { toast() != null }
        // serveApp is called again before the retry, which then reaches the backend.
        server.serveApp()
        listener<OnLoadMoreListener>(srl, "mLoadMoreListener").onLoadMore(srl)
        // The retry asks for the same second page. With pages of two, it holds the one remaining
        // row: 2 + 1 = 3 items. Being short, it ends the list.
        waitUntil("second page") { adapter.itemCount == 3 && noMoreData(srl) }
        // Every row loaded from the collection is marked as collected.
        assertTrue(adapter.data.all { it.isCollect })

        EventBus.getDefault().post(CollectStarEvent(StarListBean.Row(4, "新星", "", true)))
        // Posting the same CollectStarEvent twice adds star 4 only once, at the end of the list.
        EventBus.getDefault().post(CollectStarEvent(StarListBean.Row(4, "新星", "", true)))
        assertEquals(listOf(3L, 2L, 1L, 4L), adapter.data.map { it.id })
        // Removal goes by id: this row's other fields differ from the loaded star 2, yet it is
        // removed.
        EventBus.getDefault().post(UnCollectStarEvent(StarListBean.Row(2, "", "", false)))
        assertEquals(listOf(3L, 1L, 4L), adapter.data.map { it.id })
        EventBus.getDefault().post(UserLoginEvent()) // a login reloads the list from its first page
        // pageSize is still 2, so the reload shows only the newest two, 3 and 2.
        waitUntil("first page again") { adapter.data.map { it.id } == listOf(3L, 2L) }

        // Layout gives rv its holders. The click goes to the cover image inside the item, not to
        // the item view.
        layout(host)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivStarCover).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(StarDetailActivity::class.java.name, next.component!!.className)
        // The star's name travels under the STAR_NAME extra.
        assertEquals(adapter.data[0].name, next.getStringExtra("STAR_NAME"))
    }

    /**
     * Reads SmartRefreshLayout's private mFooterNoMoreData flag, true once the list has been
     * marked as having no further pages.
     */
    private fun noMoreData(srl: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(srl)

    /**
     * Fetches a listener the layout keeps in a private field, so the test can fire refresh or load
     * more directly. The cast to T is unchecked, so a wrong type fails only where the result is
     * used.
     */
    private fun <T> listener(srl: SmartRefreshLayout, field: String): T =
        @Suppress("UNCHECKED_CAST")
        (SmartRefreshLayout::class.java.getDeclaredField(field).apply { isAccessible = true }.get(srl) as T)
}
