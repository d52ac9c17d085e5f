/*
 * Declares the signed-in user's backend calls, each returning an Rx Observable of NullableResult.
 * UserServiceImpl fulfils it through Repository, and presenters subscribe with execute.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * The signed-in user's requests: details, VIP exchange and collections.
 */
interface UserService {
    fun getUserInfo(): Observable<NullableResult<UserInfoBean>>
    fun exChangeVip(body: RequestBody): Observable<NullableResult<ExchangeVipBean>>
    fun getStarCollects(body: RequestBody): Observable<NullableResult<StarListBean>>
    /**
     * The video id is passed apart from the body, whose content the caller sets; unCollectVideo
     * takes the same pair.
     */
    fun collectVideo(id: String, body: RequestBody): Observable<NullableResult<Any>>
    fun unCollectVideo(id: String, body: RequestBody): Observable<NullableResult<Any>>
}
