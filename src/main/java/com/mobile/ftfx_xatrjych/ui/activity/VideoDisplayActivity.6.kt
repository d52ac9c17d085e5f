package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV2Dialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.wy.ftfx_xatrjych.R

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    /**
     * 记录选集的位置
     */
    var selectPosition = 0
    var selectPositionv1 = 0
    lateinit var videoTabsAdapter: VideoTabsAdapter
    var resultVideoDetailBean: VideoDetailBean? = null
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter
    private var dialogs: EpisodesChooseDialog? = null

    private var showJlsp = true

    /**
     * 视频id
     */
    private var videoId: Long = 0

    var pName: String = ""

    /**
     * 线路
     */
    var players: List<VideoData> = ArrayList()

    /**
     * 线路
     */
    var playersv1: List<VideoData> = ArrayList()

    var flagV1: Boolean = false



    fun showEpisodesDialog() {
        // The reference is kept in dialogs, unlike the v2 dialog, which is built and shown without
        // being stored.
        dialogs = EpisodesChooseDialog(this, episodesItemAdapter, pName)

        dialogs!!.show()
    }

    fun showEpisodesv2Dialog() {
        EpisodesChooseV2Dialog(this, episodesItemAdapter, pName).show()

    }

    fun showEpisodesv3Dialog() {
        try {
            val cacheHistoryV1 = DownLoadingUtil.getDoadingHistoryV1(this)
            if(resultVideoDetailBean==null)
                return
            //获取全部源
            if (players.size > 0) {
                // A new adapter is built only when there are routes. With an empty players list,
                // the adapter from an earlier call is reused, or the dialog is skipped when none
                // exists yet.
                episodesItemV3Adapter = EpisodesItemV3Adapter(
                    R.layout.item_episodes_layout
                )
                episodesItemV3Adapter.setNewData(players)
            }
            if (!::episodesItemV3Adapter.isInitialized)
                return

            //根据源
            if (cacheHistoryV1 != null) {
                // Routes whose play_url matches an entry in the cached download history start out
                // marked as downloaded. Only matches set true; nothing is reset to false here.
                for (item in cacheHistoryV1) {
                    for (x in players) {
                        if(item.play_url== x.play_url) {
                            x.isDownloan=true
                        }
                    }
                }
            }
            EpisodesChooseV3Dialog(this, episodesItemV3Adapter, pName).show()

            episodesItemV3Adapter.setOnItemClickListener { _, _, position ->
                try {
                    // The position indexes players, the same list given to the adapter, so both
                    // must stay in the same order.
                    val item = players.get(position)
                    val module = DownModule()
                    module.name = item.text
                    module.position = position
                    module.play_url = item.play_url
                    module.videoTitle = resultVideoDetailBean!!.title
                    module.videoId = videoId
                    module.img = resultVideoDetailBean!!.pic
                    // A click toggles the mark. Marking saves a history record and starts
                    // DownloadService for that url; unmarking removes the record.
                    item.isDownloan = !item.isDownloan
                    if (item.isDownloan) {
                        //缓存成功   缓存记录
                        DownLoadingUtil.saveSearchHistory(this, module)
                        val intent = Intent(this@VideoDisplayActivity, DownloadService::class.java).putExtra("download_url", item.play_url).putExtra("flag", "flag")
                        startService(intent)
                        ToastUtils.showShort("添加成功")
                    } else {
                        ToastUtils.showShort("取消缓存")
                        DownLoadingUtil.cleanDownBeanHistory(this, module)
                    }
                    episodesItemV3Adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }

            }
        } catch (e: Exception) {
        }
    }


    /**
     * 全屏显示底部弹窗信息
     */
    fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(this)
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.intro_bottom_sheet_dialog, null)
        val tvVideoTitle: TextView = view.findViewById(R.id.tvVideoTitle)
        // videoTitle and videoIntroduce are read when the sheet is built, so later changes do not
        // update a sheet that is already open.
        tvVideoTitle.setText(videoTitle)
        val tvVideoDetail: TextView = view.findViewById(R.id.tvVideoDetail)
        tvVideoDetail.setText(videoIntroduce)

        view.findViewById<ImageView>(R.id.iv_hide_dialog).onClick { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }

    /**
     * 标题
     */
    private var videoTitle = ""

    /**
     * 介绍
     */
    private var videoIntroduce = ""


    override fun onGetVideoDetailResult(result: NullableResult<VideoDetailBean>) {

        if (result.isPresent) {

            resultVideoDetailBean = result.get()
            // The detail is shown only once the toolbox list has also arrived; if it is still
            // missing, onGetGJs renders the stored bean when it lands, so either arrival order
            // works.
            if(isGjFLag)
                initVideoDetail(result.get())
        }
    }

    override fun onGetJxResult(result: NullableResult<List<String>>) {
        Log.d("onGetJxResult",result.toString())
        // The reward-video entry is hidden when the returned list contains the configured "JLSP"
        // value.
        if (result.data!!.contains(App.ads!!["JLSP"]!!)) {
            showJlsp = false
        } else {
            showJlsp = true
        }

    }

    /**
     * 处理反馈结果。
     * @param result 反馈结果封装对象
     */
    override fun ongetFeedBack(result: NullableResult<Any>) {
        ToastUtils.showShort("成功")
    }

    var listGjs: List<VideoGJBean>? = null
    var isGjFLag = false
    override fun onGetGJs(list: NullableResult<List<VideoGJBean>>?) {

        // The flag is set before the list is resolved so that a later detail result renders
        // straight away.
        isGjFLag=true
        list?.let {
            listGjs = list.get()
        } ?: let {
            // 没有结果时读取缓存的应用配置
            val jsonStr =
                ACache.get(App.instance!!).getAsString("AppConfig")
            val baseInfoModule = Gson().fromJson(
                jsonStr, SettingMdule::class.java
            )
            val gjs = baseInfoModule.gjs
            if (gjs != null && gjs.size > 0) {
                listGjs = gjs
            }
        }

        // This is the other half of the handshake: when the detail result came first, it was only
        // stored, and it is rendered here.
        resultVideoDetailBean?.let { initVideoDetail(it) }
    }

}
