/*
 * Routes the player ErrorView's button events back into VideoDisplayActivity: the error popup,
 * episode reselection, promo-code sharing, replay and a customer popup for VIP. Each handler
 * either delegates to activity members or starts another screen, so all state it touches lives in
 * the activity.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesSelectDataDialog
import com.mobile.ftfx_xatrjych.view.component.ErrorView
import org.jetbrains.anko.internals.AnkoInternals

class VideoErrorListener : ErrorView.OnClickItemListener {
    private val activity: VideoDisplayActivity

    constructor(activity: VideoDisplayActivity) {
        this.activity = activity
    }


    override fun onVideoException() {
        activity. showPopwindow()
    }

    /**
     * Shows the episode dialog with the activity's non-ignored players and current selection. A
     * picked position goes to playSelectSource with false.
     */
    override fun onSelectresources() {
        //显示选集
        EpisodesSelectDataDialog(activity, activity.getNotIgnorePlayer(activity.playersSelect), activity.selectPosition)
                .apply {
                    show()
                    setSelctPlayerListening(object : EpisodesSelectDataDialog.setSelctPlayer {
                        override fun selectPosition(position: Int) {
                            //选择源
                            activity. playSelectSource(position, false)
                        }
                    })
                }
    }

    override fun onClickShareEvent() {
        // Starts BindPromoteCodeActivity with the extra KEY_ENTER_TYPE set to "videoDetails".
        AnkoInternals.internalStartActivity(activity, BindPromoteCodeActivity::class.java,
                arrayOf(Pair("KEY_ENTER_TYPE", "videoDetails")))
    }

    override fun onPlay() {
        // Restores mCurrentUrl from mCurrentUrlv1 before getPlayUrl(false, false) reloads
        // playback.
        activity. mCurrentUrl = activity. mCurrentUrlv1
        activity.    getPlayUrl(false,false)
    }

    override fun onClickVipEvent() {
        // Parses the cached "AppConfig" JSON. If that entry is absent, Gson returns null and
        // nothing is shown. The popup opens only when a customer entry exists and is published.
        val settingMdule: SettingMdule? =  activity.   mGson.fromJson(ACache.get(activity).getAsString("AppConfig"), SettingMdule::class.java)
        if (settingMdule?.customer != null && settingMdule.customer.isPublished) {
            activity. showPopupWindow( settingMdule.customer)
        }
    }

}
