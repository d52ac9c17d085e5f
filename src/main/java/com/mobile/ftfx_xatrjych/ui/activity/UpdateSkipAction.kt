/*
 * Update-dialog skip action: clears the update gate, lets showAds enable skipping again, closes
 * the dialog and retries next().
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.shehuan.nicedialog.BaseNiceDialog

class UpdateSkipAction(private val activity: SplashActivity, private val dialog: BaseNiceDialog) : () -> Unit {

    override fun invoke() {
        activity.must_update_next = false
        activity.canJump = false
        activity.showAds()
        dialog.dismiss()
        activity.next()
    }
}
