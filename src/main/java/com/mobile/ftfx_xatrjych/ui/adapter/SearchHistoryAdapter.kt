/*
 * Shows each history keyword as the tv_title text of its row; the adapter keeps no state and
 * handles no clicks itself.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wy.ftfx_xatrjych.R

/** The search screen's history: one keyword per item. */
class SearchHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
    }
}
