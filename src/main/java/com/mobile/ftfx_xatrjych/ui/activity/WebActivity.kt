/*
 * Loads the intent's url in a WebView with JavaScript and DOM storage turned on, and keeps
 * navigation inside the app.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.webkit.WebViewClient
import com.mobile.base.ui.activity.BaseActivity
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_web.*

/** A web page in the app. Extras: "url", and "title" for the title bar. */
class WebActivity : BaseActivity() {
    override fun initLayout() = R.layout.activity_web

    override fun initView() {
        tv_back.setOnClickListener { finish() }
        tv_title.text = intent.getStringExtra("title") ?: ""
        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        // A plain WebViewClient makes links open in this WebView instead of an outside browser.
        web_view.webViewClient = WebViewClient()
    }

    override fun initData() {
        web_view.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initSetting() {}

    override fun onBackPressed() {
        // Back steps through the page history first and only leaves the screen when no history is
        // left.
        if (web_view.canGoBack()) web_view.goBack() else super.onBackPressed()
    }
}
