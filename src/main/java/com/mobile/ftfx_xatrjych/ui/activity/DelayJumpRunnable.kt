/*
 * Runnable that only calls SplashActivity.next(), which decides whether to leave.
 */
package com.mobile.ftfx_xatrjych.ui.activity

class DelayJumpRunnable(private val activity: SplashActivity) : Runnable{

    override fun run() {
        activity.next()
    }

}
