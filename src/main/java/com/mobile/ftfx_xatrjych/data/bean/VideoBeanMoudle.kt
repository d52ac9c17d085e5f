/*
 * Row of VideoTopPicListBean. rel_vod is read-only, nullable and untyped.
 */
package com.mobile.ftfx_xatrjych.data.bean

class VideoBeanMoudle(
    var id: Long = 0, var name: String = "", var sub_title: String = "", var pic: String = "",
    var pic_thumb: String = "", var pic_slide: String = "", val rel_vod: List<Any>? = null,
)
