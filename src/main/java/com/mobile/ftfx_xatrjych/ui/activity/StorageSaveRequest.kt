/*
 * Requests runtime read and write permission for external storage. When permission is granted, it
 * sets up the M3U8 downloader config if no downloader instance exists yet, then opens the
 * activity's episode dialog. When permission is denied, it only shows a toast. Being a () -> Unit,
 * it can be passed wherever a no-argument callback is expected.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.M3U8DownloaderConfig
import com.mobile.ftfx_xatrjych.utils.StorageUtils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class StorageSaveRequest : () -> Unit {

    private val activity: VideoDisplayActivity

    constructor(activity: VideoDisplayActivity) {
        this.activity = activity
    }

    override fun invoke() {
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(object : Action<MutableList<String>> {
                    override fun onAction(data: MutableList<String>?) {
                        // The config is built only when getInstance() returns null, so a repeated
                        // grant keeps the existing settings.
                        if (M3U8Downloader.getInstance() == null) {
                            M3U8DownloaderConfig
                                    .build(activity)
                                    .setSaveDir(StorageUtils.getCacheDirectory(activity).path + "/m3u8Downloader")
                                    .setThreadCount(3)
                                    .setDebugMode(true)
                        }
                        activity.showEpisodesv3Dialog()
                    }
                })
                .onDenied(object : Action<MutableList<String>> {
                    override fun onAction(data: MutableList<String>?) {
                        // On denial the episode dialog is never opened.
                        ToastUtils.showShort("获取权限失败，无法保存")
                    }
                })
                .start()
    }
}
