/*
 * Gives the external cache folder, or the internal one when that is null.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import java.io.File

object StorageUtils {
    fun getCacheDirectory(ctx: Context): File = ctx.externalCacheDir ?: ctx.cacheDir
}
