/*
 * Each Nav points to a Page by id and type. page defaults to an empty Page, so it is null only if
 * the JSON sets it to null. Both fields of Lebo stay nullable.
 */
package com.mobile.ftfx_xatrjych.enity

// The "videocfg" object of the app config
class VideoConfigEntityV2(
    var navs: List<Nav> = ArrayList(), var lebo: Lebo? = null, var defaultStyle: DefaultStyle? = null,
    var guessStyle: GuessStyle? = null, var childStyle: DefaultStyle? = null,
)

class Nav(var id: Int = 0, var name: String = "", var default_show: Boolean = false, var page: Page = Page())

class Page(var id: Int = 0, var type: String = "")

class Lebo(var androidAppid: String? = null, var androidAppsecret: String? = null)
