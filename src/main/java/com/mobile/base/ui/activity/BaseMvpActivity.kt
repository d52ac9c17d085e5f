/*
 * The screen builds its Dagger component, injects itself, then falls back to initPresenter, all
 * before BaseActivity.onCreate runs the init hooks. The BaseView methods close the shared
 * WaitingDialog and toast errors.
 */
package com.mobile.base.ui.activity

import android.os.Bundle
import android.widget.Toast
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.base.injection.component.DaggerActivityComponent
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.widget.WaitingDialog
import javax.inject.Inject

/**
 * Base of the MVP screens: builds mActivityComponent and lets the screen inject itself before
 * its views and data are set up.
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {
    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        mActivityComponent = DaggerActivityComponent.builder().activityModule(ActivityModule(this)).build()
        injectComponent()
        // initPresenter is used only if injectComponent left mPresenter unset. If initPresenter
        // returns null, mPresenter stays uninitialised, and reading it later throws.
        if (!::mPresenter.isInitialized) initPresenter()?.let { mPresenter = it }
        // This call comes last because BaseActivity.onCreate runs initView, initData and
        // initSetting, and those may already use mPresenter and mActivityComponent.
        super.onCreate(savedInstanceState)
    }

    protected abstract fun injectComponent()

    open fun initPresenter(): T? = null

    open fun refresh() {}

    override fun showLoading() {}

    override fun hideLoading() {
        WaitingDialog.closePragressDialog()
    }

    override fun onError(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun noNetwork() {}

    override fun onAnotherLogin() {}
}
