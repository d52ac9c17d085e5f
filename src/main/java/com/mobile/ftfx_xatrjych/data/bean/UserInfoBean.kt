/*
 * Reply of getUserInfo: cover, name, the enable_user flag and expired_date.
 */
package com.mobile.ftfx_xatrjych.data.bean

class UserInfoBean(
    var cover: String = "", var name: String = "", var enable_user: Boolean = false, var expired_date: Long = 0,
)
