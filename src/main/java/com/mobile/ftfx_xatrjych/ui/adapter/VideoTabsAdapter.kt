/*
 * Shows the Player lines as tab rows; setSelectPostion moves the highlight, and convert colours
 * the row whose data index equals it.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.wy.ftfx_xatrjych.R

/**
 * The play lines (sources) of a video as tabs; the selected line is highlighted.
 */
class VideoTabsAdapter(layoutResId: Int, data: List<Player>) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data.toMutableList()) {

    /**
     * Starts at 0, so the first line is highlighted before any call.
     */
    private var selectPostion = 0

    fun setSelectPostion(position: Int) {
        selectPostion = position
        // notifyDataSetChanged rebinds every row, which both clears the old highlight and draws
        // the new one.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Player) {
        holder.setText(R.id.tv_title, item.name)
        val selected = holder.adapterPosition - headerLayoutCount == selectPostion
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, if (selected) R.color.color_1D9BF2 else R.color.color_666666))
    }
}
