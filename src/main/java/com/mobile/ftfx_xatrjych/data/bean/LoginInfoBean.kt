package com.mobile.ftfx_xatrjych.data.bean

// token identifies the preregistered user to the server
class LoginInfoBean(var name: String = "", var enable_user: Boolean = false, var token: String = "")
