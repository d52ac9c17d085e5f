/*
 * The component is built in onViewCreated, so mPresenter and mActivityComponent can be used from
 * initView onward but not in onCreateView. onResume, setUserVisibleHint and onHiddenChanged all
 * funnel into tryLazyLoad. tryLazyLoad checks every condition again each time, so the order in
 * which these callbacks arrive does not matter.
 */
package com.mobile.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.base.injection.component.DaggerActivityComponent
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.widget.WaitingDialog
import javax.inject.Inject

/**
 * Base of the MVP pages: inflates setContentView(), injects, runs initView, and calls lazyLoad
 * once, the first time the page is resumed while visible to the user.
 */
abstract class BaseLazyMvpFragment<T : BasePresenter<*>> : Fragment(), BaseView {
    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    /**
     * This flag is set once and never reset. A view recreated on the same fragment instance
     * therefore does not trigger lazyLoad again.
     */
    private var lazyLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(setContentView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivityComponent = DaggerActivityComponent.builder().activityModule(ActivityModule(requireActivity())).build()
        injectComponent()
        initView()
    }

    override fun onResume() {
        super.onResume()
        tryLazyLoad()
    }

    /**
     * A pager can change the hint before the fragment is resumed. This path only acts once the
     * fragment is resumed, and onResume covers the earlier case.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) tryLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) tryLazyLoad()
    }

    private fun tryLazyLoad() {
        // userVisibleHint defaults to true, so a fragment outside a pager loads on its first
        // resume while it is shown. isHidden covers show and hide transactions.
        if (lazyLoaded || !userVisibleHint || isHidden || view == null) return
        lazyLoaded = true
        initImmersionBar()
        lazyLoad()
    }

    protected abstract fun injectComponent()

    abstract fun setContentView(): Int

    abstract fun initView()

    abstract fun lazyLoad()

    open fun initImmersionBar() {}

    override fun showLoading() {}

    override fun hideLoading() {
        WaitingDialog.closePragressDialog()
    }

    override fun onError(text: String) {
        // context is null after detach, so an error that arrives late shows nothing.
        context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
    }

    override fun noNetwork() {}

    override fun onAnotherLogin() {}
}
