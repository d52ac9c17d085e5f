/*
 * Fills a dialog with the activity's source list, lets the user pick one and, on confirm, restarts
 * the activity's video view at the chosen play URL from the position it had reached. Tapping an
 * item only updates activity.mCurrentSourceData. The player itself changes only when btnChoose is
 * pressed, which reads that field, so the choose button depends on the item click having run
 * first.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import xyz.doikki.videoplayer.player.BaseVideoView
import com.mobile.base.ext.onClick
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.ui.adapter.SelectAdapter
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R

class ChooseSourceConverter : ViewConvertListener {

    val activity: VideoDisplayActivity

    constructor(activity: VideoDisplayActivity) {
        this.activity = activity

    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val btnChoose = holder.getView<TextView>(R.id.btnChoose)
        val recyclerView = holder.getView<RecyclerView>(com.kairui.discounts.meigui.R.id.recyclerView)
        val adapter = SelectAdapter(R.layout.item_select_layout)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // The list shows whatever activity.mSourceData holds at the moment the dialog is built.
        adapter.setNewData(activity.mSourceData)
        adapter.setOnItemClickListener { _, _, position ->
            try {
                //判断是否VIP
                val data = adapter.data[position]
                // For a non-VIP user, tapping the item labelled "超清" closes the dialog and leaves
                // the current source unchanged.
                if (!AppConstant.isVip && data.text == "超清") {
                    dialog.dismiss()
                    return@setOnItemClickListener
                }
                activity. mCurrentSourceData = adapter.data[position]
                // Redraws every row after the current source changes.
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
        btnChoose.onClick {
            val m3u8 = activity.isVipLine

            activity.mCurrentUrl = activity.mCurrentSourceData.play_url
            // The position is read before release() so that the switch can resume from where the
            // old source was.
            activity. mCurrDuration = activity.findViewById<BaseVideoView<*>>(R.id.mVideoView).currentPosition
            activity.findViewById<BaseVideoView<*>>(R.id.mVideoView).release()
            try {
                activity.findViewById<BaseVideoView<*>>(R.id.mVideoView).setUrl(activity.mCurrentUrl!!.trim())
            } catch (e: Exception) {
                activity.findViewById<BaseVideoView<*>>(R.id.mVideoView).setUrl(activity.mCurrentUrl!!.trim())
            }

            activity.findViewById<BaseVideoView<*>>(R.id.mVideoView).start()
            // A saved position of 0L skips the seek, so the new source starts from its beginning.
            if (activity. mCurrDuration != 0L) activity.findViewById<BaseVideoView<*>>(R.id.mVideoView).seekTo(activity  .  mCurrDuration)
            dialog.dismiss()
        }
    }

}
