/*
 * Browses for cast receivers through the cast SDK's shared instance and lists each found device by
 * name. initData registers the browse listener before it starts browsing. Browse results reach the
 * list and the searching hint only through runOnUiThread. onDestroy removes the listener and stops
 * browsing before the base class tears the screen down.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.wy.ftfx_xatrjych.R

/**
 * Lists the cast devices the cast SDK finds; picking one returns it to the player (result code
 * 100, extra "lelinkServiceInfo").
 */
class SearchTvActivity : BaseActivity() {

    /**
     * Each row is bound from one LelinkServiceInfo, and only its name is shown.
     */
    private val adapter = object : BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder>(R.layout.item_title_name) {
        override fun convert(holder: BaseViewHolder, item: LelinkServiceInfo) {
            holder.setText(R.id.tv_title, item.name)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_search_tv
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_top_title).text = "选择投屏设备"
        findViewById<View>(R.id.iv_top_back).onClick { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_tv_devices)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // getItem(position) returns the same info object the SDK listed, and finishing straight
        // away hands it back to the caller.
        adapter.setOnItemClickListener { _, _, position ->
            setResult(100, Intent().putExtra("lelinkServiceInfo", adapter.getItem(position)))
            finish()
        }
    }

    override fun initData() {
        // Each successful result replaces the whole list rather than adding to it. Any other
        // result code is ignored, so the last list stays in place.
        LelinkSourceSDK.getInstance().setBrowseResultListener(IBrowseListener { resultCode, list ->
            if (resultCode == IBrowseListener.BROWSE_SUCCESS) {
                runOnUiThread {
                    adapter.setList(list)
                    // The searching hint stays visible while the list is empty, for example after
                    // a success with zero devices, and hides once one device is listed.
                    findViewById<View>(R.id.tv_searching).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        })
        LelinkSourceSDK.getInstance().startBrowse()
    }

    override fun initSetting() {
    }

    override fun onDestroy() {
        // The listener is removed before browsing stops, so this destroyed activity no longer
        // receives browse results.
        LelinkSourceSDK.getInstance().setBrowseResultListener(null)
        LelinkSourceSDK.getInstance().stopBrowse()
        super.onDestroy()
    }
}
