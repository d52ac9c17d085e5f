/*
 * Contract for video network calls: list, topic and detail lookups, feedback, rating and play
 * reports. All return an RxJava Observable of NullableResult, and every call except getVideoGjs
 * sends an OkHttp RequestBody that the caller builds, so request fields are encoded by the caller,
 * not here.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface VideoService {
    fun getVideoTopPickList(body: RequestBody): Observable<NullableResult<VideoTopPickBean>>
    fun getVideos(body: RequestBody):Observable<NullableResult<VideoListBean>>
    fun getVideos1(body: RequestBody):Observable<NullableResult<VideoListBean>>
    fun getVideosTopInPic(body: RequestBody):Observable<NullableResult<VideoListBean>>
    fun getVideosTopic(body:RequestBody):Observable<NullableResult<VideoTopPicListBean>>
    fun getVideos2(body: RequestBody):Observable<NullableResult<VideoListBean>>
    /**
     * This call, sendRating, sendPlusTop and playreport type their payload as Any, so callers can
     * read no typed fields from the reply.
     */
    fun sendFeedback(body: RequestBody):Observable<NullableResult<Any>>
    fun guessLikeVideos(body: RequestBody):Observable<NullableResult<VideoListBean>>
    fun sendRating(body: RequestBody):Observable<NullableResult<Any>>
    fun sendPlusTop(body: RequestBody):Observable<NullableResult<Any>>
    fun getVideoDetail(body: RequestBody):Observable<NullableResult<VideoDetailBean>>
    fun getJx(body: RequestBody):Observable<NullableResult<List<String>>>
    fun playreport(body: RequestBody):Observable<NullableResult<Any>>
    /**
     * Takes no arguments, unlike every other call in this interface.
     */
    fun getVideoGjs(): Observable<NullableResult<List<VideoGJBean>>>
}
