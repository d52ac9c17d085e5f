/*
 * Fills the update dialog's message and wires its two buttons. The update button and the progress
 * bar are stored in SplashActivity's fields, and the download is started through the activity's
 * presenter.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R

/**
 * Binds the update dialog: "update" downloads the APK with a progress bar (the splash installs it
 * when done), "skip" goes on through UpdateSkipAction.
 */
class UpdateDialogConvertListener(private val activity: SplashActivity, private val result: AppVersionBean) : ViewConvertListener() {

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        holder.getView<TextView>(R.id.tv_message).text = result.content
        // These fields are set before the click listener is attached, and the listener reads them
        // back through the activity.
        activity.tvUpdate = holder.getView(R.id.tvUpdate)
        activity.numberProgressBar = holder.getView(R.id.numberProgressBar)
        activity.tvUpdate!!.onClick {
            // The button hides and the bar appears at once, so the button cannot be tapped again
            // while the download runs.
            activity.tvUpdate?.setVisible(false)
            activity.numberProgressBar?.setVisible(true)
            // The path is also kept on the activity. It is a fixed file name in the cache's apk
            // folder, so every download targets the same path.
            activity.apkPath = FileUtils2.getCacheDirectory(activity, "apk") + "update.apk"
            activity.mPresenter.downloadApk(result.url, activity.apkPath)
        }
        holder.getView<TextView>(R.id.tvSkip).onClick(UpdateSkipAction(activity, dialog))
    }
}
