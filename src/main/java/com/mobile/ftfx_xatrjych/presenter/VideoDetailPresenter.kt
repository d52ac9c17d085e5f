/*
 * Drives the video detail screen. Each method sends one request through the injected VideoService
 * or UserService and hands the reply to one VideoDetailView callback. getVideoDetail starts two
 * independent requests, the play rules and the detail, so their replies may reach the view in
 * either order. Bodies built here are JSON made with Gson; the other bodies come from the caller
 * already built.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.service.UserService
import com.mobile.ftfx_xatrjych.service.VideoService
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoDetailPresenter @Inject constructor() : BasePresenter<VideoDetailView>() {
    @Inject
    lateinit var videoService: VideoService

    @Inject
    lateinit var userService: UserService

    /**
     * Asks for the play rules (gjs) and the detail of video [id]; false when there is no id to
     * ask for. The view gets null rules when none arrive and then reads them from the config.
     */
    fun getVideoDetail(id: String): Boolean {
        // Both a blank id and "0" mean there is no video; returning false lets the caller react
        // before any request goes out.
        if (id.isBlank() || id == "0") return false
        videoService.getVideoGjs().execute(object : BaseSubscriber<NullableResult<List<VideoGJBean>>>(mView) {
            // An empty result is passed on as null, so the view sees the same signal for no rules
            // as for a failed request.
            override fun onNext(t: NullableResult<List<VideoGJBean>>) = mView.onGetGJs(if (t.isPresent) t else null)
            // A failed rules request is not left silent: the view still gets onGetGJs, with null.
            override fun onError(e: Throwable) = mView.onGetGJs(null)
        })
        // A numeric id is sent as a JSON number, e.g. "123" becomes {"id":123}; an id such as
        // "abc" fails toLongOrNull and is sent as the string.
        videoService.getVideoDetail(json(mapOf("id" to (id.toLongOrNull() ?: id))))
            .execute(object : BaseSubscriber<NullableResult<VideoDetailBean>>(mView) {
                override fun onNext(t: NullableResult<VideoDetailBean>) = mView.onGetVideoDetailResult(t)
            })
        return true
    }

    fun getJx() {
        // This request takes no parameters, so its body is the empty JSON object {}.
        videoService.getJx(json(emptyMap())).execute(object : BaseSubscriber<NullableResult<List<String>>>(mView) {
            override fun onNext(t: NullableResult<List<String>>) = mView.onGetJxResult(t)
        })
    }

    fun guessLikeVideos(body: RequestBody) {
        videoService.guessLikeVideos(body).execute(object : BaseSubscriber<NullableResult<VideoListBean>>(mView) {
            override fun onNext(t: NullableResult<VideoListBean>) = mView.onGetVideosResult(t)
        })
    }

    fun collectVideo(id: String, body: RequestBody) {
        userService.collectVideo(id, body).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) = mView.onCollectVideoResult(t)
        })
    }

    fun unCollectVideo(id: String, body: RequestBody) {
        userService.unCollectVideo(id, body).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) = mView.onUnCollectVideoResult(t)
        })
    }

    fun sendFeedback(body: RequestBody) {
        videoService.sendFeedback(body).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) = mView.ongetFeedBack(t)
        })
    }

    /** The screen thanks the user itself; only a failure is reported. */
    fun sendRating(body: RequestBody) {
        // A bare BaseSubscriber with no onNext override, so a successful reply is not passed to
        // the view.
        videoService.sendRating(body).execute(BaseSubscriber(mView))
    }

    private fun json(map: Map<String, Any>): RequestBody =
        RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
}
