package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.ui.fragment.PromoteFragment
import com.wy.ftfx_xatrjych.R

/** The share page on its own screen (from the player, the error view and Context.jump). */
class PromoteActivity : BaseActivity() {
    override fun initLayout() = R.layout.activity_promote

    override fun initView() {
        findViewById<android.view.View>(R.id.tv_back)!!.setOnClickListener { finish() }
        // commitNow puts the fragment in place before initView returns, so it is there when the
        // screen first draws.
        supportFragmentManager.beginTransaction().replace(R.id.fl_promote, PromoteFragment.onNewInstance()).commitNow()
    }

    override fun initData() {}

    override fun initSetting() {}
}
