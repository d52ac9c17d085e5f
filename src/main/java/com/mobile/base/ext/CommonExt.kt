package com.mobile.base.ext

import android.view.View
import com.mobile.base.data.net.NullableResult
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.rx.BaseSubscriber
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Status 200 gives the result (possibly absent); any other status fails with the reply's msg. */
fun <T> Observable<BaseResp<T>>.convert(): Observable<NullableResult<T>> = flatMap {
    // NullableResult lets a null result through, since RxJava2 rejects null items. A non-200 reply
    // without msg fails with a message like "status 500".
    if (it.status == 200) Observable.just(NullableResult(it.result))
    else Observable.error(RuntimeException(it.msg ?: "status ${it.status}"))
}

/** Runs the request on the io scheduler and delivers on the main thread. */
fun <T> Observable<T>.execute(subscriber: BaseSubscriber<T>) {
    // Without these schedulers the request would run on the subscribing thread.
    compose(RxjavaHelper.applySchedulers()).subscribe(subscriber)
}

object RxjavaHelper {
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

/**
 * Returns the same view so calls can be chained.
 */
fun View.onClick(method: () -> Unit): View {
    setOnClickListener { method() }
    return this
}

fun onClick(view: View, method: () -> Unit) {
    view.setOnClickListener { method() }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
