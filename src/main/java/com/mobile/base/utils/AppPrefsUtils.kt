/*
 * Keeps app-wide flags in the private "app_prefs" file through Blankj's application context, so
 * Utils.init must already have run (BaseApplication does this). Writes use apply and are saved
 * asynchronously. Missing keys read as false or 0.
 */
package com.mobile.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** Small SharedPreferences wrapper for app-wide flags. */
object AppPrefsUtils {
    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    fun getLong(key: String): Long = sp.getLong(key, 0)
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun getInt(key: String): Int = sp.getInt(key, 0)
}
