package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import android.util.Log

// Records an analytics event with its parameters in the log.
object AnalyticsUtils {
    fun logEvent(ctx: Context, event: String, params: Map<String, String>) {
        // Writes to the log only. Nothing is sent anywhere.
        Log.i("Analytics", "${ctx.javaClass.simpleName} $event $params")
    }
}
