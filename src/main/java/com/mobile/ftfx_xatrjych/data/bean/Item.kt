package com.mobile.ftfx_xatrjych.data.bean

// title/pic/action/url/targetid are what a banner or notice cell shows and opens
class Item(
    var title: String = "", var pic: String = "", var action: String? = null, var url: String = "", var targetid: String? = null,
    var dialog_type: String? = null, var dialog_title: String? = null, var content_type: String? = null,
    var content_url: String = "", var content: String = "", var btns: List<Btn>? = null,
)

/**
 * Every field defaults to empty, so a button without an action reads "".
 */
class Btn(var text: String = "", var action: String = "", var url: String = "")
