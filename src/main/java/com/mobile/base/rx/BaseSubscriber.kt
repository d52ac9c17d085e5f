package com.mobile.base.rx

import com.mobile.base.presenter.view.BaseView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException

/**
 * Observer that reports the end of a request and any failure to its view.
 */
open class BaseSubscriber<T>(private val baseView: BaseView) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {}

    /**
     * Loading always closes first. An IOException also reports noNetwork, and onError still
     * follows with the message or toString().
     */
    override fun onError(e: Throwable) {
        baseView.hideLoading()
        if (e is IOException) baseView.noNetwork()
        baseView.onError(e.message ?: e.toString())
    }

    override fun onComplete() {
        baseView.hideLoading()
    }
}
