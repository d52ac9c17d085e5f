package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wy.ftfx_xatrjych.R

/**
 * Plain text labels: a video's tags and its extra types.
 */
class VideoTagAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Each label is shown as given.
        holder.setText(R.id.tvTag, item)
    }
}
