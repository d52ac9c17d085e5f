package com.mobile.base.injection.component

import android.app.Activity
import com.mobile.base.injection.ActivityScope
import com.mobile.base.injection.module.ActivityModule
import dagger.Component

/** The per-screen component that feature components name in their dependencies. */
@ActivityScope
@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    /**
     * Exposed so that dependent feature components can inject the Activity.
     */
    fun activity(): Activity
}
