/*
 * Posts the given body through UserService.exChangeVip and passes each result to the view's
 * onExChangeResult. Errors go through BaseSubscriber's own handling with the view it is given.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.presenter.view.ExChangeVipView
import com.mobile.ftfx_xatrjych.service.UserService
import javax.inject.Inject
import okhttp3.RequestBody

class ExChangeVipPresenter @Inject constructor() : BasePresenter<ExChangeVipView>() {
    /**
     * Filled by Dagger when it builds the presenter, so it is set before any call from the screen.
     */
    @Inject
    lateinit var userService: UserService

    fun exChangeVip(body: RequestBody) {
        userService.exChangeVip(body).execute(object : BaseSubscriber<NullableResult<ExchangeVipBean>>(mView) {
            override fun onNext(t: NullableResult<ExchangeVipBean>) = mView.onExChangeResult(t)
        })
    }
}
