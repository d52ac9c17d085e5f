package com.mobile.ftfx_xatrjych.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.mobile.ftfx_xatrjych.view.XCRoundImageView
import com.wy.ftfx_xatrjych.R

import net.lucode.hackware.magicindicator.buildins.UIUtil

class VideoTagV1Adapter : BaseQuickAdapter<actorInfos, BaseViewHolder> {

    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * The parameter type is non-null, so the `!!` never throws: a null item would already fail
     * Kotlin's parameter null check on entry.
     */
    override fun convert(helper: BaseViewHolder, item: actorInfos) {
        val view=helper.itemView

        var tv_01= view.findViewById<TextView>(R.id.tvTag)
        tv_01.text=item!!.name

        if (!TextUtils.isEmpty(item.name)) {
            // UIUtil.dip2px converts 5dp into pixels for the device's screen density.
            view.findViewById<TextView>(R.id.tvTag). setPadding(
                UIUtil.dip2px(context,5.0), UIUtil.dip2px(context,5.0),
                UIUtil.dip2px(context,5.0), UIUtil.dip2px(context,5.0)
            );
        }else {
            view.findViewById<TextView>(R.id.tvTag). setPadding(0,0,0,0);
        }



        if (item.pic.contains("mac://") ||item.pic.contains("http://") ||item.pic.contains("https://")) {
            Glide.with(context).load( if(item.pic.startsWith("mac://") ){ item.pic.replace("mac://","https://",false) }else{ item.pic }).centerCrop().into(view.findViewById<XCRoundImageView>(R.id.ivUserCover))
        }else {
            var cmssdkAddress = AppConstant.cmssdkAddress
            if (item.pic.startsWith("/")) {
                GlideUtils.loadImage(context, cmssdkAddress + item.pic, view.findViewById<XCRoundImageView>(R.id.ivUserCover), R.mipmap.test)
            }else {
                GlideUtils.loadImage(context, cmssdkAddress + "/" + item.pic, view.findViewById<XCRoundImageView>(R.id.ivUserCover), R.mipmap.test)
            }
        }

    }

}
