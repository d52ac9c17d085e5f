package com.mobile.ftfx_xatrjych.data.bean

// url and content are for the update dialog (download link, release notes)
class AppVersionBean(var no: Int = 0, var url: String = "", var content: String = "")
