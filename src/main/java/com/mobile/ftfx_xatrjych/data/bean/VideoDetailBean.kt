/*
 * Reply of Repository.getVideoDetail. Every field has a default, so missing JSON keys leave empty
 * strings, zero, false or empty lists rather than failing the parse.
 */
package com.mobile.ftfx_xatrjych.data.bean

// read-only: the detail screen smart-casts its lists after null checks
class VideoDetailBean(
    val id: Int = 0, val title: String = "", val subtitle: String = "", val pic: String = "",
    val copyright: Int = 0, val points: Boolean = false, val score: String = "", val score_num: String = "",
    val tag: String = "", val type_id: String = "", val type_name: String = "", val duration: String = "",
    val blurb: String = "", val hits: String = "", val year: String = "",
    val area: List<String> = ArrayList(), val director: List<String> = ArrayList(), val actors: List<String> = ArrayList(),
    val tags: MutableList<String> = ArrayList(), val ext_types: MutableList<String> = ArrayList(),
    val actor_infos: MutableList<actorInfos> = ArrayList(), val players: List<Player> = ArrayList(),
)

/**
 * datas is a list of Any, so Gson fills it with generic JSON values (maps, strings, numbers), not
 * typed objects.
 */
class Player(var name: String = "", var key: String = "", var datas: List<Any> = ArrayList())

class actorInfos(var name: String = "", var pic: String = "")
