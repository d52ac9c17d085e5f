/*
 * Each provider takes the implementation as a parameter, so Dagger builds that class itself and
 * returns it unchanged under the interface type. No scope is set here, so every injection gets a
 * new instance unless the implementation class carries a scope.
 */
package com.mobile.ftfx_xatrjych.injection.module

import com.mobile.ftfx_xatrjych.service.SplashService
import com.mobile.ftfx_xatrjych.service.UserService
import com.mobile.ftfx_xatrjych.service.VideoService
import com.mobile.ftfx_xatrjych.service.impl.SplashServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.UserServiceImpl
import com.mobile.ftfx_xatrjych.service.impl.VideoServiceImpl
import dagger.Module
import dagger.Provides

/** Binds each service interface the presenters inject to its implementation. */
@Module
class VideoModule {
    /**
     * Binding by parameter needs VideoServiceImpl to be constructible by Dagger.
     */
    @Provides
    fun provideVideoService(service: VideoServiceImpl): VideoService = service

    @Provides
    fun provideSplashService(service: SplashServiceImpl): SplashService = service

    @Provides
    fun provideUserService(service: UserServiceImpl): UserService = service
}
