package com.mobile.ftfx_xatrjych.data.bean

// Beans used in Api/service signatures; the code reads members only of the ones that declare fields.
class BannerBean
class BindResultBean(var code: Int = 0, var msg: String? = null) // code 1: bound; otherwise msg says why not
/**
 * Field-less beans like this one parse to an empty object, and only their type is used.
 */
class OrderListBean
class PageByIdBean
class PayResultBean
class PayStatusBean
class PayType1Bean
class PayType2Bean
class RecomendListBean(var rows: List<RecomendRow> = ArrayList()) // users who bound the caller's invite code
/**
 * time may be null, while id and name default to 0 and empty.
 */
class RecomendRow(var id: Long = 0, var name: String = "", var time: String? = null)
/**
 * Every field has a default, so a partial reply still parses.
 */
class StarDetailBean(
    var id: Long = 0, var name: String = "", var pic: String = "", var area: String = "", var birthday: String = "",
    var blurb: String = "", var isCollect: Boolean = false, var works: Int = 0,
)
class VideoCateBean( // the filter choices of findCates
    var types: List<CateType> = ArrayList(), var areas: List<String> = ArrayList(), var langs: List<String> = ArrayList(),
    var years: List<String> = ArrayList(), var tags: List<String> = ArrayList(),
)
class CateType(var id: String = "", var name: String = "")
class VideoTopPickBean(var name: String = "", var blurb: String = "", var rows: MutableList<VideoBean> = ArrayList()) // a topic and its videos
class TVplayBean
class ComponentTv
class PageData
