/*
 * DefaultStyle carries cells, rows, w, h, ratio, pic_prop, type and its badges. GuessStyle keeps
 * only cells, rows, ratio and badges.
 */
package com.mobile.ftfx_xatrjych.enity

class DefaultStyle(
    var cells: Int = 0, var rows: Int = 0, var w: Int = 0, var h: Int = 0, var ratio: Float = 0f,
    var badge: List<Badge> = ArrayList(), var pic_prop: String = "", var type: Int = 0,
)

class GuessStyle(var cells: Int = 0, var rows: Int = 0, var ratio: Float = 0f, var badge: List<Badge> = ArrayList())

class Badge(var bind_prop: String = "", var format_text: String = "", var offset: String = "")
