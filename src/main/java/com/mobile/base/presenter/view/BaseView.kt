package com.mobile.base.presenter.view

/**
 * What every presenter may tell its screen; the base activity and fragment give each a body.
 */
interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun onError(text: String)
    /**
     * BaseSubscriber calls this before onError when the failure is an IOException.
     */
    fun noNetwork()
    fun onAnotherLogin()
}
