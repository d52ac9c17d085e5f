/*
 * Holds one page's id, type, styles, data and component list, each defaulting to an empty value.
 */
package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.enity.DefaultStyle

data class VideoPageData(
    var id: Int = 0,
    var type: String = "",
    var styles: DefaultStyle = DefaultStyle(),
    var datas: PageData = PageData(),
    var components: List<ComponentX> = mutableListOf(),
)
