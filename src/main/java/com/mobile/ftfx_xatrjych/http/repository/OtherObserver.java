package com.mobile.ftfx_xatrjych.http.repository;

import io.reactivex.Observer;

/**
 * Observer for direct repository calls: the value goes to onSuccess, a failure's message to
 * onError(String), and onFinish runs at the end either way.
 */
public abstract class OtherObserver<T> implements Observer<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(String message);

    public abstract void onFinish();

    /**
     * onSubscribe is left for subclasses to implement.
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * onFinish also follows a failure, so one place can end loading for both outcomes.
     */
    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
