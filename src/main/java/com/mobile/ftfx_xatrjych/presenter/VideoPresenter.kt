/*
 * Lets a video-list screen ask for one page of a filtered list through the injected VideoService.
 * The caller builds both the request body and the subscriber, so it alone decides where the rows
 * go; this presenter touches no view method.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.service.VideoService
import javax.inject.Inject
import okhttp3.RequestBody

class VideoPresenter @Inject constructor() : BasePresenter<VideoView>() {
    @Inject
    lateinit var videoService: VideoService

    /** One page of a filtered video list, delivered to the caller's own subscriber. */
    fun getVideos2(body: RequestBody, subscriber: BaseSubscriber<NullableResult<VideoListBean>>) {
        videoService.getVideos2(body).execute(subscriber)
    }
}
