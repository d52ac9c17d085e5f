/*
 * Binds each StarListBean.Row: its name as text and its pic, passed through picUrl, as a round
 * image loaded with Glide.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.ui.activity.picUrl
import com.wy.ftfx_xatrjych.R

/** A collected star: cover (a tap on it is an item-child click) and name. */
class StarAdapter(layoutResId: Int) : BaseQuickAdapter<StarListBean.Row, BaseViewHolder>(layoutResId) {
    init {
        // Registering the cover id makes taps on it go to the adapter's item-child click listener
        // instead of the whole-row listener.
        addChildClickViewIds(com.kairui.discounts.meigui.R.id.ivStarCover)
    }

    override fun convert(holder: BaseViewHolder, item: StarListBean.Row) {
        holder.setText(R.id.tv_title, item.name)
        // R.mipmap.photo shows while the image loads, and circleCrop crops the picture to a circle
        // before it is set.
        Glide.with(context).load(picUrl(item.pic)).placeholder(R.mipmap.photo).circleCrop()
            .into(holder.getView<ImageView>(R.id.ivStarCover))
    }
}
