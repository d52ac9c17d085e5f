/*
 * Shows the saved download history and redraws it once a second while any entry is unfinished.
 * onResume reloads the history and starts the ticker; onPause removes it, so no redraw is
 * scheduled while the screen is paused. Every row and the ticker ask the shared M3U8Downloader
 * instance, built here if needed, whether a play_url is finished. Unfinished rows count segment
 * files on disk rather than show a percentage.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.m3u8download.M3U8DownloaderConfig
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_download_manage.*
import org.jetbrains.anko.startActivity
import java.io.File

/**
 * The episodes DownLoadingUtil keeps, each with its progress: finished, or the segments saved so
 * far while it downloads (looked at again every second). A finished one plays offline in
 * VideoDisplayActivity through the play_url / download_url extras.
 */
class DownLoadingManageActivity : BaseActivity() {
    private val adapter = object : BaseQuickAdapter<DownModule, BaseViewHolder>(R.layout.item_download) {
        override fun convert(holder: BaseViewHolder, item: DownModule) {
            // done sets both the text and the bar: finished shows a determinate bar at 100,
            // unfinished an indeterminate one, since no total segment count is read here.
            val done = downloader().isDownloaded(item.play_url)
            holder.setText(R.id.tvName, "${item.videoTitle} ${item.name}")
            holder.setText(R.id.tvProgress, if (done) "已完成" else "下载中 已下载${savedParts(item.play_url)}段")
            val bar = holder.getView<ProgressBar>(R.id.pbDownload)
            bar.isIndeterminate = !done
            bar.progress = if (done) 100 else 0
        }
    }

    private val ticker = object : Runnable {
        override fun run() {
            adapter.notifyDataSetChanged()
            // The ticker reposts itself only while some row is unfinished; once all are done, or
            // the list is empty, it stops after one last redraw.
            if (adapter.data.any { !downloader().isDownloaded(it.play_url) }) rvDownload.postDelayed(this, 1000)
        }
    }

    override fun initLayout() = R.layout.activity_download_manage

    override fun initView() {
        tv_top_title.text = "我的下载"
        iv_top_back.setOnClickListener { finish() }
        rvDownload.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            if (downloader().isDownloaded(item.play_url)) {
                // Both the play_url and download_url extras carry the item's play_url.
                startActivity<VideoDisplayActivity>(
                    "VIDEO_ID" to item.videoId, "VIDEO_TITLE" to item.videoTitle,
                    "play_url" to item.play_url, "download_url" to item.play_url,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val list = DownLoadingUtil.getDownloadHistory(this)
        adapter.setList(list)
        tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Removing first keeps a repeated resume from running two tickers at once.
        rvDownload.removeCallbacks(ticker)
        rvDownload.post(ticker)
    }

    override fun onPause() {
        super.onPause()
        rvDownload.removeCallbacks(ticker)
    }

    private fun downloader(): M3U8Downloader {
        // Builds the downloader config when no instance exists yet, so the lookups below work even
        // if nothing else has built it.
        if (M3U8Downloader.getInstance() == null) M3U8DownloaderConfig.build(this)
        return M3U8Downloader.getInstance()
    }

    /** Segments (plain or scrambled) already in the episode's download folder. */
    private fun savedParts(url: String): Int =
        File(downloader().getM3U8Path(url)).parentFile?.list()?.count { it.endsWith(".ts") || it.endsWith(".ts.enc") } ?: 0

    override fun initData() {}

    override fun initSetting() {}
}
