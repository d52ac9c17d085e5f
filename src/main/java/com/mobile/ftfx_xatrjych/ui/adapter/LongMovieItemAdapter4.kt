package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.ui.activity.openVideo
import com.mobile.ftfx_xatrjych.ui.activity.picUrl
import com.mobile.ftfx_xatrjych.utils.Utils
import com.wy.ftfx_xatrjych.R

/**
 * The home page's list: its components (banner, roll notice, list headings) and the videos of
 * its drag list, in one staggered grid, with a footer after the last entry. Banners and notices
 * go through Context.jump; a notice with dialog content goes to the PopupWindowListener; a video
 * opens its detail.
 */
class LongMovieItemAdapter4 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface PopupWindowListener {
        fun showDescription(items: Item)
    }

    private var entries: MutableList<Any> = ArrayList()
    private var span = 0
    private var presenter: VideoPresenter? = null
    private var listener: PopupWindowListener? = null
    private var footer = 2

    /** The list is kept as given: rows the caller adds to it later show after notifyDataSetChanged. */
    fun setListAll(list: ArrayList<Any>) {
        entries = list
    }

    fun getListAll(): MutableList<Any> = entries

    fun setGridHangv2(count: Int) {
        span = count
    }

    fun getGridHangv2(): Int = span

    fun setPresenter(presenter: VideoPresenter) {
        this.presenter = presenter
    }

    fun setPopupWindowListener(listener: PopupWindowListener) {
        this.listener = listener
    }

    /** 0 loading, 1 no more, 2 more to load. */
    fun setFooterStatus(status: Int) {
        footer = status
        notifyItemChanged(entries.size)
    }

    fun getFooterText(): String = when (footer) {
        0 -> "加载中…"
        1 -> "没有更多了"
        else -> "上拉加载更多"
    }

    override fun getItemCount() = entries.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == entries.size) return FOOTER
        val entry = entries[position]
        return when {
            entry is VideoBean -> when (entry.defaultStyle?.type) {
                2 -> VIDEO_V2
                3 -> VIDEO_V3
                4 -> VIDEO_V4
                else -> VIDEO
            }
            entry is ComponentX && entry.type == "banner" -> BANNER
            entry is ComponentX && entry.type == "roll_notice" -> NOTICE
            else -> TITLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = when (viewType) {
            VIDEO -> inflater.inflate(R.layout.item_long_movie_child_layout, parent, false)
            VIDEO_V2 -> inflater.inflate(R.layout.item_long_movie_child_v2layout, parent, false)
            VIDEO_V3 -> inflater.inflate(R.layout.item_long_movie_child_v3layout, parent, false)
            VIDEO_V4 -> inflater.inflate(R.layout.item_long_movie_child_v4layout, parent, false)
            TITLE -> inflater.inflate(R.layout.item_videotitle_view, parent, false)
            BANNER -> RecyclerView(parent.context).apply {
                layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                PagerSnapHelper().attachToRecyclerView(this)
            }
            NOTICE -> LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
            else -> TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
            }
        }
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
            ?: StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.isFullSpan = viewType < VIDEO
        view.layoutParams = lp
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position == entries.size) {
            (view as TextView).text = getFooterText()
            return
        }
        val entry = entries[position]
        if (entry is VideoBean) return bindVideo(view, entry)
        val component = entry as? ComponentX ?: return
        when (getItemViewType(position)) {
            BANNER -> (view as RecyclerView).adapter = BannerAdapter(component.items)
            NOTICE -> {
                val box = view as LinearLayout
                box.removeAllViews()
                for (item in component.items) {
                    val row = LayoutInflater.from(box.context).inflate(R.layout.item_long_notice, box, false)
                    row.findViewById<TextView>(R.id.tv_title).text = item.title
                    row.setOnClickListener {
                        if (!item.content_type.isNullOrEmpty() || !item.dialog_type.isNullOrEmpty()) listener?.showDescription(item)
                        else it.context.jump(item.action, item.url, item.targetid)
                    }
                    box.addView(row)
                }
            }
            else -> view.findViewById<TextView>(R.id.tv_more).visibility = View.GONE
        }
    }

    private fun bindVideo(view: View, bean: VideoBean) {
        val style = bean.defaultStyle
        view.findViewById<TextView>(R.id.tvVideoName).text = if (bean.title.isEmpty()) bean.subtitle else bean.title
        view.findViewById<TextView>(R.id.tvVideoNamev1).text = bean.subtitle
        val cover = view.findViewById<View>(R.id.cardCover)
        val width = ScreenUtils.getScreenWidth() / if (span > 0) span else 1
        cover.layoutParams = cover.layoutParams.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            height = (width / if (style == null || style.ratio == 0f) 0.75f else style.ratio).toInt()
        }
        val badgeView = view.findViewById<TextView>(R.id.tvPlayCount)
        val badge = style?.badge?.firstOrNull()
        badgeView.text = if (badge == null) "" else badge.format_text.replace("$$", Utils.getMap(GsonUtils.toJson(bean))?.get(badge.bind_prop)?.toString() ?: "")
        badgeView.visibility = if (badgeView.text.isEmpty()) View.GONE else View.VISIBLE
        if (badge != null) {
            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.addRule(when (badge.offset.getOrNull(0)) { 'l' -> RelativeLayout.ALIGN_PARENT_LEFT; 'r' -> RelativeLayout.ALIGN_PARENT_RIGHT; else -> RelativeLayout.CENTER_HORIZONTAL })
            lp.addRule(when (badge.offset.getOrNull(1)) { 't' -> RelativeLayout.ALIGN_PARENT_TOP; 'b' -> RelativeLayout.ALIGN_PARENT_BOTTOM; else -> RelativeLayout.CENTER_VERTICAL })
            badgeView.layoutParams = lp
        }
        val pic = when (style?.pic_prop) {
            "pic_thumb" -> bean.pic_thumb
            "pic_slide" -> bean.pic_slide
            else -> bean.pic
        }
        Glide.with(view).load(picUrl(pic)).placeholder(R.mipmap.test).centerCrop().into(view.findViewById<ImageView>(R.id.ivVideoCover))
        view.setOnClickListener { it.context.openVideo(bean.id) }
    }

    /** The items of one banner, side by side; a tap goes through Context.jump. */
    class BannerAdapter(items: List<Item>) : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_banner_view, items.toMutableList()) {
        init {
            setOnItemClickListener { _, view, position -> view.context.jump(data[position].action, data[position].url, data[position].targetid) }
        }

        override fun convert(holder: BaseViewHolder, item: Item) {
            holder.setText(R.id.tv_title, item.title)
            Glide.with(holder.itemView).load(picUrl(item.pic)).placeholder(R.mipmap.test).centerCrop().into(holder.getView<ImageView>(R.id.iv_01))
        }
    }

    companion object {
        const val FOOTER = 0
        const val BANNER = 1
        const val NOTICE = 2
        const val TITLE = 3
        const val VIDEO = 4
        const val VIDEO_V2 = 5
        const val VIDEO_V3 = 6
        const val VIDEO_V4 = 7
    }
}
