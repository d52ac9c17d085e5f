/*
 * Posts the given body through UserService.getStarCollects and hands each result to the view's
 * onGetCollectStarResult. Errors are left to BaseSubscriber, which is given the view.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.presenter.view.CollectStarView
import com.mobile.ftfx_xatrjych.service.UserService
import javax.inject.Inject
import okhttp3.RequestBody

class CollectStarPresenter @Inject constructor() : BasePresenter<CollectStarView>() {
    @Inject
    lateinit var userService: UserService

    fun getStarCollects(body: RequestBody) {
        userService.getStarCollects(body).execute(object : BaseSubscriber<NullableResult<StarListBean>>(mView) {
            override fun onNext(t: NullableResult<StarListBean>) = mView.onGetCollectStarResult(t)
        })
    }
}
