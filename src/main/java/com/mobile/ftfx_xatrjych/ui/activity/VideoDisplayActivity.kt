package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.L
import com.google.gson.Gson
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import io.objectbox.Box
import io.objectbox.query.Query
import io.reactivex.disposables.Disposable
import java.util.TimerTask

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private var resultVideoDetailBean: VideoDetailBean? = null

    companion object {
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VIDEO_ID = "VIDEO_ID"
        const val VIDEO_TITLE = "VIDEO_TITLE"
        /**
         * Values of videoType; VALUE_LONG_MOVIE is the default until VIDEO_TYPE says otherwise.
         */
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"
    }

    private val m3u8Server = EncryptM3U8Server()

    private var canLoadJlsp: Boolean = true

    var playersSelect: List<Player> = emptyList()

    private var curParseIndex: Int = 0

    private var headers: HashMap<String, String> = hashMapOf()

    private val hashLoadsMap: HashMap<String, channelBean> = HashMap()

    private val hashLoadsBannerMap: HashMap<String, adversModule> = HashMap()

    private var subscribe: Disposable? = null

    private var adControlView: AdControlView? = null

    private var tag = ""

    private var videoId: Long = 0

    private var type_id = ""

    private var videoType = VALUE_LONG_MOVIE

    private var videoTitle = ""

    private var score: String = ""

    private var videoPickName = ""

    private var videoExeType = ""

    private var videoActor = ""

    private var videoDetail = ""

    private var videoCover = ""

    lateinit var videoTagAdapter: VideoTagAdapter

    private lateinit var controller: CustomController

    private lateinit var customVodControlView: CustomVodControlView

    lateinit var titleView: TitleView

    private var dialogs: EpisodesChooseDialog? = null

    private var gridHang = 1

    private var rows = 10

    private var videoHistoryQuery: Query<VideoHistoryEntity>? = null

    private var videoHistoryBox: Box<VideoHistoryEntity>? = null

    lateinit var actorAdapter: VideoTagV1Adapter

    lateinit var episodesItemAdapter: EpisodesItemAdapter

    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter

    lateinit var extTypeAdapter: VideoTagAdapter

    private var videoModule: VideoGJBean? = null

    lateinit var recyclerViewHeader: View

    lateinit var mAdapter: MovieV1Adapter

    private var task: TimerTask? = null


    lateinit var videoTabsAdapter: VideoTabsAdapter


    //判断是否是会员
    private var isBuyVip = false

    var videoData: Long = 0L

    private var vipVideo = false

    private var onWatchNumber = false

    private var flagV1: Boolean = false

    private var onWatchNumberTags = false

    private var skip = 0

    private var showJlsp = true

    private var splashTime: Long = 0

    private var listGjs: MutableList<VideoGJBean>? = null

    private var not_try: Boolean = false

    private var copyright: Boolean = false

    private var isVipLine: Boolean = false

    private var isLebo: Boolean = false

    var try_time: Int = 0

    private var subscribev1: Disposable? = null

    private var isQtpLoad: Boolean = false

    private var qtpFlag: Boolean = false

    private var onZjAdLoaded: Boolean = true

    private var pName:String=""

    /**
     * Durations in milliseconds: 5 * 60 * 1000 = 300000 (5 min) and 6 * 60 * 1000 = 360000 (6
     * min).
     */
    private var timeDate = 5 * 60 * 1000

    private var timeDatev1 = 6 * 60 * 1000

    private var onJLSP: Boolean = true

    private var onJLSPV1: Boolean = true
    internal var mCurrDuration: Long = 0

    private var onQhAdError: Boolean = true

    private var elipseString: SpannableString? = null

    private var notElipseString: SpannableString? = null

    private var mStartPlayTime: Long = 0

    var videoNumber: Int = 0
    internal var mCurrentUrl: String = ""
    private var selectPosition: Int = 0
    //V1选集
    private var mCurrentUrlv1: String = ""
    var players: MutableList<VideoData> = mutableListOf()

    private var playersv1: MutableList<VideoData> = mutableListOf()

    var projectionScreenTvView: ProjectionScreenTvView? = null

    private var selectPositionv1: Int = 0

    var isVideoTv: Boolean = false

    private var mSourceData: MutableList<VideoData> = mutableListOf()

    internal var mCurrentSourceData: VideoData = VideoData()

    private var videoIntroduce: String = ""

    private var mCurrEpisodes: Int = 1

    private var mStateplayer: Int = 1

    private var mCurrEpisodesSelect: Int = 1

    private var isGjFLag: Boolean = false



    private val filters: MutableList<GetVideoDTO.Filter> = ArrayList()

    //倍速
    var setSpeed: Float = 1.0f

    var nativeAdContainer: ViewGroup? = null

    private var styledefault: Int = 0

    private var adsTime: Int = 0

    /**
     * A value of -1 means no failed index has been recorded yet.
     */
    private var curFailIndex: Int = -1


    //乐播投屏
    private var lelinkServiceInfo: LelinkServiceInfo? = null

    /**
     * 播放器状态监听
     */
    private val mOnStateChangeListener: VideoView.OnStateChangeListener = object : VideoView.SimpleOnStateChangeListener() {

        override fun onPlayerStateChanged(playerState: Int) {
            Log.e("playerState", playerState.toString())

            when (playerState) {
                //全屏
                VideoView.PLAYER_FULL_SCREEN -> {
                    mLoadQtp = true
                    copyRight()
                    customVodControlView.isFlaglecase = false
                    if (controller.llVipTip.visibility == View.VISIBLE) {
                        customVodControlView.llVipTip.visibility = if (controller.llVipTip.visibility == View.VISIBLE) View.VISIBLE else View.GONE;
                    }
                    Log.e("PLAYER_FULL_SCREEN", ""+mLoadQtp)
                    if(nativeAdContainer!=null){
                        if (nativeAdContainer!!.visibility == View.VISIBLE) {
                            nativeAdContainer!!.visibility = View.GONE
                        }
                    }

                }
                //小屏
                VideoView.PLAYER_NORMAL -> {
                    mLoadQtp = false
                    customVodControlView.isFlaglecase = true
                    Log.e("PLAYER_FULL_SCREEN", ""+mLoadQtp)
                    customVodControlView.linear_lecase.visibility = View.GONE
                    if (customVodControlView.llVipTip.visibility == View.VISIBLE) {
                        customVodControlView.llVipTip.visibility = View.GONE
                    }
                    if(nativeAdContainer!=null){
                        if (nativeAdContainer!!.visibility == View.VISIBLE) {
                            nativeAdContainer!!.visibility = View.GONE
                        }
                    }

                    copyRight()

                }
            }
        }

        override fun onPlayStateChanged(playState: Int) {

            Log.e("playerState11111", playState.toString())
            mStateplayer = playState
            when (playState) {
                VideoView.STATE_IDLE -> {
                    // A duration is reported only after STATE_PLAYING has set mStartPlayTime.
                    // Before the first play the value is 0, and no analytics events are sent.
                    if (mStartPlayTime > 0) {
                        // 播放时长
                        var videoLength: Long = (System.currentTimeMillis() - mStartPlayTime) / 1000
                        var videoLengthStr = ""
                        // Play time is bucketed with integer division, for example 59 s gives
                        // "59s", 125 s gives "2min" and 7300 s gives "2hour". The remainder is
                        // dropped.
                        videoLengthStr = when {
                            videoLength < 60 -> {
                                "${videoLength}s"
                            }
                            videoLength < 3600 -> {
                                "${videoLength / 60}min"
                            }
                            else -> {
                                "${(videoLength / 60) / 60}hour"
                            }
                        }
                        val map: MutableMap<String, String> = mutableMapOf()
                        map["playtime"] = videoLengthStr
                        AnalyticsUtils.setFlag(this@VideoDisplayActivity, "vplay", map)
                        val map1 = hashMapOf<String, String>()
                        AnalyticsUtils.setFlag(this@VideoDisplayActivity, "end", map1)
                    }
                }

                VideoView.STATE_PLAYING -> {
                    val videoSize = findViewById<VideoView>(R.id.mVideoView).videoSize
                    L.d("视频宽：" + videoSize[0])
                    L.d("视频高：" + videoSize[1])
                    // The start time is reset on every entry into playing, so after a pause the
                    // reported duration covers only the last stretch of playback.
                    mStartPlayTime = System.currentTimeMillis()
                    nativeAdContainer?.let {
                        it.visibility = View.GONE
                    }
                }

                VideoView.STATE_PAUSED -> {
                    // A missing or empty cached value ends handling early. A non-numeric value
                    // makes Integer.parseInt throw NumberFormatException.
                    val asString = ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber")
                    if (TextUtils.isEmpty(asString)) {
                        return
                    }
                    if (Integer.parseInt(asString) <= 0) {
                        return
                    }
                }
            }
        }
    }

    private val mGson = Gson()

    private var isSCREEN_SCALE_MATCH_PARENT: Boolean = false

    private var mLoadQtp: Boolean = false

    /**
     * Plays mCurrentUrl with the current headers. When isrefresh is true the player is released
     * first so the new URL starts from a clean state. flag is stored inverted into isFlaglecase.
     * The method always returns true.
     */
    fun getPlayUrl(flag: Boolean, isrefresh: Boolean): Boolean {
        if (isrefresh) {
            findViewById<VideoView>(R.id.mVideoView).release()
        }
        customVodControlView.isFlaglecase = !flag
        findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
        findViewById<VideoView>(R.id.mVideoView).start()
        return true
    }

    /**
     * Messages arrive on the thread whose Looper was current when this Handler was built, so
     * handleMessage can touch views directly.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //结束投屏，回到本地播放
                0 -> {
                    val timeSeek = msg.obj as Long
                    projectionScreenTvView!!.visibility = View.GONE

                    episodesItemAdapter.data.let {

                        // The episode is taken from episodesItemAdapter by the cast view's
                        // selectPotion, so that index must still be valid for the adapter's list
                        // or get() throws.
                        val get = it.get(projectionScreenTvView!!.selectPotion)

                        mCurrentUrl = get.play_url
                        getPlayUrl(false, false)
                        mCurrEpisodes = projectionScreenTvView!!.selectPotion + 1
                    }
                    isVideoTv = false
                    if (findViewById<VideoView>(R.id.mVideoView) != null && controller.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                        // A zero position means no seek, so playback starts from the beginning
                        // instead of resuming.
                        if (timeSeek != 0L) {
                            findViewById<VideoView>(R.id.mVideoView)
                                .skipPositionWhenPlay(timeSeek * 1000)
                            findViewById<VideoView>(R.id.mVideoView)
                                .resume()

                        }
                    }
                }

                1 -> {
                    //下一集
                    val id = msg.obj as Int
                    // The last episode has no successor, so at id == players.size - 1 nothing
                    // happens and the cast keeps its current media.
                    if (id < players.size - 1) {
                        val cpaPlayerInfo = LelinkPlayerInfo()
                        mCurrentUrl = players[id + 1].play_url
                        projectionScreenTvView!!.selectPotion = id + 1

                        // Only one episode is marked selected; all flags are cleared first so the
                        // adapter highlights just the new index.
                        projectionScreenTvView?.let {
                            for (data in episodesItemAdapter.data) {
                                data.select = false
                            }
                            // This indexes episodesItemAdapter with a position computed from
                            // players, so both lists are assumed to share the same order and
                            // length.
                            episodesItemAdapter.data[projectionScreenTvView!!.selectPotion].select = true
                            episodesItemAdapter.notifyDataSetChanged()
                        }

                        cpaPlayerInfo.url = mCurrentUrl
                        cpaPlayerInfo.type = 102

                        projectionScreenTvView!!.visibility = View.VISIBLE
                        LelinkSourceSDK.getInstance().startPlayMedia(cpaPlayerInfo)
                    }

                }

                //倍速
                2 -> {
                    setSpeed = msg.obj as Float
                    findViewById<VideoView>(R.id.mVideoView).setSpeed(setSpeed)
                }
            }
        }

    }

    private fun copyRight(){
        if(copyright)
        findViewById<VideoView>(R.id.mVideoView).startFullScreen()
    }
}
