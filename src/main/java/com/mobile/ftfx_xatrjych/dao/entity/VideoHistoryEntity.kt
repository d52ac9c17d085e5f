package com.mobile.ftfx_xatrjych.dao.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/** One watch-history record per video: where playback stopped, which episode and its URL. */
@Entity
class VideoHistoryEntity(
    @Id var id: Long,
    var videoId: Long,
    var name: String,
    var type: String,
    var historyDuration: Long,
    var totalDuration: Long,
    var cover: String,
    var date: Date,
    var episodes: Int,
    var videoUrl: String,
    var videoExeType: String,
    var videoActor: String
)
