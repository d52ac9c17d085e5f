package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_bind_promote_code.*

/**
 * Binds the promote (invite) code of the user who invited this one, through bindPromoteCode.
 * Opened from the user centre, or with KEY_ENTER_TYPE "videoDetails" from the player, to which a
 * bound code returns.
 */
class BindPromoteCodeActivity : BaseActivity() {
    override fun initLayout() = R.layout.activity_bind_promote_code

    override fun initView() {
        tv_top_title.text = "填写邀请码"
        etPromoteCode.hint = "请输入邀请码"
        iv_top_back.setOnClickListener { finish() }
        tvBind.setOnClickListener { bind() }
    }

    private fun bind() {
        val code = etPromoteCode.text.toString().trim()
        // An empty code never reaches the backend.
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入邀请码")
            return
        }
        // The server's message is shown on any status-200 reply. Only code 1 closes the screen;
        // other codes leave the field for another try.
        Repository().bindPromoteCode(jsonBody(mapOf("code" to code))).load({ ToastUtils.showShort(it) }) {
            ToastUtils.showShort(it?.msg)
            if (it?.code == 1) finish()
        }
    }

    override fun initData() {}

    override fun initSetting() {}
}
