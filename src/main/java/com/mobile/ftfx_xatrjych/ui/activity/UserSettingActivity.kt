/*
 * Fills the settings screen from stored login data and the app version. Its one action clears
 * Glide's image caches.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_user_setting.*

/**
 * The account (its name and VIP end), clearing the cached cover and poster images, and the app
 * version.
 */
class UserSettingActivity : BaseActivity() {
    override fun initLayout() = R.layout.activity_user_setting

    override fun initView() {
        tv_top_title.text = "设置"
        iv_top_back.setOnClickListener { finish() }
        tvAccount.text = "账号 " + UserPrefsUtils.getLoginInfo().name
        tvVipEnd.text = UserFragment.vipEndText(UserPrefsUtils.getVipEndTime())
        tvClearCache.text = "清除图片缓存"
        tvClearCache.setOnClickListener {
            // The memory cache is cleared on the main thread. Glide requires the disk cache to be
            // cleared off the main thread, so that clear runs on a new thread.
            Glide.get(this).clearMemory()
            // The application context is captured, so the thread holds no reference to this
            // activity if the activity finishes first.
            val app = applicationContext
            Thread { Glide.get(app).clearDiskCache() }.start()
            // The toast appears at once, before the disk clear has finished.
            ToastUtils.showShort("缓存已清除")
        }
        tvVersion.text = "版本号 v" + AppUtils.getAppVersionName()
    }

    override fun initData() {}

    override fun initSetting() {}
}
