/*
 * Drives the user profile tab: it shows login and VIP state, sends menu taps to other screens, and
 * opens web-content popups, a feedback form and a reward-video ad. initView wires the click
 * handlers and pull-to-refresh, and lazyLoad reads the id argument and calls initUserUI.
 * initUserUI either shows the buy-VIP prompt or asks the presenter for user info, whose answer
 * arrives in onGetUserInfoResult or onError, is saved to UserPrefsUtils and is then shown. The
 * disclaimer, proxy and feedback popups share the one popupWindow field, each new popup dismisses
 * the previous one first, and backgroundAlpha dims the host window while a web popup is open. A
 * UserLoginEvent on EventBus reruns initUserUI; the subscription starts in initView and ends in
 * onDestroy.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings.LayoutAlgorithm
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import xyz.doikki.videoplayer.player.VideoView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.UserPresenter
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.activity.BindPromoteCodeActivity
import com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity
import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingManageActivity
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.ui.activity.WatchRecordActivity
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.qubian.mob.QbManager
import com.qubian.mob.RewardPosition
import com.qubian.mob.config.QbRewardVideoConfig
import com.wy.ftfx_xatrjych.R
import com.yanzhenjie.permission.AndPermission

import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.find
import org.jetbrains.anko.support.v4.startActivity

/**
 * Implements UserView so the presenter, wired to it in injectComponent, can call back into the
 * fragment with user info, feedback results and errors.
 */
class UserFragment : BaseLazyMvpFragment<UserPresenter>(), UserView {

    /**
     * Shared by showPopupWindowV1, showPopupWindow and showFeedbackPopup, so at most one of their
     * popups is referenced at a time; the root touch listener of the web popups sets it back to
     * null.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Filled in lazyLoad from the ID argument, and left as "" when that key is missing.
     */
    var pageId: String = ""
    private var onJLSP = true

    private var onError = true
    val hashLoadsMap = HashMap<String, channelBean>()
    /**
     * loadAdsVideo looks up the key "quyouJLSP" here before it falls back to App.ads.
     */
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    /**
     * Parses the cached "AppConfig" JSON in the btnProxy handler.
     */
    var gson = Gson()
    override fun onResume() {
        super.onResume()
        // A missing cache entry becomes "", which the isEmpty check skips; a non-numeric cached
        // value would make toInt throw NumberFormatException.
        var watchIsNumber: String =
            ACache.get(activity).getAsString("watchIsNumber") ?: ""
        if (!TextUtils.isEmpty(watchIsNumber)) {
            var number = watchIsNumber.toInt()
        }
    }
    override fun initView() {
        // EventBus throws when an object that is already registered registers again, so the check
        // keeps a repeated initView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Labels are fetched by key through Utils.getTextResoure; only the five set below are put
        // on views here.
        val uc_fixed_share = Utils.getTextResoure("uc_fixed_share")
        val uc_kai_vip = Utils.getTextResoure("uc_kai_vip")
        val uc_proxy_tip = Utils.getTextResoure("uc_proxy_tip")
        val uc_shoucang = Utils.getTextResoure("uc_shoucang")
        val uc_history = Utils.getTextResoure("uc_history")
        val uc_order = Utils.getTextResoure("uc_order")
        val uc_kefu = Utils.getTextResoure("uc_kefu")
        val uc_list_account = Utils.getTextResoure("uc_list_account")
        val uc_list_prom = Utils.getTextResoure("uc_list_prom")
        val uc_list_pay_appeal = Utils.getTextResoure("uc_list_pay_appeal")
        val uc_get_vip = Utils.getTextResoure("uc_get_vip")
        // Both URLs are stored percent-encoded and are decoded as UTF-8, so "%2F" becomes "/"; a
        // malformed escape makes URLDecoder throw IllegalArgumentException.
        val uc_proxy_url = URLDecoder.decode(Utils.getTextResoure("uc_proxy_url"), "utf-8")
        val uc_kefu_url = URLDecoder.decode(Utils.getTextResoure("uc_kefu_url"), "utf-8")

        requireView().find<TextView>(R.id.tvMenuCollect).text=uc_shoucang
        requireView().find<TextView>(R.id.tvMenuHistory).text=uc_history
        requireView().find<TextView>(R.id.tvMenuOrder).text=uc_order
        requireView().find<TextView>(R.id.tvMenuInvitation).text=uc_list_prom
        requireView().find<TextView>(R.id.tvMenuShensu).text=uc_list_pay_appeal

        requireView().find<LinearLayout>(R.id.ll_collect).onClick {
            // The collection screen is added over android.R.id.content rather than replacing it,
            // and it goes on the back stack so Back pops it and shows this tab again.
            requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, CollectStarFragment()).addToBackStack(null).commit()
        }
        requireView().find<LinearLayout>(R.id.liner_message).onClick {
            showFeedbackPopup() }
        requireView().find<LinearLayout>(R.id.ll_jiaoliu).onClick {
        }
        requireView().find<LinearLayout>(R.id.liner_vip).onClick {
            startActivity<ExchangeVipActivity>()
        }
        requireView().find<LinearLayout>(R.id.iv_vip_01).onClick {
            startActivity<ExchangeVipActivity>()
        }
        requireView().find<LinearLayout>(R.id.ll_invitation).onClick {
            startActivity<BindPromoteCodeActivity>()
        }
        requireView().find<LinearLayout>(R.id.ll_watch_the_record).onClick {
            startActivity<WatchRecordActivity>()
        }
        requireView().find<ImageView>(R.id.ll_account).onClick {
            startActivity<UserSettingActivity>()
        }
        requireView().find<LinearLayout>(R.id.llcompany).onClick {
            // The three Bindduty rows open the same activity and differ only in KEY_ENTER_TYPE:
            // "2", "3" or "4".
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to  "2")
        }
        requireView().find<LinearLayout>(R.id.llBindfavo).onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "3")
        }
        requireView().find<LinearLayout>(R.id.llBinduser).onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "4")
        }

        requireView().find<ImageView>(R.id.ivUserCover).onClick {
            // Tapping the cover does something only while logged out.
            if (!AppConstant.isUserLogin()) showLoginDialog()
        }
        requireView().find<LinearLayout>(R.id.alertShareBtn).onClick {

            // Builds the disclaimer locally; dialog_type "DEFAULT" is not "FULL", so
            // showPopupWindow takes the 80%-width branch.
            var customerBean=SettingMdule.CustomerBean()
            customerBean.isPublished=true
            customerBean.content="我们自身不存储，不控制编辑或修改被链接的第三方网页上的信息内容或其表现形式，对提供链接的内容不用有任何权利，也不负任何责任，不承担用户因使用这些资源对自己和他人造成任何形式的损失或伤害。该内容来源于互联网第三方链接，如有内容侵犯您的合法权益，请及时与我们联系，将第一时间核实及删除链接，联系我司邮箱contact@mail.example"
            customerBean.dialog_title="免责说明"
            customerBean.dialog_type="DEFAULT"
            showPopupWindow(customerBean)

        }
        requireView().find<LinearLayout>(R.id.btnBuyVipv1).onClick {
            // This row plays a reward-video ad instead of opening a purchase screen.
            loadAdsVideo()

        }
        requireView().find<LinearLayout>(R.id.ll_download).onClick {
            // The download manager opens only once both storage permissions are granted; a denial
            // shows a toast and nothing else.
            AndPermission.with(this@UserFragment)
                .runtime()
                .permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onGranted { data ->
                    startActivity<DownLoadingManageActivity>()
                }
                .onDenied { data ->
                    ToastUtils.showShort("获取权限失败，无法下载")
                }
                .start()
        }
        requireView().find<LinearLayout>(R.id.btnProxy).onClick {
            // Gson.fromJson returns null for a null string, so a missing "AppConfig" cache entry
            // gives a null appConfig and no popup.
            var appConfig =
                gson.fromJson<SettingMdule>(
                    ACache.get(activity).getAsString("AppConfig"),
                    SettingMdule::class.java
                )
            // The proxy popup appears only when the config has a proxy block and that block is
            // published.
            if(appConfig!=null&&appConfig.proxy!=null&&appConfig.proxy.isPublished){
                showPopupWindowV1(appConfig.proxy)
            }
        }
        // Pulling down asks the server for the user info again. The loading indicator is cleared in both
        // onGetUserInfoResult and onError.
        requireView().find<SwipeRefreshLayout>(R.id.smart_refresh_layout).setEnabled(true)
        requireView().find<SwipeRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
            initUserUI()
        }
        // The version label is a fixed string and is not read from the package.
        requireView().find<TextView>(R.id.tvVersion).text = "版本号 v" + "5.0.0"
    }

    /**
     * Sets the alpha of the whole activity window: 0.5f dims it behind a popup and 1f restores it.
     * It uses activity!!, so calling it after the fragment is detached throws.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        var lp: WindowManager.LayoutParams = activity!!.window.attributes
        lp.alpha = bgAlpha

        activity!!.window.attributes = lp
    }

    /**
     * Shows the proxy content in a web-view popup. dialog_type "FULL" gives a full-screen layout;
     * any other value gives a popup 80% of the screen wide whose web view is capped at 60% of the
     * screen height, so a 1080x2340 screen gets 864 px wide and at most 1404 px tall. The popup is
     * not shown here: onPageFinished shows it once the HTML has loaded.
     */
    fun showPopupWindowV1(proxy: SettingMdule.ProxyBean) {
        // The old popup is closed before the field is overwritten, so two popups never stack.
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        val popupView: View
        if ("FULL" == proxy.dialog_type) {
            popupView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow =
                PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    true
                )
        } else {
            popupView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.diaglog_giveback, null)
            popupWindow =
                PopupWindow(
                    popupView,
                    (ScreenUtils.getScreenWidth() * 0.8).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
        }
        val tv_dialogtitle = popupView.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = popupView.findViewById<ImageView>(R.id.iv_close)
        val tv_cancle = popupView.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = popupView.findViewById<TextView>(R.id.tv_finish)
        val wb_view = popupView.findViewById<MyWebView>(R.id.wb_view)
        val mWebSettings = wb_view!!.getSettings()
        if ("FULL" == proxy.dialog_type) {
            wb_view!!.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view!!.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }

        popupWindow!!.setFocusable(true)
        popupWindow!!.setOutsideTouchable(true)
        mWebSettings.javaScriptEnabled = true
        mWebSettings.setDomStorageEnabled(true)
        mWebSettings.setUseWideViewPort(true) // 将图片调整到适合webview的大小
        mWebSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        // TEXT_AUTOSIZING is only used from KitKat on; older versions get NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.layoutAlgorithm = LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            mWebSettings.layoutAlgorithm = LayoutAlgorithm.NORMAL
        }
        wb_view.setWebViewClient(object : WebViewClient() {
            // Every link tapped in the popup is handed to an ACTION_VIEW intent marked BROWSABLE,
            // and every branch returns true, so the web view itself never navigates away from the
            // loaded content.
            public override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no installed app takes this link's scheme: the popup stays as it is
                }

                // The .apk, tel: and mailto: checks return the same true as the last line, so they
                // do not change the result.
                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {

                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                }
                return true
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)
                val host = activity ?: return // the page finished after the fragment left its screen
                // showAtLocation returns without effect when the popup is already showing, so a
                // second page-finished call does not show it twice.
                popupWindow!!.showAtLocation(
                    host.window.decorView,
                    Gravity.CENTER,
                    0,
                    0
                )
            }
        })
        if (!TextUtils.isEmpty(proxy.dialog_title)) {
            tv_dialogtitle.setText(proxy.dialog_title)
        }
        val data = proxy.content
        // With a null base URL the content is loaded as inline HTML, and getHtmlData wraps it so
        // it fits the screen width.
        wb_view.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null)
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        tv_cancle.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        tv_finish.setOnClickListener {
            // The confirm button opens content_url in an outside app only when it is non-empty;
            // the popup closes either way.
            if (proxy.content_url != null && !TextUtils.isEmpty(proxy.content_url)) {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(proxy.content_url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                startActivity(intent)
            }
            // Dismissing runs the OnDismissListener set below, which restores the window alpha.
            popupWindow!!.dismiss()
        }
        popupWindow!!.setFocusable(true)
        popupWindow!!.setOutsideTouchable(true)
        // The window is dimmed now, before the page has loaded and the popup appears.
        backgroundAlpha(0.5f)
        // Only touches that reach the popup's root view, and are not taken by a child such as the
        // web view or a button, land here; they close the popup and clear the field. Returning
        // false leaves the event unconsumed.
        popupView.setOnTouchListener(OnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        })
        // Restores full alpha however the popup closes, including a touch outside it or Back.
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)
        }
    }

    /**
     * Does the same steps as showPopupWindowV1 for a CustomerBean, so the same FULL/other layout
     * rule, link handling and show-on-load timing apply; the disclaimer button calls it.
     */
    fun showPopupWindow(customer: SettingMdule.CustomerBean) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        val popupView: View
        if ("FULL" == customer.dialog_type) {
            popupView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow =
                PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    true
                )
        } else {
            popupView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.diaglog_giveback, null)
            popupWindow =
                PopupWindow(
                    popupView,
                    (ScreenUtils.getScreenWidth() * 0.8).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
        }
        val tv_dialogtitle = popupView.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = popupView.findViewById<ImageView>(R.id.iv_close)
        val tv_cancle = popupView.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = popupView.findViewById<TextView>(R.id.tv_finish)
        val wb_view = popupView.findViewById<MyWebView>(R.id.wb_view)
        val mWebSettings = wb_view!!.getSettings()
        // "FULL" lets the web view grow to the app screen height; otherwise it is capped at 60% of
        // the screen height.
        if ("FULL" == customer.dialog_type) {
            wb_view!!.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view!!.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }

        popupWindow!!.setFocusable(true)
        popupWindow!!.setOutsideTouchable(true)
        mWebSettings.javaScriptEnabled = true
        mWebSettings.setDomStorageEnabled(true)
        mWebSettings.setUseWideViewPort(true) // 将图片调整到适合webview的大小
        mWebSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.layoutAlgorithm = LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            mWebSettings.layoutAlgorithm = LayoutAlgorithm.NORMAL
        }
        // Every link goes out to an ACTION_VIEW intent and true is returned in every branch, so
        // the web view stays on the inline content.
        wb_view.setWebViewClient(object : WebViewClient() {
            public override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no installed app takes this link's scheme: the popup stays as it is
                }

                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {

                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                }
                return true
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)
                // The popup is shown only after the content has loaded, so the dimmed window can
                // come before the popup appears.
                val host = activity ?: return // the page finished after the fragment left its screen
                popupWindow!!.showAtLocation(
                    host.window.decorView,
                    Gravity.CENTER,
                    0,
                    0
                )
            }
        })
        if (!TextUtils.isEmpty(customer.dialog_title)) {
            tv_dialogtitle.setText(customer.dialog_title)
        }
        val data = customer.content
        // content is used as the HTML body as it stands, so any markup in the disclaimer text
        // renders.
        wb_view.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null)
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        tv_cancle.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        tv_finish.setOnClickListener {
            if (customer.content_url != null && !TextUtils.isEmpty(customer.content_url)) {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(customer.content_url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                startActivity(intent)
            }
            popupWindow!!.dismiss()
        }
        popupWindow!!.setFocusable(true)
        popupWindow!!.setOutsideTouchable(true)
        backgroundAlpha(0.5f)
        // Touches that fall on the popup root rather than on a child close the popup and null the
        // shared field.
        popupView.setOnTouchListener(OnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        })
        // Restores the window alpha on every kind of dismissal.
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)
        }
    }

    override fun lazyLoad() {
        // arguments must be set, as onNewInstance does; a missing key gives "", but null arguments
        // make !! throw.
        pageId = arguments?.getString(ID, "")!!
        initUserUI()
    }

    /**
     * A logged-out user gets the buy-VIP prompt. A logged-in user first gets the stored login name
     * while the presenter fetches fresh info, which arrives later in onGetUserInfoResult.
     * updateUserInfo then applies the stored VIP flag on top.
     */
    private fun initUserUI() {
        if (!AppConstant.isUserLogin()) {
            requireView().find<TextView>(R.id.tvVipEndTime).text = "立即购买VIP"
        } else {
            requireView().find<TextView>(R.id.tvUserName).text = "账号 " + UserPrefsUtils.getLoginInfo().name
            mPresenter.getUerInfo()
        }
        updateUserInfo()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // statusBarDarkFont(false) keeps light status bar icons over this tab's header.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_user_01
    }

    companion object {
        const  val ID = "id"
        /** The VIP end date while it is ahead of now, else the prompt to buy VIP. */
        fun vipEndText(endMillis: Long, now: Long = System.currentTimeMillis()): String =
            if (endMillis > now) "VIP到期 " + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(endMillis)) else "立即购买VIP"
        /**
         * Puts id into the arguments under ID, where lazyLoad reads it back.
         */
        fun onNewInstance(id: String): UserFragment {
            return UserFragment().apply {
                val bundle = Bundle().apply { putString(ID, id) }
                arguments = bundle
            }
        }
    }

    /**
     * Shows a 260-wide login tip that a touch outside cannot cancel, so only its two buttons close
     * it; it lives in childFragmentManager, so it belongs to this fragment.
     */
    fun showLoginDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_user_login_tip)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                    val tvToLogin: TextView = holder.getView(R.id.tvToLogin)
                    val tvSkip: TextView = holder.getView(R.id.tvSkip)
                    tvToLogin.onClick { dialog.dismiss() }
                    tvSkip.onClick { dialog.dismiss() }
                }
            })
            .setWidth(260)
            .setOutCancel(false)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(childFragmentManager)
    }

    override fun injectComponent() {
        // mPresenter is filled by the injection, so mView can only be set afterwards; that link is
        // what lets presenter results reach the UserView callbacks below.
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule()).build().inject(this)
            .apply {
                mPresenter.mView = this@UserFragment
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the EventBus subscription that initView started.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Applies the stored VIP flag to the labels again whenever the tab is paused.
        updateUserInfo()
    }

    /**
     * 更新用户信息状态
     */
    private fun updateUserInfo() {
        // Reads only the stored flag; when it is true the name and type labels are overwritten
        // with fixed texts, and when it is false they keep whatever was last set.
        if (UserPrefsUtils.getLoginInfo().enable_user) {
            requireView().find<TextView>(R.id.tvUserName).text = "至尊会员"
            requireView().find<TextView>(R.id.tvUserType).text = "永久有效"
        }
    }

    @Subscribe
    fun onLoginEvent(event: UserLoginEvent) {
        initUserUI()

    }


    override fun ongetFeedBack(result: NullableResult<Any>) {
        // Called for a successful sendFeedback; the popup is already closed by then.
        ToastUtils.showShort("成功")
    }

    override fun onError(text: String) {
        super.onError(text)
        // Stops the pull-to-refresh spinner so a failed request does not leave it spinning.
        requireView().find<SwipeRefreshLayout>(R.id.smart_refresh_layout).setRefreshing(false)
    }
    override fun onGetUserInfoResult(result: NullableResult<UserInfoBean>) {
        // The spinner is cleared before the presence check, so an empty result also ends the
        // refresh.
        requireView().find<SwipeRefreshLayout>(R.id.smart_refresh_layout).setRefreshing(false)
        if(result.isPresent){
            // Saving the JSON, the expiry and the VIP flag to prefs lets updateUserInfo and later
            // launches read them without a request.
            val bean = result.get()
            val json = Gson().toJson(bean)
            UserPrefsUtils.putUserInfo(json)
            UserPrefsUtils.updateVipEndTime(bean.expired_date)
            UserPrefsUtils.updateEnableUser(bean.enable_user)
            requireView().find<TextView>(R.id.tvUserName).text = "账号 " + bean.name
            requireView().find<TextView>(R.id.tvUserType).text = if (bean.enable_user) "VIP会员" else "普通用户"
            // expired_date is taken as epoch milliseconds, as vipEndText compares it with
            // currentTimeMillis.
            requireView().find<TextView>(R.id.tvVipEndTime).text = vipEndText(bean.expired_date)
            // The cover is loaded as a circle, with R.mipmap.photo as the placeholder, only while
            // the fragment still has a context.
            context?.let { GlideUtils.loadCircleImage(it, bean.cover, requireView().find<ImageView>(R.id.ivUserCover), R.mipmap.photo) }
        }
    }


    override fun onRegisterResult(result: NullableResult<LoginInfoBean>) {
    }

    override fun onGetLoginResult(result: NullableResult<LoginInfoBean>) {
    }

    fun loadAdsVideo() {
        // A "quyouJLSP" entry in hashLoadsBannerMap wins; otherwise one is built from
        // App.ads["JLSP"]; when neither exists the tap does nothing.
        var rewardAd = hashLoadsBannerMap["quyouJLSP"] ?: App.ads["JLSP"]?.let { adversModule("JLSP", it) }
        if (rewardAd != null) {
            AdClientJLsp(rewardAd.adid)
        }

    }

    /**
     * Loads a reward video for adId through QbManager. A load failure shows a toast, and closing
     * the ad destroys every loaded reward video.
     */
    private fun loadJLSPAd(adId: String) {
        QbManager.loadRewardVideo(QbRewardVideoConfig.Builder().codeId(adId).build(), requireActivity(), object : QbManager.RewardVideoLoadListener {
            override fun onFail(message: String?) = ToastUtils.showShort("暂无广告，请稍后再试")
            override fun onClose() = QbManager.destroyRewardVideoAll()
            override fun onRewardVerify() {} // a granted reward is credited by the server, not here
            override fun onRewardVideoCached(position: RewardPosition?) {}
        })
    }

    /**
     * Forwards to loadJLSPAd.
     */
    fun AdClientJLsp(adId: String) {
        loadJLSPAd(adId)
    }


    /**
     * Wraps a fragment in a full page with a device-width viewport and images capped at 100%
     * width; "<p>Hi</p>" becomes "<html><head>…</head><body><p>Hi</p></body></html>".
     */
    private fun getHtmlData(bodyHTML: String): String {
        var head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>"
        return "$head<body>$bodyHTML</body></html>"
    }



    /**
     * Opens a full-screen feedback form at once, unlike the web popups that wait for loading. Four
     * toggle chips and a text box make up one message that the presenter sends.
     */
    fun showFeedbackPopup() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        // findViewById may find no VideoView in this layout, and the ?. then skips the pause.
        requireView().findViewById<VideoView>(R.id.mVideoView)?.pause()
        requireView().findViewById<VideoView>(R.id.mVideoView)?.pause()
        val popupView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.popwindow_feedback, null)

        popupWindow =
            PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
            )
        val iv_top_back = popupView.findViewById<ImageView>(R.id.iv_top_back)
        val tv_title = popupView.findViewById<TextView>(R.id.tv_title)
        val liner_01 = popupView.findViewById<LinearLayout>(R.id.liner_01)
        val liner_02 = popupView.findViewById<LinearLayout>(R.id.liner_02)
        val liner_03 = popupView.findViewById<LinearLayout>(R.id.liner_03)
        val tv_palys = popupView.findViewById<TextView>(R.id.tv_palys)
        val tv_ids = popupView.findViewById<TextView>(R.id.tv_ids)
        val tv_01 = popupView.findViewById<TextView>(R.id.tv_01)
        val tv_02 = popupView.findViewById<TextView>(R.id.tv_02)
        val tv_03 = popupView.findViewById<TextView>(R.id.tv_03)
        val tv_04 = popupView.findViewById<TextView>(R.id.tv_04)
        val tv_finish = popupView.findViewById<TextView>(R.id.tv_finish)
        // All three rows start hidden; nothing in this method shows them.
        liner_01.visibility = View.GONE
        liner_02.visibility = View.GONE
        liner_03.visibility = View.GONE
        // The four flags are local to this call and captured by the chip lambdas, so every opening
        // of the form starts with nothing selected.
        var cannotPlayChecked = false
        var stutterChecked = false
        var dataErrorChecked = false
        var updateSoonChecked = false

        tv_01.onClick {
            // Each chip toggles its flag; only the background changes between selected and not,
            // while the text color stays the same.
            cannotPlayChecked = !cannotPlayChecked
            if (cannotPlayChecked) {
                tv_01.setTextColor(resources.getColor(R.color.color_666666))
                tv_01.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_01.setTextColor(resources.getColor(R.color.color_666666))
                tv_01.setBackgroundResource(R.drawable.bg_feedback_view)
            }

        }
        tv_02.onClick {
            stutterChecked = !stutterChecked
            if (stutterChecked) {
                tv_02.setTextColor(resources.getColor(R.color.color_666666))
                tv_02.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_02.setTextColor(resources.getColor(R.color.color_666666))
                tv_02.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv_03.onClick {
            dataErrorChecked = !dataErrorChecked
            if (dataErrorChecked) {
                tv_03.setTextColor(resources.getColor(R.color.color_666666))
                tv_03.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_03.setTextColor(resources.getColor(R.color.color_666666))
                tv_03.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv_04.onClick {
            updateSoonChecked = !updateSoonChecked
            if (updateSoonChecked) {
                tv_04.setTextColor(resources.getColor(R.color.color_666666))
                tv_04.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_04.setTextColor(resources.getColor(R.color.color_666666))
                tv_04.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        var ev_meeage = popupView.findViewById<EditText>(R.id.ev_meeage)
        val window = requireActivity().window
        // Shown on the activity's decor view right away, and the window is not dimmed.
        popupWindow!!.showAtLocation(
            window.decorView,
            Gravity.CENTER, 0, 0
        )
        // Back closes the form and hides the keyboard, discarding the input.
        iv_top_back.setOnClickListener {
            popupWindow!!.dismiss()
            hideInput()
        }
        tv_finish.setOnClickListener {
            var msg = ev_meeage.text.toString()
            // Only an exactly empty message is rejected, so text made of spaces gets through.
            if (msg == "") {
                ToastUtils.showShort("请输入描述")
                return@setOnClickListener
            }
            // Selected chips are joined in a fixed order, each followed by a comma, then "+" and
            // the message. With the second and third chips and "abc" the result is "卡,数据错误,+abc".
            var feedbackText = ""
            if (cannotPlayChecked) {
                feedbackText = "无法播放,"
            }
            if (stutterChecked) {
                feedbackText = feedbackText + "卡,"
            }
            if (dataErrorChecked) {
                feedbackText = feedbackText + "数据错误,"
            }
            if (updateSoonChecked) {
                feedbackText = feedbackText + "请尽快更新,"
            }
            feedbackText = feedbackText + "+" + ev_meeage.text.toString()
            // The server receives the text as a JSON object {"gbook_content": ...} in an
            // application/json UTF-8 body.
            val map = mutableMapOf<String, String>()
            map["gbook_content"] = feedbackText
            val content = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map)
            )
            mPresenter.sendFeedback(content)
            // The form closes without waiting for the reply; success is reported by ongetFeedBack.
            popupWindow!!.dismiss()
            hideInput()
        }
    }

    /**
     * peekDecorView returns null before the window's decor exists, and the keyboard is then left
     * alone.
     */
    protected fun hideInput() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = requireActivity().window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
