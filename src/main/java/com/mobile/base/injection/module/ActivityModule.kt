/*
 * Dagger module that hands ActivityComponent the Activity it was built with, as one scoped
 * binding.
 */
package com.mobile.base.injection.module

import android.app.Activity
import com.mobile.base.injection.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {
    @ActivityScope
    @Provides
    fun provideActivity(): Activity = activity
}
