/*
 * Implements VideoService as a thin adapter over the injected Repository. Each method forwards its
 * arguments unchanged and passes the returned Observable through convert() to match the
 * NullableResult type that VideoService declares. The class keeps no state besides the repository
 * reference and adds no threading or error handling, so subscribers choose schedulers and handle
 * errors themselves.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPickBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.VideoService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class VideoServiceImpl @Inject constructor() : VideoService {
    /**
     * Field-injected after construction; every method dereferences it, so use before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: Repository

    /**
     * The only method here that yields a VideoTopPickBean.
     */
    override fun getVideoTopPickList(body: RequestBody): Observable<NullableResult<VideoTopPickBean>> {
        return repository.getVideoTopPickList(body).convert()
    }

    override fun getVideos(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.getVideos(body).convert()
    }

    override fun getVideos1(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.getVideos1(body).convert()
    }

    override fun getVideosTopInPic(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.getVideosTopInPic(body).convert()
    }

    /**
     * Returns a VideoTopPicListBean, not a VideoListBean like getVideosTopInPic above, even though
     * the names are close.
     */
    override fun getVideosTopic(body: RequestBody): Observable<NullableResult<VideoTopPicListBean>> {
        return repository.getVideosTopic(body).convert()
    }

    override fun getVideos2(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.getVideos2(body).convert()
    }

    override fun sendFeedback(body: RequestBody): Observable<NullableResult<Any>> {
        return repository.sendFeedback(body).convert()
    }

    override fun sendRating(body: RequestBody): Observable<NullableResult<Any>> {
        return repository.sendRating(body).convert()
    }

    override fun sendPlusTop(body: RequestBody): Observable<NullableResult<Any>> {
        return repository.sendRating(body).convert()
    }

    override fun getVideoDetail(body: RequestBody): Observable<NullableResult<VideoDetailBean>> {
        return repository.getVideoDetail(body).convert()
    }

    override fun getJx(body: RequestBody): Observable<NullableResult<List<String>>> {
        return repository.getJx(body).convert()
    }

    /**
     * Maps to repository.getGjs, the only call here sent without a request body.
     */
    override fun getVideoGjs(): Observable<NullableResult<List<VideoGJBean>>> {
        return repository.getGjs().convert()
    }
    /**
     * Delegates to repository.guessVideos, whose name differs from this interface method.
     */
    override fun guessLikeVideos(body: RequestBody): Observable<NullableResult<VideoListBean>> {
        return repository.guessVideos(body).convert()
    }

    override fun playreport(body: RequestBody): Observable<NullableResult<Any>> {
        return repository.playreport(body).convert()
    }
}
