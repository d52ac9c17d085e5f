package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.ui.SaleTextView
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R

class VideoListV1Adapter : BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private var styles:DefaultStyle
    constructor(layoutResId: Int, style:DefaultStyle):super(layoutResId) {
         this.styles=style

    }

    var hashLoadsMap=HashMap<String, channelBean>();
    var hashLoadsBannerMap=HashMap<String, adversModule>();
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        val view=helper.itemView

        val cardCover= view.findViewById<RadioFrameLayout>(R.id.cardCover)
        cardCover.visibility=View.VISIBLE
        var tvPlayCount= view.findViewById<TextView>(R.id.tvPlayCount)
        tvPlayCount.visibility=View.VISIBLE
        var tvPlayCount_linear= view.findViewById<LinearLayout>(R.id.tvPlayCount_linear)
        tvPlayCount_linear.visibility=View.VISIBLE;
        var tvVideoName= view.findViewById<TextView>(R.id.tvVideoName)
        tvVideoName.text= if(item.title.length==0){
            item.subtitle
        }else {
            item.title
        }
        val saleText = view.findViewById<SaleTextView>(R.id.saleText)
        saleText.setText((helper.layoutPosition + 1).toString())
        var tvVideoNamev1= view.findViewById<TextView>(R.id.tvVideoNamev1)
        tvVideoNamev1.text= if(item.subtitle.length==0){
            ""
        }else {
            item.subtitle
        }
              if (styles.badge.size>0){
                  var  bind_prop=styles.badge.get(0).bind_prop;
                  var  format_text=styles.badge.get(0).format_text;
               if (  !TextUtils.isEmpty( format_text) &&format_text=="$") {
                   format_text=  "$"+"$"
               }
                  var  drawable: Int =R.drawable.textview_radio_none
                  var  offset=styles.badge.get(0).offset
                  var lp: RelativeLayout.LayoutParams =  tvPlayCount.layoutParams as RelativeLayout.LayoutParams
                  when(offset){
                      "rt"->{
                          drawable=R.drawable.textview_radio_rt
                          lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                          lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                      }
                      "rb"->{
                          lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                          lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                          drawable=R.drawable.textview_radio_rb
                      }
                      "mt"->{
                          drawable=R.drawable.textview_radio_none
                          lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                          lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                      }
                      "mb"->{
                          drawable=R.drawable.textview_radio_none
                          lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                          lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                      }
                      "lt"->{
                          drawable=R.drawable.textview_radio_lt
                          lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                          lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                      }
                      "lb"->{
                          lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                          lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                          drawable=R.drawable.textview_radio_lb
                      }
                      "mm"->{
                          drawable=R.drawable.textview_radio_none
                          lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                      }
                  }
                  view.findViewById<TextView>(R.id.tvPlayCount).layoutParams=lp
                  var jsonData: String = GsonUtils.toJson(item);

                  var map: HashMap<String?, Any?>? = Utils.getMap(jsonData)
                  var   value = map?.get(bind_prop);
                  view.findViewById<TextView>(R.id.tvPlayCount).text=  format_text.replace("$\$", value.toString()).replace("null","").replace("\"","").replace("[]","")
                  view.findViewById<TextView>(R.id.tvPlayCount).setBackgroundResource(drawable)
                  if (view.findViewById<TextView>(R.id.tvPlayCount).text !="") {
                      view.findViewById<TextView>(R.id.tvPlayCount).visibility=View.VISIBLE
                  }else {
                      view.findViewById<TextView>(R.id.tvPlayCount).visibility=View.GONE;
                  }
                  view.findViewById<TextView>(R.id.tvPlayCount).setTextColor(Color.WHITE)
              }
              else {
                  view.findViewById<TextView>(R.id.tvPlayCount).visibility=View.GONE;
              }


        if (item.pic.contains("mac://") ||item.pic.contains("http://") ||item.pic.contains("https://")) {
            Glide.with(context).load( if(item.pic.startsWith("mac://") ){ item.pic.replace("mac://","https://",false) }else{ item.pic }).centerCrop().into(view.findViewById<ImageView>(R.id.ivVideoCover))
        }else {
            var cmssdkAddress = AppConstant.cmssdkAddress
            if (item.pic.startsWith("/")) {
                GlideUtils.loadImage(context, cmssdkAddress + item.pic, view.findViewById<ImageView>(R.id.ivVideoCover), R.mipmap.test)
            }else {
                GlideUtils.loadImage(context, cmssdkAddress + "/" + item.pic, view.findViewById<ImageView>(R.id.ivVideoCover), R.mipmap.test)
            }
        }


    }

}
