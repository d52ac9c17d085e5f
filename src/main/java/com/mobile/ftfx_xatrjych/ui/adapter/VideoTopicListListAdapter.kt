/*
 * Binds VideoBeanMoudle topic entries into rows with an image, a title, a count of related videos
 * and a subtitle line. The style's pic_prop chooses which image field is shown. That field is
 * written back into item.pic, so binding changes the item itself, and later binds start from the
 * replaced value. Image addresses with a scheme go to Glide, and bare paths are joined to
 * AppConstant.cmssdkAddress without a placeholder image.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoBeanMoudle
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.wy.ftfx_xatrjych.R

class VideoTopicListListAdapter : BaseQuickAdapter<VideoBeanMoudle, BaseViewHolder> {
    private var styles: DefaultStyle;

    constructor(layoutResId: Int, style:DefaultStyle):super(layoutResId) {
        this.styles=style;
    }


    override fun convert(helper: BaseViewHolder, item: VideoBeanMoudle) {
        val view=helper.itemView

        // A pic_prop other than these three values leaves item.pic unchanged.
        if (styles.pic_prop=="pic") {
            item.pic= item.pic;
        }
        if (styles.pic_prop=="pic_thumb") {
            item.pic= item.pic_thumb
        }
        if (styles.pic_prop=="pic_slide") {
            item.pic= item.pic_slide
        }
        if (item.pic.contains("mac://") ||item.pic.contains("http://") ||item.pic.contains("https://")) {
            Glide.with(context).load( if(item.pic.startsWith("mac://") ){ item.pic.replace("mac://","https://",false) }else{ item.pic }).centerCrop().into(view.findViewById<ImageView>(R.id.iv_01))
        }else {
            var cmssdkAddress = AppConstant.cmssdkAddress
            if (item.pic.startsWith("/")) {
                GlideUtils.loadImage(context, cmssdkAddress + item.pic, view.findViewById<ImageView>(R.id.iv_01))
            }else {
                GlideUtils.loadImage(context, cmssdkAddress + "/" + item.pic, view.findViewById<ImageView>(R.id.iv_01))
            }
        }
        view.findViewById<TextView>(R.id.tv_title).text= if(item.name.length==0){
            ""
        }else {
            item.name
        }

        // Example: a rel_vod list of 12 entries shows "共12部", meaning 12 in total.
        if (item.rel_vod!=null){
            view.findViewById<TextView>(R.id.tvPlayCount).text= "共"+item.rel_vod.size+"部"
        }else {
            view.findViewById<TextView>(R.id.tv_contans).text= ""
        }
        // These assignments run last, so tv_title ends as item.name and tv_contans as
        // item.sub_title, whatever the branches above set.
        var label= view.findViewById<TextView>(R.id.tv_title)
        label.text= item.name
        label= view.findViewById<TextView>(R.id.tv_contans)
        label.text=item.sub_title
    }
}
