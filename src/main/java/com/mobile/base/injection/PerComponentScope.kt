package com.mobile.base.injection

import javax.inject.Scope

/** Scope of the app's feature components, which depend on ActivityComponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponentScope
