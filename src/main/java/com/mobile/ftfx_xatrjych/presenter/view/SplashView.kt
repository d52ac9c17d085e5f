/*
 * Callbacks that a splash screen implements to receive its results: version checks, an update
 * download, app settings and config, preregistration, site URL lookup and ads. Results arrive as
 * raw Strings, as beans, or wrapped in NullableResult, so each implementation unwraps its own
 * kind.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean

interface SplashView : BaseView {
    fun getAppSeeting(result: String)
    fun onGetAppVersionResult(result: NullableResult<AppVersionBean>)
    fun onDownloadFinish(path: String)
    fun onDownloadProgress(progress: Int)
    fun onDownloadErr()
    fun getAppConfigResult(result: String)
    /**
     * Overload of the String form above; the compiler picks one by the argument's type.
     */
    fun getAppConfigResult(result: NullableResult<Any>)
    fun onPreregiterResult(result: NullableResult<LoginInfoBean>)
    fun onGetWebSiteUrlResult(result: WebSiteUrlBean)
    fun showError(message: String)
    fun showRight()
    fun getWebSiteUrlResult(message: String)
    fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>)
}
