/*
 * Reply of getVideosTopic: a mutable list of VideoBeanMoudle rows.
 */
package com.mobile.ftfx_xatrjych.data.bean

class VideoTopPicListBean(var rows: MutableList<VideoBeanMoudle> = ArrayList())
