package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.util.StrUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.GuessStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.qubian.mob.QbManager
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.R
import io.objectbox.Box
import io.reactivex.disposables.Disposable
import java.text.ParseException
import java.util.Date
import java.util.TimerTask
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Playback screen for one video. It keeps watch history, collect state, VIP line state and the
 * "guess you like" grid in step with the player's lifecycle.
 */
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private var videoId = 0L
    private val m3u8Server: EncryptM3U8Server = EncryptM3U8Server()
    private var videoType = "c"
    private var videoTitle = ""
    private var videoExeType = ""
    private var videoActor = "" // 主演
    private var videoCover = ""
    private var gridHang = 1 //网格列数
    private var rows = 10 //默认显示条目数(行数)
    internal var mCurrentUrl = ""
    private var mCurrEpisodes = 1 //定位到第一集
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    lateinit var recyclerViewHeader: View
    lateinit var mAdapter: MovieV1Adapter
    var dialogs: EpisodesChooseDialog? = null
    private var splashTime: Long = 0
    private var subscribe: Disposable? = null
    private var subscribev1: Disposable? = null
    private var task: TimerTask? = null
    private var isLebo = false

    private var isVideoTv = false //是否是乐播中
    private var projectionScreenTvView: ProjectionScreenTvView? = null

    //收藏视频
    private fun collectVideo() {
        // The request body is a JSON object with only the type field, such as {"type":"c"}. The
        // video id travels separately as a string.
        val temp = LinkedHashMap<String, String>()
        temp["type"] = videoType
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(temp)
        )
        mPresenter.collectVideo(videoId.toString(), requestBody)
    }

    //取消收藏视频
    private fun unCollectVideo() {
        val temp = LinkedHashMap<String, String>()
        temp["type"] = videoType
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(temp)
        )
        mPresenter.unCollectVideo(videoId.toString(), requestBody)
    }


    //选择线路弹框
    private fun showChooseSourceDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(ChooseSourceListener(this@VideoDisplayActivity))
            .setWidth(260)
            .setOutCancel(true)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)
    }

        private lateinit var customVodControlView: CustomVodControlView
    private lateinit var controller: CustomController
    internal var isVipLine = false

    /**
     * 刷新会员状态
     */
    @Throws(ParseException::class)
    fun refreshVipStatus() {
        // The VIP flag is pushed to both the controller and the vod control view so they agree on
        // which lines are locked.
        isVipLine = AppConstant.isVip()
        controller.setIsVip(isVipLine)
        customVodControlView.setIsVip(isVipLine)
    }

    override fun onDestroy() {
        //添加观看记录
        addWatchHistory()
        ACache.get(this).put("isReverse", "false")
        EventBus.getDefault().unregister(this)
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView).pause()
            findViewById<VideoView>(R.id.mVideoView).release()
        }
        subscribe?.dispose()
        subscribev1?.dispose()
        task?.cancel()
        m3u8Server.finish()
        QbManager.destroyFeedAll()
        QbManager.destroyRewardVideoAll()
        super.onDestroy()
    }

    /***
     * 添加观看记录
     */
    private fun addWatchHistory() {
        // History is written only when the screen was opened without a "position" extra. Any value
        // other than -1 skips the write.
        if (intent.getIntExtra("position", -1) != -1) {
            return
        }
        // One history record per videoId. An existing record is updated in place rather than
        // duplicated.
        val query = videoHistoryBox.query().equal(VideoHistoryEntity_.videoId, videoId).build()
        val findFirst: VideoHistoryEntity? = query.findFirst()
        if (findFirst != null) {
            findFirst.name = videoTitle
            findFirst.type = videoType
            findFirst.historyDuration = findViewById<VideoView>(R.id.mVideoView).currentPosition
            findFirst.totalDuration = findViewById<VideoView>(R.id.mVideoView).duration
            findFirst.cover = videoCover
            findFirst.date = Date()
            findFirst.episodes = mCurrEpisodes
            findFirst.videoUrl = mCurrentUrl
            findFirst.videoExeType = videoExeType
            findFirst.videoActor = videoActor
            videoHistoryBox.put(findFirst)
        } else {
            //添加观看记录
            val videoHistoryEntity = VideoHistoryEntity(
                0,
                videoId,
                this.videoTitle,
                this.videoType,
                findViewById<VideoView>(R.id.mVideoView).currentPosition,
                findViewById<VideoView>(R.id.mVideoView).duration,
                this.videoCover,
                Date(),
                mCurrEpisodes,
                mCurrentUrl,
                videoExeType,
                videoActor
            )
            videoHistoryBox.put(videoHistoryEntity)
        }
    }


    override fun onResume() {
        super.onResume()
        // The interstitial ad is requested only on a return from background more than 15 s after
        // onStop stamped splashTime. It also needs a non-blank "QPSP" ad id. The flag is set first
        // so a repeat onResume does not request again.
        if (!isCurrentRunningForeground && System.currentTimeMillis() - splashTime > 15000) {
            if (StrUtil.isNotBlank(App.ads?.get("QPSP"))) {
                isCurrentRunningForeground = true
                App.instance.requestCpAd(
                    if (StrUtil.isNotBlank(App.ads?.get("QPSP"))) App.ads?.get(
                        "QPSP"
                    ) else "", this
                )
            }

        }
        //判断是否是飞屏
        if (findViewById<VideoView>(R.id.mVideoView) != null && controller.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
            if (projectionScreenTvView != null) {
                if (projectionScreenTvView!!.visibility != View.VISIBLE) {
                    findViewById<VideoView>(R.id.mVideoView).resume()
                }
            } else {
                findViewById<VideoView>(R.id.mVideoView).resume()
            }
        }
        // Paired with encrypt() in onPause. The cached stream is decrypted only while this screen
        // is in the foreground.
        m3u8Server.decrypt()
        // isVideoTv holds for just one onResume and is cleared afterwards.
        isVideoTv = false
    }

    override fun onStop() {
        super.onStop()
        // The time of leaving the foreground. onResume compares against it for the 15 s ad gap.
        splashTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView).pause()
        }
        // Re-encrypts what decrypt() opened in onResume.
        m3u8Server.encrypt()
    }


    override fun onBackPressed() {
        // The player gets the back press first. The activity closes only if the player does not
        // consume it or is absent.
        if (findViewById<VideoView>(R.id.mVideoView) == null || !findViewById<VideoView>(R.id.mVideoView).onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * 初始化猜你喜欢数据
     */
    private fun initRecycler() {
        mAdapter = MovieV1Adapter(
            R.layout.item_long_movie_child_layout,
            videoType
        )
        mAdapter.flag = true
        val videocfg = JsonReaderUtils.getInstance().mapForKey("videocfg")
        val gson = Gson()
        val jsonStr = gson.toJson(videocfg)
        val configEntity: VideoConfigEntityV2? =
            gson.fromJson(jsonStr, VideoConfigEntityV2::class.java)
        if (configEntity?.lebo != null) {
            if (!TextUtils.isEmpty(configEntity.lebo!!.androidAppid) && !TextUtils.isEmpty(
                    configEntity.lebo!!.androidAppsecret
                )
            ) {
                isLebo = true
                findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
            }
        }
        findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
        val defaultStyle: DefaultStyle? = configEntity?.defaultStyle
        val guess_style: GuessStyle? = configEntity?.guessStyle
        if (guess_style != null) {
            // A cells value of 0 keeps the previous column count of 1.
            if (guess_style.cells != 0) {
                gridHang = guess_style.cells
            }
            if (guess_style.cells != 0 && guess_style.rows != 0) {
                // The item count is the column count times the row count. For example, 3 cells and
                // 4 rows show 12 items. If either is 0, the default of 10 stays.
                rows = guess_style.cells * guess_style.rows
            }
            findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager =
                GridLayoutManager(this, if (gridHang == 0) 1 else gridHang)
            mAdapter.gridHang = guess_style.cells //设置一行几列
            mAdapter.mRatio = guess_style.ratio //图片比例
            mAdapter.badge = guess_style.badge //设置角标
        } else if (defaultStyle != null) {
            if (defaultStyle.cells != 0) {
                gridHang = defaultStyle.cells
            }
            findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager =
                GridLayoutManager(this, if (gridHang == 0) 1 else gridHang)
            if (defaultStyle.cells != 0 && defaultStyle.rows != 0) {
                rows = defaultStyle.cells * defaultStyle.rows
            }

            mAdapter.gridHang = defaultStyle.cells //设置一行几列
            mAdapter.mRatio = defaultStyle.ratio //图片比例
            mAdapter.badge = defaultStyle.badge //设置角标

        } else {
            findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager = GridLayoutManager(this, 1)
            mAdapter.gridHang = 1
            // Without a style config, the layout uses one column at a 16:9 image ratio, about
            // 1.78.
            mAdapter.mRatio = 16 * 1f / 9 * 1f
        }
        findViewById<RecyclerView>(R.id.rvLikeVideo).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvLikeVideo).adapter = mAdapter
        // The header holds the player-side detail views above the recommendation grid.
        mAdapter.addHeaderView(recyclerViewHeader)
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                try {
                    // videoId is updated before the new detail request, so history and collect
                    // calls then refer to the clicked video. Items that are not a VideoBean fall
                    // into the empty catch and the click does nothing.
                    videoId = (mAdapter.data.get(position) as VideoBean).id
                    mPresenter.getVideoDetail((mAdapter.data.get(position) as VideoBean).id.toString())
                }catch (e : Exception){}
            }
        })
    }

}
