/*
 * Binds one VideoBean into a search result row: a title, an optional score label, a cover image
 * loaded with Glide, a slash-joined meta line and the blurb. Setters and init store display
 * settings on the adapter, and convert reads the badge list from them to decide whether the score
 * is written. Cover paths with no scheme are resolved against AppConstant.cmssdkAddress.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.hutool.core.collection.CollUtil
import cn.hutool.core.util.StrUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.enity.Badge
import com.wy.ftfx_xatrjych.R

class MovieSearchAdapter(layoutResId: Int, type: String, isCate: Boolean = false) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    var type: String = "c"
    private var mRatio = 0f
    private var gridHang = 1
    private var badge: List<Badge> = emptyList()
    var isCate = false
    private var flagThis = false
    fun setMRatio(mRatio: Float) {
        this.mRatio = mRatio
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
        helper.itemView.findViewById<TextView>(R.id.tvVideoName).text = if (item.title.isEmpty()) "" else item.title
        // A non-empty badge list is the only condition for writing the score; the badge entries
        // themselves are not read here.
        if (badge != null && badge.size > 0) {
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text = item.score.toString()
        }
        // Visibility follows the label's current text, so blank or whitespace-only text hides it.
        if (StrUtil.isNotBlank(helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text)) {
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
        }

        // A scheme marker anywhere in the string counts as absolute; otherwise a slash is inserted
        // only when missing, so "img/a.jpg" and "/img/a.jpg" both become address + "/img/a.jpg".
        if (!item.pic.contains("mac://") && !item.pic.contains("http://") && !item.pic.contains("https://")) {
            val address = AppConstant.cmssdkAddress
            var url = ""
            url = if (item.pic.startsWith("/")) {
                address + item.pic
            } else {
                address + "/" + item.pic
            }
            Glide.with(context)
                .load(url)
                .centerCrop()
                .into(helper.itemView.findViewById<ImageView>(R.id.iv_views))
        } else {
            Glide.with(context)
                .load(if (item.pic.startsWith("mac://")) item.pic.replace("mac://", "http://") else item.pic)
                .centerCrop()
                .into(helper.itemView.findViewById<ImageView>(R.id.iv_views))
        }

        // Joins the first area, first language, year and type name, skipping blank parts, e.g.
        // "US/English/2020/Drama"; with a blank type name the result keeps its trailing slash, as
        // in "US/2020/".
        var meta = ""
        if (CollUtil.isNotEmpty(item.area) && StrUtil.isNotBlank(item.area[0])) {
            meta += item.area[0] + "/"
        }
        if (CollUtil.isNotEmpty(item.lang) && StrUtil.isNotBlank(item.lang[0])) {
            meta += item.lang[0] + "/"
        }
        if (StrUtil.isNotBlank(item.year)) {
            meta += item.year + "/"
        }
        if (StrUtil.isNotBlank(item.type_name)) {
            meta += item.type_name
        }
        helper.itemView.findViewById<TextView>(R.id.tvpubdate).text = meta
        helper.itemView.findViewById<TextView>(R.id.tvpwriter).text = item.blurb
    }
}
