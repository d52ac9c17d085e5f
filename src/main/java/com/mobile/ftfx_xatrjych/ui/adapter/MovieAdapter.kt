package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import xyz.doikki.videoplayer.util.PlayerUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.enity.Badge
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R

class MovieAdapter(layoutResId: Int, type: String, isCate: Boolean = false) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    var type: String = "c"
    private var mRatio = 0f
    private var gridHang = 1
    private var pic_prop = ""
    private var badge: List<Badge> = emptyList()
    var isCate: Boolean = false
    private var flagThis = false
    fun setMRatio(mRatio: Float) {
        this.mRatio = mRatio
    }

    fun setPicProp(picProp: String) {
        this.pic_prop = picProp
    }

    fun setGridHang(mgridHang: Int) {
        gridHang = mgridHang
    }

    fun setFlag(flag: Boolean) {
        flagThis = flag
    }

    fun setBadge(badgeList: List<Badge>) {
        this.badge = badgeList
    }

    init {
        this.type = type
        this.isCate = isCate
    }

    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        helper.itemView.findViewById<TextView>(R.id.tvVideoName).text = if (item.title.isEmpty()) item.subtitle else item.title
        helper.itemView.findViewById<TextView>(R.id.tvVideoNamev1).text = if (item.subtitle.isEmpty()) "" else item.subtitle
        val lp: RelativeLayout.LayoutParams =
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams as RelativeLayout.LayoutParams
        val layoutParams = helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams
        val screenWidth = PlayerUtils.getScreenWidth(context, false)
        val width = screenWidth / if (gridHang == 0) 1 else gridHang
        layoutParams.width = width
        layoutParams.height = (width / if (mRatio == 0F) 2F else mRatio).toInt()
        helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams = layoutParams
        var drawable = R.drawable.textview_radio_none
        if (badge != null && badge.size > 0) {
            val bind_prop: String = badge[0].bind_prop
            var format_text: String = badge[0].format_text
            if (!TextUtils.isEmpty(format_text) && format_text == "\$") {
                format_text = "\$\$" // a lone "$" placeholder is widened to "$$" so the replace below fills it
            }

            when (badge[0].offset) {
                "lt" -> {
                    drawable = R.drawable.textview_radio_lt
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }

                "lb" -> {
                    drawable = R.drawable.textview_radio_lb
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                "mt" -> {
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }

                "mm" -> lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                "mb" -> {
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                "rt" -> {
                    drawable = R.drawable.textview_radio_rt
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }

                "rb" -> {
                    drawable = R.drawable.textview_radio_rb
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }
            val json = GsonUtils.toJson(item)
            val objectMap = Utils.getMap(json)
            val value = objectMap?.get(bind_prop)
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text = format_text
                .replace("\$\$", value.toString())
                .replace("null", "")
                .replace("\"", "")
                .replace("[]", "")
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setBackgroundResource(drawable)
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setTextColor(Color.WHITE)
            if (helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text != "") {
                helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.VISIBLE
            } else {
                helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
            }
        } else {
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
        }
        helper.itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams = lp
        if (pic_prop == "pic") {
            item.pic = item.pic
        }
        if (pic_prop == "pic_thumb") {
            item.pic = item.pic_thumb
        }
        if (pic_prop == "pic_slide") {
            item.pic = item.pic_slide
        }
        if (!item.pic.contains("mac://") && !item.pic.contains("http://") && !item.pic.contains("https://")) {
            val address = AppConstant.cmssdkAddress
            var url = ""
            url = if (item.pic.startsWith("/")) {
                address + item.pic
            } else {
                address + "/" + item.pic
            }
            // relative path on the CMS server
            Glide.with(context)
                .load(url)
                .centerCrop()
                .into(helper.itemView.findViewById<ImageView>(R.id.ivVideoCover))
        } else {
            Glide.with(context)
                .load(if (item.pic.startsWith("mac://")) item.pic.replace("mac://", "http://") else item.pic)
                .centerCrop()
                .into(helper.itemView.findViewById<ImageView>(R.id.ivVideoCover))
        }
    }
}
