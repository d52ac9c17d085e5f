/*
 * Binds each VideoData's text to a row and colours the row whose data position matches the last
 * tapped one with color_1D9BF2, and every other row with color_666666.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.wy.ftfx_xatrjych.R

/**
 * Rows of the source-choice dialog; the last tapped row is highlighted.
 */
class SelectAdapter(layoutResId: Int) : BaseQuickAdapter<VideoData, BaseViewHolder>(layoutResId) {

    /**
     * -1 matches no row, so nothing is highlighted before the first tap.
     */
    private var selectPosition = -1

    /**
     * Records the tap before the library passes it on to the item click listener, so whatever that
     * listener does already sees the new position.
     */
    override fun setOnItemClick(v: View, position: Int) {
        selectPosition = position
        super.setOnItemClick(v, position)
    }

    override fun convert(holder: BaseViewHolder, item: VideoData) {
        holder.setText(R.id.tv_title, item.text)
        // adapterPosition counts header views, so they are subtracted to get the data index; with
        // one header, adapter position 3 is data item 2.
        val selected = holder.adapterPosition - headerLayoutCount == selectPosition
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, if (selected) R.color.color_1D9BF2 else R.color.color_666666))
    }
}
