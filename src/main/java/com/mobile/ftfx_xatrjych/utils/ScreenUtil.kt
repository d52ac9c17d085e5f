/*
 * Converts dp to pixels and rounds: 10dp at density 2.75 gives 28.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context

object ScreenUtil {
    fun dip2px(ctx: Context, dp: Float): Int = (dp * ctx.resources.displayMetrics.density + 0.5f).toInt()
}
