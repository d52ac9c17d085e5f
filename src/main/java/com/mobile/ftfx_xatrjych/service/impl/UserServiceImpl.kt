/*
 * Implements UserService by forwarding each call to the injected Repository. The raw reply is
 * passed through convert, which yields the NullableResult observable that presenters subscribe to.
 * No call adds parameters or logic of its own, so every request's shape is set by the caller and
 * the repository.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.UserService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Built by the injector; repository is set by field injection after construction, so no method can
 * run before injection finishes.
 */
class UserServiceImpl @Inject constructor() : UserService {
    @Inject
    lateinit var repository: Repository

    override fun getUserInfo(): Observable<NullableResult<UserInfoBean>> = repository.getUserInfo().convert()

    /**
     * The interface's exChangeVip maps onto the repository's exchangeVip.
     */
    override fun exChangeVip(body: RequestBody): Observable<NullableResult<ExchangeVipBean>> =
        repository.exchangeVip(body).convert()

    override fun getStarCollects(body: RequestBody): Observable<NullableResult<StarListBean>> =
        repository.getStarCollects(body).convert()

    /**
     * collectVideo maps onto the repository's collect and unCollectVideo onto unCollect, with id
     * and body passed unchanged.
     */
    override fun collectVideo(id: String, body: RequestBody): Observable<NullableResult<Any>> =
        repository.collect(id, body).convert()

    override fun unCollectVideo(id: String, body: RequestBody): Observable<NullableResult<Any>> =
        repository.unCollect(id, body).convert()
}
