package com.mobile.ftfx_xatrjych.utils

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean

// The signed-in user's stored login info, profile and VIP end time.
object UserPrefsUtils {
    private val sp get() = SPUtils.getInstance("user_prefs")

    /**
     * With nothing stored, the empty string parses to null, and a default LoginInfoBean is
     * returned.
     */
    fun getLoginInfo(): LoginInfoBean =
        Gson().fromJson(sp.getString("login_info", ""), LoginInfoBean::class.java) ?: LoginInfoBean()

    fun putLoginInfo(json: String) = sp.put("login_info", json)

    fun putUserInfo(json: String) = sp.put("user_info", json)

    fun updateEnableUser(enable: Boolean) {
        // The whole login info is read and written back, so its other fields are kept.
        val info = getLoginInfo()
        info.enable_user = enable
        putLoginInfo(Gson().toJson(info))
    }

    fun updateVipEndTime(time: Long) = sp.put("vip_end_time", time)

    /** The VIP end time in epoch milliseconds, 0 when none. */
    fun getVipEndTime(): Long = sp.getLong("vip_end_time", 0L)
}
