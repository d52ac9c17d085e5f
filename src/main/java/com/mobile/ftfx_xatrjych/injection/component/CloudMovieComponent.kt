/*
 * Dagger component that fills the @Inject fields of the listed activities and fragments, building
 * their presenters and the services those presenters hold from VideoModule plus whatever
 * ActivityComponent exposes. Objects bound with @PerComponentScope are shared within one instance
 * of this component, not across instances. A screen must call its own inject overload before it
 * touches any injected lateinit field.
 */
package com.mobile.ftfx_xatrjych.injection.component

import com.mobile.base.injection.PerComponentScope
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.fragment.CollectStarFragment
import com.mobile.ftfx_xatrjych.ui.fragment.GeekVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.SingleVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment
import dagger.Component

/** Injects the presenters (and the repository fields) of every MVP screen. */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [VideoModule::class])
interface CloudMovieComponent {
    /**
     * Dagger picks the overload by the declared parameter type, so a subclass of a listed screen
     * only gets the fields that the listed type declares.
     */
    fun inject(activity: SplashActivity)
    fun inject(activity: FeedbackActivity)
    fun inject(activity: ExchangeVipActivity)
    fun inject(activity: SearchActivity)
    fun inject(activity: VideoDisplayActivity)
    fun inject(fragment: CollectStarFragment)
    fun inject(fragment: GeekVideoFragment)
    fun inject(fragment: SingleVideoFragment)
    fun inject(fragment: UserFragment)
    fun inject(fragment: VideotopInFragment)
    fun inject(fragment: VideotopiclistFragment)
}
