/*
 * Holds name, app_key, media_id and a list of adversModule adkey/adid pairs.
 */
package com.mobile.ftfx_xatrjych.data.bean

class channelBean(var name: String = "", var advers: List<adversModule> = ArrayList(), var app_key: String = "", var media_id: String = "")

class adversModule(var adkey: String = "", var adid: String = "")
