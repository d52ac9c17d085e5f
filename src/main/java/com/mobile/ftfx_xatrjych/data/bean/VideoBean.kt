/*
 * One video row of VideoListBean and VideoTopPickBean. adView and adViewH default to false and
 * defaultStyle to null, so rows without these fields still parse.
 */
package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.enity.DefaultStyle

class VideoBean(
    var id: Long = 0, var title: String = "", var subtitle: String = "", var pic: String = "",
    var pic_thumb: String = "", var pic_slide: String = "", var score: String = "",
    var area: List<String> = ArrayList(), var lang: List<String> = ArrayList(), var year: String = "",
    var type_name: String = "", var blurb: String = "", var adView: Boolean = false, var adViewH: Boolean = false,
    var defaultStyle: DefaultStyle? = null,
)
