/*
 * Holds an ad's photo and url, plus a nullable action and targetid.
 */
package com.mobile.ftfx_xatrjych.data.bean

class AdInfoBean(var photo: String = "", var action: String? = null, var url: String = "", var targetid: String? = null)
