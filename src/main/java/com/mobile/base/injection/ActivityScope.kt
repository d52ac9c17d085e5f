/*
 * Dagger scope shared by ActivityComponent and the Activity it provides.
 */
package com.mobile.base.injection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
