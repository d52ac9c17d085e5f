/*
 * Has the same fields as ComponentData except paging, which is absent here. Every field defaults
 * to an empty string, except num and level, which default to zero.
 */
package com.mobile.ftfx_xatrjych.data.bean

class ComponentXData(
    var area: String = "", var by: String = "", var ext_type: String = "", var hits_condition: String = "",
    var hits_type: String = "", var hits_value: String = "", var ids: String = "", var lang: String = "",
    var type: String = "", var num: Int = 0, var order: String = "", var rel: String = "",
    var state: String = "", var tag: String = "", var time: String = "", var timeadd: String = "",
    var version: String = "", var year: String = "", var key: String = "", var mid: String = "", var level: Int = 0,
)
