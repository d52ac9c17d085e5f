/*
 * Sends a play report through VideoService.playreport. Success and failure both end in the view's
 * onPlayReportResult, with failure arriving as an empty result.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.presenter.view.PlayReportView
import com.mobile.ftfx_xatrjych.service.VideoService
import javax.inject.Inject
import okhttp3.RequestBody

class PlayReportPresenter @Inject constructor() : BasePresenter<PlayReportView>() {
    @Inject
    lateinit var videoService: VideoService

    fun playreport(body: RequestBody) {
        videoService.playreport(body).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) = mView.onPlayReportResult(t)
            // Overriding onError bypasses BaseSubscriber's error path, so the view handles both
            // outcomes in one callback and a null result means the report failed.
            override fun onError(e: Throwable) = mView.onPlayReportResult(NullableResult(null))
        })
    }
}
