package com.mobile.ftfx_xatrjych.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.wy.ftfx_xatrjych.R

/**
 * Episodes in the download dialog; episodes marked for download are drawn in the accent colour.
 */
class EpisodesItemV3Adapter(layoutResId: Int) : BaseQuickAdapter<VideoData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: VideoData) {
        // The tick and the colour both follow isDownloan and are set on every bind, so recycled
        // cells carry no stale mark.
        holder.setText(R.id.tv_title, if (item.isDownloan) item.text + " ✓" else item.text)
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, if (item.isDownloan) R.color.color_1D9BF2 else R.color.color_666666))
    }
}
