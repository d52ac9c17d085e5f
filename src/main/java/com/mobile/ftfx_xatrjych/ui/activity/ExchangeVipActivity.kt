/*
 * Lets the user redeem an activation code for VIP and, from the buy button, shows a
 * customer-service popup built from cached app config. As the code is typed, the field is cut down
 * to lowercase letters and digits. On submit, the code goes as a JSON body through the injected
 * presenter, which answers in onExChangeResult. injectComponent has to wire the presenter's view
 * before any click, or the result never reaches this screen. The popup renders HTML in a WebView
 * and only appears once that page has loaded; the window is dimmed while it is open and restored
 * when it closes.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import cn.hutool.core.util.StrUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.ExChangeVipPresenter
import com.mobile.ftfx_xatrjych.presenter.view.ExChangeVipView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R

import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_exchange_vip.*

import okhttp3.MediaType
import okhttp3.RequestBody

class ExchangeVipActivity : BaseMvpActivity<ExChangeVipPresenter>(), ExChangeVipView {
    override fun initLayout(): Int {
        return R.layout.activity_exchange_vip
    }

    override fun initView() {
        tv_top_title.text = "兑换VIP"
        onClick(iv_top_back) {
            finish()
        }

        // When filtering changes the text, the watcher replaces it. The setText call fires
        // onTextChanged again, but the second pass finds nothing to strip, so it stops after one
        // extra call. For example, typing "A" after "ab" gives "abA", which becomes "ab".
        // setSelection keeps the caret at the end after the replacement.
        etActiveCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = etActiveCode.text.toString()
                val s: String = strFilter(str)
                if (str != s) {
                    etActiveCode.setText(s)
                    etActiveCode.setSelection(s.length)
                }
            }
        })

        onClick(tvActive) {
            val code = etActiveCode.text.toString()
            // The watcher strips everything outside a-z and 0-9, so an empty field here means
            // nothing valid was typed.
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入激活码")
                return@onClick
            }

            // The body is a JSON object such as {"code":"abc123"}, sent with a UTF-8 JSON media
            // type.
            val params: MutableMap<String, String> = LinkedHashMap()
            params["code"] = StrUtil.trimToEmpty(code)
            val body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(params)
            )

            mPresenter.exChangeVip(body)
        }
        onClick(btnBuyVip) {
            // The app config is read as a JSON string cached under "AppConfig". If it parses to
            // null, the click does nothing. The popup is shown only when the config has a customer
            // entry marked as published.
            val appConfigJson = ACache.get(this).getAsString("AppConfig")
            val config: SettingMdule? = Gson().fromJson(appConfigJson, SettingMdule::class.java)
            if (config != null) {
                config?.customer?.let {
                    if (it.isPublished) {
                        showPopupWindow(it)
                    }
                }
            }
        }
    }

    // 只保留小写字母和数字
    private fun strFilter(str: String): String {
        //正则表达式规则
        // Split on every character outside a-z and 0-9, then join the pieces, so "Ab-1c" becomes
        // "b1c". reduce throws on an empty list, but split always returns at least one element, so
        // an empty string comes back as "".
        return Regex("[^a-z0-9]").split(str).reduce { acc, part -> acc + part }
    }

    override fun initSetting() {

    }

    override fun initData() {

    }


    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    /**
     * A present bean with code 1 saves the new expiry, marks the user enabled and closes the
     * screen. Code -1 with a non-blank msg only shows that message, and other codes are silent.
     * The analytics status reflects only whether a result was present, so a code -1 reply still
     * logs "success".
     */
    override fun onExChangeResult(result: NullableResult<ExchangeVipBean>) {
        if (result.isPresent) {
            val bean = result.get()
            if (bean.code == 1) {
                ToastUtils.showShort(bean.msg)
                //更新到期时间
                UserPrefsUtils.updateVipEndTime(bean.expired_date)
                UserPrefsUtils.updateEnableUser(true)
                finish()
            } else if (StrUtil.isNotBlank(bean?.msg) && bean?.code == -1) {
                ToastUtils.showShort(bean?.msg)
            }
        }
        val map = HashMap<String, String>()
        map["status"] = if (result.isPresent) "success" else "fail"
        AnalyticsUtils.logEvent(this, "bindVip", map)
    }

    /**
     * "FULL" gives a full-screen popup. Any other dialog_type gives a popup 80% of the screen
     * width with wrapped height, so a 1080 px wide screen gives 864 px. The popup is not shown
     * here; onPageFinished shows it after the HTML has loaded.
     */
    fun showPopupWindow(customer: SettingMdule.CustomerBean) {
        var popupWindow: PopupWindow? = null
        val view = if (customer.dialog_type == "FULL") {
            val contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
            )
            contentView
        } else {
            val contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            popupWindow =
                PopupWindow(contentView, (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            contentView
        }
        val tv_dialogtitle = view.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = view.findViewById<ImageView>(com.kairui.discounts.meigui.R.id.iv_close)
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_ok = view.findViewById<TextView>(com.kairui.discounts.meigui.R.id.tv_finish)
        val webView = view.findViewById<MyWebView>(R.id.wb_view)

        val wSet = webView.settings
        // The WebView height is capped at the full app height for "FULL" and at 60% of the screen
        // height otherwise, so a 2340 px screen gives 1404 px.
        if (customer.dialog_type == "FULL") {
            webView.maxHeight = ScreenUtils.getAppScreenHeight()
        } else {
            webView.maxHeight = (ScreenUtils.getScreenHeight() * 0.6).toInt()
        }

        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false

        wSet.javaScriptEnabled = true //支持 js
        wSet.domStorageEnabled = true //开启DOM缓存：
        wSet.useWideViewPort = true //将图片调整到适合webview的大小
        wSet.loadWithOverviewMode = true // 缩放至屏幕的大小

        //设置布局方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        } else {
            wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
        }

        // URLs ending in .apk, and those starting with tel:, mailto: or "baidu", are swallowed by
        // returning true without loading anything. Every other URL loads inside this same WebView
        // instead of leaving the app.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {
                    return true
                } else if (url.startsWith("mailto:")) {
                    return true
                } else if (url.startsWith("baidu")) {
                    return true
                }

                view.loadUrl(url)
                return true
            }


            // Showing waits for the content, so the popup appears with the HTML already rendered,
            // centred on the activity's decor view.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
            }
        }
        if (!TextUtils.isEmpty(customer.dialog_title)) {
            tv_dialogtitle.text = customer.dialog_title
        }

        val htmlData = getHtmlData(customer.content)
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }

        tv_cancel.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }

        // When content_url is non-empty, it opens in an external browser through ACTION_VIEW with
        // the BROWSABLE category. The popup is dismissed either way, and the dismiss listener
        // restores the window alpha.
        tv_ok.setOnClickListener {
            if (!TextUtils.isEmpty(customer.content_url)) {
                val intent =
                    Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(customer.content_url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                startActivity(intent)
            }

            popupWindow!!.dismiss()
        }
        popupWindow!!.setFocusable(false)
        popupWindow!!.setOutsideTouchable(false)
        // The activity window is dimmed to half opacity before the popup appears; the close,
        // cancel and dismiss paths each set it back to 1.
        backgroundAlpha(0.5f)
        // Any touch on the popup content dismisses it and clears the reference. Returning false
        // lets the touch still reach the view.
        view.setOnTouchListener { v, event ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing()) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        }
        popupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)
        }
    }


    /**
     * This changes the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque).
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }

    /**
     * The server HTML is wrapped in a page with a device-width, non-zoomable viewport, and images
     * are capped at 100% width so they fit the popup.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return head + bodyHTML + "</body></html>"
    }
}
