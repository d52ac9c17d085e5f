package com.mobile.ftfx_xatrjych.ui.activity

import android.text.InputType
import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_bindduty.*

/**
 * Binds one thing to the user's account; KEY_ENTER_TYPE picks which, with the Api's bind calls:
 * "2" (llcompany) an email address (bindEmail), "3" (llBindfavo) the inviter's promote code
 * (bindPromoteCode), "4" (llBinduser) a phone number (bindTel).
 */
class BinddutyActivity : BaseActivity() {
    /** Title, body key and input type of each KEY_ENTER_TYPE. */
    private val kinds = mapOf(
        "2" to Triple("绑定邮箱", "email", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        "3" to Triple("绑定邀请码", "code", InputType.TYPE_CLASS_TEXT),
        "4" to Triple("绑定手机号", "tel", InputType.TYPE_CLASS_PHONE),
    )

    // A missing extra is treated as a phone number.
    private val type get() = intent.getStringExtra("KEY_ENTER_TYPE") ?: "4"

    override fun initLayout() = R.layout.activity_bindduty

    override fun initView() {
        // An unknown type falls back to the phone entry, the same as in bind(), so the title and
        // the request always agree.
        val (title, _, input) = kinds[type] ?: kinds.getValue("4")
        tv_top_title.text = title
        etBindValue.hint = title
        etBindValue.inputType = input
        iv_top_back.setOnClickListener { finish() }
        tvBind.setOnClickListener { bind() }
    }

    private fun bind() {
        val key = (kinds[type] ?: kinds.getValue("4")).second
        val value = etBindValue.text.toString().trim()
        if (value.isEmpty()) {
            // The hint doubles as the prompt, for example "绑定邮箱" for type "2".
            ToastUtils.showShort(etBindValue.hint)
            return
        }
        val body = jsonBody(mapOf(key to value))
        // The body key picks the call. {"email": v} goes to bindEmail, {"code": v} to
        // bindPromoteCode, and anything else to bindTel.
        val call = when (key) {
            "email" -> Repository().bindEmail(body)
            "code" -> Repository().bindPromoteCode(body)
            else -> Repository().bindTel(body)
        }
        call.load({ ToastUtils.showShort(it) }) {
            ToastUtils.showShort(it?.msg)
            // Only reply code 1 closes the screen.
            if (it?.code == 1) finish()
        }
    }

    override fun initData() {}

    override fun initSetting() {}
}
