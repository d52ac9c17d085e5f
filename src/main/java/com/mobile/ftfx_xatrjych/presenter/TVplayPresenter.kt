package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.VideoTopPicListBean
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.service.VideoService
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Dagger creates this presenter and fills videoService. getVideosTopic must not run before
 * injection, or the lateinit read throws.
 */
class TVplayPresenter @Inject constructor() : BasePresenter<TVplayView>() {
    @Inject
    lateinit var videoService: VideoService

    /** One page of the topic list; the view shows its loading state until the subscriber ends. */
    fun getVideosTopic(body: RequestBody, subscriber: BaseSubscriber<NullableResult<VideoTopPicListBean>>) {
        mView.showLoading()
        // No subscriber of its own is attached here. Ending the loading state is left to the one
        // passed in.
        videoService.getVideosTopic(body).execute(subscriber)
    }
}
