/*
 * Sends the user-centre requests for the current user's details and for feedback, each through a
 * field-injected service. Each reply goes straight to the matching UserView callback. Every call
 * builds its own BaseSubscriber over mView when the call is made.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.service.UserService
import com.mobile.ftfx_xatrjych.service.VideoService
import javax.inject.Inject
import okhttp3.RequestBody

class UserPresenter @Inject constructor() : BasePresenter<UserView>() {
    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var videoService: VideoService

    /**
     * Asks for the signed-in user's details; the reply, with or without a value, goes to
     * onGetUserInfoResult.
     */
    fun getUerInfo() {
        userService.getUserInfo().execute(object : BaseSubscriber<NullableResult<UserInfoBean>>(mView) {
            override fun onNext(t: NullableResult<UserInfoBean>) = mView.onGetUserInfoResult(t)
        })
    }

    /**
     * Feedback goes through VideoService, not UserService; the reply goes to ongetFeedBack.
     */
    fun sendFeedback(body: RequestBody) {
        videoService.sendFeedback(body).execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) = mView.ongetFeedBack(t)
        })
    }
}
