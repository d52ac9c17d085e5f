package com.mobile.ftfx_xatrjych.constans

import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils

/**
 * Hosts for the three "url_type" values of Api, and the user's login and VIP state.
 */
object AppConstant {
    /** Host of url_type "config" (first line of platurls, then the line that answered). */
    var configAddress = ""
    /** Host of url_type "server". */
    var serverAdress = ""
    /** Host of url_type "cmsSdk" and of the catalogue's images. */
    var cmssdkAddress = ""

    /**
     * Unlike the three vars above, this one is fixed at compile time.
     */
    const val SERVER_ADDRESS = "http://127.0.0.1"

    /** Property form of isVip(). */
    @get:JvmName("getVipFlag")
    val isVip: Boolean
        get() = isVip()

    /** VIP while the exchanged end time is in the future, or when the server flags the user as VIP. */
    fun isVip(): Boolean =
        UserPrefsUtils.getVipEndTime() > System.currentTimeMillis() || UserPrefsUtils.getLoginInfo().enable_user

    /** Logged in once preregistration has stored a token. */
    fun isUserLogin(): Boolean = UserPrefsUtils.getLoginInfo().token.isNotBlank()
}
