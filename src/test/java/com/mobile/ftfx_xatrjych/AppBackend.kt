package com.mobile.ftfx_xatrjych

import android.app.Application
import com.google.gson.JsonParser
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import stubs.server.BackendServer
import java.io.File
import java.net.URL

/** Points the app's config, server and CMS hosts at this backend stand-in. */
fun BackendServer.serveApp() {
    // Config, server and CMS addresses all take the same base URL.
    AppConstant.configAddress = baseUrl()
    AppConstant.serverAdress = baseUrl()
    AppConstant.cmssdkAddress = baseUrl()
}

/** Caches this backend's setting where the app reads it: ACache "AppConfig" and app_config.json. */
fun BackendServer.cacheSetting(app: Application) {
    // Only the object under "result" is cached, stored as JSON text.
    val setting = JsonParser.parseString(URL(baseUrl() + "/api/v2/setting").readText()).asJsonObject.get("result").toString()
    ACache.get(app).put("AppConfig", setting)
    // The file name is appended to the directory string as is, with no separator added.
    File(FileUtils2.getCacheDirectory(app, null) + "app_config.json").writeText(setting)
    // Runs last, after both caches hold the setting.
    JsonReaderUtils.initData()
}
