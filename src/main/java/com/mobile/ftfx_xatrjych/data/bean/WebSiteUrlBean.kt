/*
 * Reply of getWebSiteUrl, which is parsed bare rather than inside a BaseResp.
 */
package com.mobile.ftfx_xatrjych.data.bean

class WebSiteUrlBean(var url: String = "")
