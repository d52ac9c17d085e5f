/*
 * Contract for the splash-time network calls: a version check keyed by type, a preregistration
 * that posts a request body, and a site URL lookup.
 */
package com.mobile.ftfx_xatrjych.service

import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface SplashService {
    fun getAppVersion(type: String): Observable<NullableResult<AppVersionBean>>
    fun preregister(body: RequestBody):  Observable<NullableResult<LoginInfoBean>>
    fun getWebSiteUrl(body:String):Observable<WebSiteUrlBean>
}
