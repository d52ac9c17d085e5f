package com.mobile.base.common

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Base of the app's Application: library manifests are not merged here, so Blankj utilcode is
 * initialised by hand.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must run before any Utils.getApp() call, such as the one in AppPrefsUtils.
        Utils.init(this)
    }
}
