package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import java.io.File

object FileUtils2 {
    /** The app's cache folder (a sub-folder when type is given), ending in "/". */
    fun getCacheDirectory(ctx: Context, type: String?): String {
        // Falls back to the internal cache when external storage is unavailable.
        val base = ctx.externalCacheDir ?: ctx.cacheDir
        val dir = if (type.isNullOrEmpty()) base else File(base, type)
        // The path is returned whether or not the folder could be made.
        dir.mkdirs()
        return dir.absolutePath + "/"
    }

    /** Text of an asset file. */
    fun getJson(ctx: Context, fileName: String): String =
        ctx.assets.open(fileName).use { it.readBytes().toString(Charsets.UTF_8) }

    /** 1 when the file already exists, 0 when it was created now, -1 when it could not be. */
    fun createFile(ctx: Context, path: String): Int {
        val file = File(path)
        if (file.exists()) return 1
        return try {
            // Parent folders are made first, since createNewFile fails without them.
            file.parentFile?.mkdirs()
            if (file.createNewFile()) 0 else -1
        } catch (e: Exception) {
            -1
        }
    }
}
