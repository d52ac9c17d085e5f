/*
 * Binds each hot word's title into tv_title of the layout the caller passes in. No click handling
 * is set in this adapter.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.wy.ftfx_xatrjych.R

/** The search screen's hot words: one title per item. */
class HotKeysAdapter(layoutResId: Int) : BaseQuickAdapter<SettingMdule.HotsBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: SettingMdule.HotsBean) {
        holder.setText(R.id.tv_title, item.title)
    }
}
