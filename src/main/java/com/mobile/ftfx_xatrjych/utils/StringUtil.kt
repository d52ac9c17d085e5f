/*
 * Reads the app's version code, and joins strings with a separator, where a null list gives "".
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context

object StringUtil {
    @Suppress("DEPRECATION")
    fun getVersionCode(ctx: Context): Int = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode

    fun listToString(list: List<String>?, sep: String): String = list?.joinToString(sep) ?: ""
}
