/*
 * One element of the list that getGjs returns. apiheaders and headers hold name/value Header pairs
 * and are empty by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

class VideoGJBean(
    var isFlag: Boolean = false, var play_key: String = "", var url: String = "", var play_prop: String = "",
    var header_type: String = "", var header_xpath: String = "", var header_split_1: String = "",
    var header_split_2: String = "", var apiheaders: List<Header> = ArrayList(), var headers: List<Header> = ArrayList(),
)

class Header(var name: String = "", var value: String = "")
