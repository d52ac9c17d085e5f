package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.ext.execute
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class SplashPresenter @Inject constructor() : BasePresenter<SplashView>() {
    /** The Impl, because getAppConfig is not on SplashService. */
    @Inject
    lateinit var splashService: SplashServiceImpl

    /** A failed check counts as "no update", so the splash goes on. */
    fun getAppVersion(type: String) {
        splashService.getAppVersion(type).execute(object : BaseSubscriber<NullableResult<AppVersionBean>>(mView) {
            override fun onNext(t: NullableResult<AppVersionBean>) = mView.onGetAppVersionResult(t)
            override fun onError(e: Throwable) = mView.onGetAppVersionResult(NullableResult(null))
        })
    }

    fun preregister(body: RequestBody) {
        splashService.preregister(body).execute(object : BaseSubscriber<NullableResult<LoginInfoBean>>(mView) {
            override fun onNext(t: NullableResult<LoginInfoBean>) = mView.onPreregiterResult(t)
            // with no user, the version check is skipped as if it had failed, so the splash goes on
            override fun onError(e: Throwable) = mView.onGetAppVersionResult(NullableResult(null))
        })
    }

    /** On failure the view falls back to the bundled config. */
    fun getWebSiteUrl(appid: String) {
        splashService.getWebSiteUrl(appid).execute(object : BaseSubscriber<WebSiteUrlBean>(mView) {
            override fun onNext(t: WebSiteUrlBean) = mView.onGetWebSiteUrlResult(t)
            override fun onError(e: Throwable) = mView.getWebSiteUrlResult(e.message ?: e.toString())
        })
    }

    /**
     * Probes the lines from urls[index] on: the first one whose config answers becomes the
     * config and server host; when none answers the view shows its error and refresh button.
     */
    fun getAppConfig(index: Int, urls: List<String>) {
        // An index past the end means every line has failed.
        if (index >= urls.size) {
            mView.showError("线路连接失败，请检查网络后重试")
            return
        }
        val line = urls[index].trim()
        // configAddress is set for each line tried, but serverAdress only for the one that
        // answers.
        AppConstant.configAddress = line
        splashService.getAppConfig().execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) {
                AppConstant.serverAdress = line
                mView.showRight()
                mView.getAppConfigResult(t)
            }

            // Lines are tried one at a time, each only after the previous one failed; three lines
            // mean at most three requests, in order.
            override fun onError(e: Throwable) = getAppConfig(index + 1, urls)
        })
    }

    /** Downloads the update APK from url to path, reporting whole percents, then the finished file. */
    fun downloadApk(url: String, path: String) {
        // An exception thrown inside create goes to onError and so reaches onDownloadErr.
        Observable.create<Int> { emitter ->
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { resp ->
                val body = resp.body()
                if (!resp.isSuccessful || body == null) throw IOException("HTTP ${resp.code()} for $url")
                // contentLength is -1 when the size is unknown, and progress then stays at 0 until
                // the download finishes.
                val total = body.contentLength()
                var done = 0L
                var last = -1
                val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                File(path).outputStream().use { out ->
                    body.byteStream().use { input ->
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            // Example: 5,000,000 of 20,000,000 bytes gives 25. Only changed values
                            // are emitted, so at most 101 when the size is known.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            if (percent != last) {
                                last = percent
                                emitter.onNext(percent)
                            }
                        }
                    }
                }
            }
            // Completes after both streams are closed, so onDownloadFinish sees the whole file.
            emitter.onComplete()
        }.compose(RxjavaHelper.applySchedulers())
            .subscribe({ mView.onDownloadProgress(it) }, { mView.onDownloadErr() }, { mView.onDownloadFinish(path) })
    }
}
