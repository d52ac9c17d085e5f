package com.mobile.base.presenter;

import com.mobile.base.presenter.view.BaseView;

/**
 * Holds the screen a presenter reports to. Java, so that Kotlin can set it both as
 * {@code mView = v} and as {@code setMView(v)}.
 */
public class BasePresenter<V extends BaseView> {
    /**
     * Null until a screen is set, and getMView returns null before that.
     */
    private V mView;

    public V getMView() {
        return mView;
    }

    public void setMView(V mView) {
        this.mView = mView;
    }
}
