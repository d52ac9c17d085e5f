/*
 * Paged video rows plus pageSize, as returned by getVideos and similar calls.
 */
package com.mobile.ftfx_xatrjych.data.bean

class VideoListBean(var rows: MutableList<VideoBean> = ArrayList(), var pageSize: Int = 0)
