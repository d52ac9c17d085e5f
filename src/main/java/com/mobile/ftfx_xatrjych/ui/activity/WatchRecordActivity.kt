package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_watch_record.*
import org.jetbrains.anko.startActivity

/**
 * The watch history the player keeps in ObjectBox, newest first. A tap opens the video; the player
 * then resumes the record's episode at the position where it stopped.
 */
class WatchRecordActivity : BaseActivity() {
    private val adapter = object : BaseQuickAdapter<VideoHistoryEntity, BaseViewHolder>(R.layout.item_watch_record) {
        override fun convert(holder: BaseViewHolder, item: VideoHistoryEntity) {
            holder.setText(R.id.tvName, item.name)
            // With episodes 3 and historyDuration 725000 this reads "第3集 观看至 12:05".
            holder.setText(R.id.tvProgress, "第${item.episodes}集 观看至 ${clock(item.historyDuration)}")
            Glide.with(context).load(picUrl(item.cover)).placeholder(R.mipmap.test).into(holder.getView<ImageView>(R.id.ivCover))
        }
    }

    override fun initLayout() = R.layout.activity_watch_record

    override fun initView() {
        tv_top_title.text = "观看记录"
        iv_top_back.setOnClickListener { finish() }
        rvRecord.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            startActivity<VideoDisplayActivity>("VIDEO_ID" to item.videoId, "VIDEO_TYPE" to item.type, "VIDEO_TITLE" to item.name)
        }
    }

    /** Read again on every return, since the player updates the history while it plays. */
    override fun onResume() {
        super.onResume()
        // Newest first by date; the whole box is read on every resume.
        val records = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java).getAll().sortedByDescending { it.date }
        adapter.setList(records)
        // The empty hint shows only when there are no records.
        tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun initData() {}

    override fun initSetting() {}

    companion object {
        /** Milliseconds as m:ss, or h:mm:ss from one hour. */
        fun clock(ms: Long): String {
            // Integer division drops the leftover milliseconds: 3725000 ms is 3725 s, shown as
            // 1:02:05; 65000 ms shows as 1:05.
            val s = ms / 1000
            // Minutes stay unpadded below an hour, and hours have no upper bound.
            return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
        }
    }
}
