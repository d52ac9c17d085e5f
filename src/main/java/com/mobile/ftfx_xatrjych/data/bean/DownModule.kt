/*
 * Pairs an entry's name, position and play_url with its video's title, id and img.
 */
package com.mobile.ftfx_xatrjych.data.bean

class DownModule(
    var name: String = "", var position: Int = 0, var play_url: String = "",
    var videoTitle: String = "", var videoId: Long = 0, var img: String = "",
)
