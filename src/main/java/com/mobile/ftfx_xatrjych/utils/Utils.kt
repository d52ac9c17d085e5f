package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Utils {
    /** A string resource of the app looked up by its name; "" when there is none. */
    fun getTextResoure(name: String): String {
        val app = com.blankj.utilcode.util.Utils.getApp()
        // getIdentifier returns 0 when no such string exists.
        val id = app.resources.getIdentifier(name, "string", app.packageName)
        return if (id == 0) "" else app.getString(id)
    }

    /** Opens the url in an outside browser. */
    fun goOuterWebClient(ctx: Context, url: String) {
        try {
            // NEW_TASK lets a non-Activity context start it. A failure, such as no app to handle
            // the url, is ignored.
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
        }
    }

    fun getMap(json: String): HashMap<String?, Any?>? = try {
        // Invalid JSON gives null. Numbers come back as Double.
        Gson().fromJson(json, object : TypeToken<HashMap<String?, Any?>>() {}.type)
    } catch (e: Exception) {
        null
    }

    /** 12345 -> "1.2万", 123456789 -> "1.2亿"; text that is no number comes back as it is. */
    fun formatNum(num: String): String {
        val n = num.toDoubleOrNull() ?: return num
        return when {
            n >= 1e8 -> String.format("%.1f亿", n / 1e8)
            // Example: 99999 gives "10.0万". Below 1e4 the decimals are dropped, so 12.7 gives
            // "12".
            n >= 1e4 -> String.format("%.1f万", n / 1e4)
            else -> n.toLong().toString()
        }
    }
}
