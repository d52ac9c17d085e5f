/*
 * Shows a dialog saying a needed permission was refused, with a choice to cancel or to jump to
 * this app's system settings page.
 */
package com.mobile.ftfx_xatrjych.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object DialogHelper {
    /**
     * The package: URI makes the settings screen open the details page of this app in particular.
     */
    fun showOpenAppSettingDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage("需要的权限被拒绝，请到设置中开启")
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
            }
            .show()
    }
}
