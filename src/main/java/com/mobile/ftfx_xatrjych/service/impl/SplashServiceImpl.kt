/*
 * Implements SplashService by forwarding each call to the injected Repository. It passes most
 * results through convert() to get the NullableResult types that the interface declares.
 */
package com.mobile.ftfx_xatrjych.service.impl

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.service.SplashService
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

class SplashServiceImpl @Inject constructor() : SplashService {
    /**
     * The injector fills this after construction; calling any method before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: Repository
    override fun getAppVersion(type: String): Observable<NullableResult<AppVersionBean>> {
        return repository.getAppVersion(type).convert()
    }
    override fun preregister(body: RequestBody): Observable<NullableResult<LoginInfoBean>> {
        return repository.preregist(body).convert()
    }
    /**
     * Not part of SplashService, so callers must hold the concrete SplashServiceImpl to reach it.
     */
    fun getAppConfig(): Observable<NullableResult<Any>> {
        return repository.getAppConfig().convert()
    }

    /**
     * Returned as the repository gives it, without convert(), so no NullableResult wrapper is
     * added.
     */
    override fun getWebSiteUrl(body: String): Observable<WebSiteUrlBean> {
        return repository.getWebSiteUrl(body)
    }
}
