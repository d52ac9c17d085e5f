/*
 * Binds each VideoBean into a grid cell. The cover's width is the screen width divided by
 * gridHang, and its height comes from mRatio. The caller sets gridHang, mRatio and badge, and
 * every item uses the same settings. The first badge picks a corner from its offset code and a
 * matching rounded background. Its text comes from its format and a field of the item, read by
 * name from the item's JSON.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.Badge
import com.mobile.ftfx_xatrjych.utils.Utils
import com.wy.ftfx_xatrjych.R
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Video cells of the guess-you-like grid: cover sized by columns and ratio, first badge, title.
 * Ad cells (adView) stay empty, since no ad fills them.
 */
class MovieV1Adapter(layoutResId: Int, var type: String) : BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    var flag = false
    /**
     * Number of columns. 0 is treated as 1 when dividing the screen width.
     */
    var gridHang = 1
    /**
     * Width over height. 0 falls back to 2, so a 540 px wide cover is 270 px tall.
     */
    var mRatio = 0f
    /**
     * Only the first entry is used.
     */
    var badge: List<Badge> = emptyList()
    var hashLoadsBannerMap: HashMap<String, adversModule> = HashMap()
    var hashLoadsMap: HashMap<String, channelBean> = HashMap()

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        // Ad cells are hidden and left unbound.
        holder.itemView.visibility = if (item.adView) View.GONE else View.VISIBLE
        if (item.adView) return
        holder.setText(R.id.tvVideoName, if (item.title.isEmpty()) item.subtitle else item.title)
        holder.setText(R.id.tvVideoNamev1, item.subtitle)
        val cover = holder.getView<View>(R.id.cardCover)
        // For example, a 1080 px screen with gridHang 3 gives 360 px covers, and an mRatio of 0.75
        // makes them 480 px tall.
        val width = PlayerUtils.getScreenWidth(context, false) / if (gridHang == 0) 1 else gridHang
        cover.layoutParams = cover.layoutParams.apply {
            this.width = width
            height = (width / if (mRatio == 0F) 2F else mRatio).toInt()
        }
        val tvPlayCount = holder.getView<TextView>(R.id.tvPlayCount)
        if (badge.isNotEmpty()) {
            val lp = tvPlayCount.layoutParams as RelativeLayout.LayoutParams
            var drawable = R.drawable.textview_radio_none
            // Any other offset adds no rule and keeps the textview_radio_none background.
            when (badge[0].offset) {
                "lt" -> { drawable = R.drawable.textview_radio_lt; lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT); lp.addRule(RelativeLayout.ALIGN_PARENT_TOP) }
                "lb" -> { drawable = R.drawable.textview_radio_lb; lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT); lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
                "rt" -> { drawable = R.drawable.textview_radio_rt; lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); lp.addRule(RelativeLayout.ALIGN_PARENT_TOP) }
                "rb" -> { drawable = R.drawable.textview_radio_rb; lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
                "mm" -> lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            // A format made of a single dollar sign is widened to the double-dollar placeholder,
            // so the bare value is still shown.
            val format = if (badge[0].format_text == "\$") "\$\$" else badge[0].format_text
            // The item goes to JSON and back to a map, so bind_prop can name any field. A field
            // that is not present gives null.
            val value = Utils.getMap(GsonUtils.toJson(item))?.get(badge[0].bind_prop)
            // Text left over from toString is stripped: a null value leaves nothing, and quotes
            // and empty brackets are removed. For example, the format "$$ plays" with the value
            // 1200 gives "1200 plays".
            tvPlayCount.text = format.replace("\$\$", value.toString())
                .replace("null", "").replace("\"", "").replace("[]", "")
            tvPlayCount.setBackgroundResource(drawable)
            tvPlayCount.setTextColor(Color.WHITE)
            tvPlayCount.layoutParams = lp
            // An empty result hides the badge instead of showing an empty bubble.
            tvPlayCount.visibility = if (tvPlayCount.text.isEmpty()) View.GONE else View.VISIBLE
        } else {
            tvPlayCount.visibility = View.GONE
        }
        val pic = item.pic
        // A mac scheme becomes http and a full http or https url is kept. A relative path is
        // joined to cmssdkAddress with exactly one slash, so "img/a.jpg" becomes cmssdkAddress +
        // "/img/a.jpg".
        val url = when {
            pic.startsWith("mac://") -> pic.replace("mac://", "http://")
            pic.contains("http://") || pic.contains("https://") -> pic
            pic.startsWith("/") -> AppConstant.cmssdkAddress + pic
            else -> AppConstant.cmssdkAddress + "/" + pic
        }
        Glide.with(context).load(url).centerCrop().into(holder.getView<ImageView>(R.id.ivVideoCover))
    }
}
