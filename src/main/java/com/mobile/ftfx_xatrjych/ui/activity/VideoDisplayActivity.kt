package com.mobile.ftfx_xatrjych.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.util.StrUtil
import cn.hutool.json.JSONUtil
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.idlestar.ratingstar.RatingStarView
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.bean.fucModule
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.data.events.ClickShareEvent
import com.mobile.ftfx_xatrjych.data.events.CollectVideoEvent
import com.mobile.ftfx_xatrjych.data.events.PaySuccessEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectVideoEvent
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.GuessStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV2Dialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesSavePhotoDialog
import com.mobile.ftfx_xatrjych.utils.AESUtil
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.ProgressManagerImpl
import com.mobile.ftfx_xatrjych.utils.ScreenUtil
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ErrorView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.orhanobut.hawk.Hawk
import com.qubian.mob.QbManager
import com.qubian.mob.RewardPosition
import com.qubian.mob.config.QbRewardVideoConfig
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.R
import io.objectbox.Box
import io.objectbox.android.AndroidScheduler
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Detail screen for one video: tag, actor and type lists in the list header, inline playback, and
 * casting to a TV via the Lelink SDK.
 *
 * Playback screen for one video. It keeps watch history, collect state, VIP line state and the
 * "guess you like" grid in step with the player's lifecycle.
 */
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    /**
     * Last detail received. It is set in onGetVideoDetailResult and again in initVideoDetail;
     * getPlayUrl reads its players to find the source key, onGetGJs uses it to start
     * initVideoDetail, and the download chooser and the feedback episode picker both return at
     * once while it is null.
     */
    private var resultVideoDetailBean: VideoDetailBean? = null

    /**
     * Intent extra keys and the two VIDEO_TYPE values. When the VIDEO_TYPE extra is missing,
     * VALUE_LONG_MOVIE is used; the chosen value is sent as the type in the collect and uncollect
     * bodies, stored in watch history and passed to the guess adapter.
     */
    companion object {
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VIDEO_ID = "VIDEO_ID"
        const val VIDEO_TITLE = "VIDEO_TITLE"
        const val VALUE_LONG_MOVIE = "c"
        const val VALUE_SORT_MOVIE = "d"
    }

    /**
     * Local server for downloaded streams. Its calls follow the lifecycle: execute once in
     * initView, decrypt in onResume, encrypt in onPause and finish in onDestroy. setTimeDownload
     * plays through createLocalHttpUrl, so the server must be started before that timer fires.
     */
    private val m3u8Server = EncryptM3U8Server()

    /**
     * Gate for the reward ad button in the header. loadJLSPAd sets it false on entry and back to
     * true in its finally block, and the fail and close callbacks also set it true, so a click is
     * only refused while a load call is in progress.
     */
    private var canLoadJlsp: Boolean = true

    /**
     * Full player list from the detail, assigned after the tab adapter is built. Unlike the tab
     * adapter's list, it is not filtered through getNotIgnorePlayer.
     */
    var playersSelect: List<Player> = emptyList()

    private var curParseIndex: Int = 0

    /**
     * Request headers given to the player together with the play address. getPlayUrl clears the
     * map before each rule request and refills it from the response according to the rule's
     * header_type; the direct-play branch and the exception path pass whatever the map holds at
     * that time.
     */
    var headers: HashMap<String?, String?> = HashMap()

    /**
     * Handed to mAdapter together with hashLoadsBannerMap in onGetVideosResult, before the guess
     * rows are set.
     */
    private val hashLoadsMap: HashMap<String, channelBean> = HashMap()

    /**
     * Ad slot table keyed by slot names such as SDK4VLIST_H, SDK4VLIST_S, SDK4QTP and SDK5QTP.
     * getYouLikeVideos, onGetVideosResult and initVideoDetail only test whether a key is present.
     */
    private val hashLoadsBannerMap: HashMap<String, adversModule> = HashMap()

    /**
     * Handle of the running one-second countdown from setTimeLinear(String) or setTimeDownload.
     * Each new countdown overwrites it. It is disposed when the count reaches zero, on a timer
     * error, after a successful rule parse in getPlayUrl and in onDestroy.
     */
    private var subscribe: Disposable? = null

    /**
     * Ad overlay added to the controller in initVideoView. onGetVideoFmAdsResult or loadLocalFmAds
     * give it its image and target, and its skip callback starts the video.
     */
    private lateinit var adControlView: AdControlView

    private var tag = ""

    /**
     * Id of the shown video. It comes from the VIDEO_ID extra, stays 0 when neither lookup finds
     * it, and is replaced when a guess item is clicked, so collect, rating, feedback and watch
     * history use the video last requested.
     */
    private var videoId: Long = 0

    /**
     * Filled from the detail's type_id and sent in the guess request; it is still empty for the
     * first guess request made from initView.
     */
    private var type_id = ""

    private var videoType = VALUE_LONG_MOVIE

    /**
     * Starts as the VIDEO_TITLE extra and is replaced by the detail title. It prefixes each
     * episode title in tv_titlev1 and is saved in history.
     */
    private var videoTitle = ""

    private var score: String = ""

    /**
     * Text of the current episode. It is set on every episode change and shown as the default
     * episode in the feedback popup.
     */
    private var videoPickName = ""

    /**
     * Space-joined ext_types of the detail; it is written into watch history together with
     * videoActor below.
     */
    private var videoExeType = ""

    private var videoActor = ""

    private var videoDetail = ""

    /**
     * Cover image of the detail. It stays empty until initVideoDetail reaches the episode setup
     * and is saved with the watch history.
     */
    private var videoCover = ""

    lateinit var videoTagAdapter: VideoTagAdapter

    private lateinit var controller: CustomController

    /**
     * Control component used in both screen modes. The full-screen branch copies the VIP tip to
     * it, and both scale buttons write the same label to it and to the activity's iv_expansion.
     */
    private lateinit var customVodControlView: CustomVodControlView

    lateinit var titleView: TitleView

    /**
     * Last episode dialog opened from the controls; the episode click listener dismisses it after
     * a choice.
     */
    private var episodesDialog: EpisodesChooseDialog? = null

    /**
     * Column count of the guess grid; it stays 1 unless the config gives a non-zero cells value.
     */
    private var gridHang = 1

    /**
     * Number of guess items requested. It becomes cells times rows when both are non-zero, so 3
     * cells and 2 rows give 6, and getYouLikeVideos asks for one fewer when a list ad slot exists.
     */
    private var guessPageSize = 10

    private lateinit var videoHistoryQuery: Query<VideoHistoryEntity>

    /**
     * ObjectBox box for watch history. addWatchHistory keeps one row per videoId by updating a
     * found row, and initVideoDetail reads that row to restore the episode and position.
     */
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>

    lateinit var actorAdapter: VideoTagV1Adapter

    lateinit var episodesItemAdapter: EpisodesItemAdapter

    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter

    lateinit var extTypeAdapter: VideoTagAdapter

    /**
     * Parse rule chosen by getPlayUrl for the current source. It is reset to null at each call and
     * stays null when no unused rule matches the source key, which sends playback to the direct
     * branch.
     */
    private var videoModule: VideoGJBean? = null

    /**
     * List header inflated once in initView and added to mAdapter in initRecycler; nearly every
     * detail view, the episode row and the source tabs are looked up inside it.
     */
    lateinit var recyclerViewHeader: View

    lateinit var mAdapter: MovieV1Adapter

    private var task: TimerTask? = null

    lateinit var videoTabsAdapter: VideoTabsAdapter

    //判断是否是会员
    private var isBuyVip = false

    /**
     * Time value read from the cached VideoNumber object. The completion handler sets qtpFlag
     * false only when this time has passed and videoNumber is below 3.
     */
    var videoData: Long = 0L

    /**
     * Whether the video needs VIP. It starts from the config's isVip and is replaced by the
     * detail's points flag by the rules in initVideoDetail.
     */
    private var vipVideo = false

    private var onWatchNumber = false

    /**
     * When true, the episode click first restores playersv1 into players and selectPositionv1 into
     * selectPosition, and the completion handler, when selectPosition differs from
     * selectPositionv1, advances through players without touching the adapter selection.
     */
    private var flagV1: Boolean = false

    private var onWatchNumberTags = false

    /**
     * Start offset sent with each guess request.
     */
    private var skip = 0

    /**
     * Set by onGetJxResult: false when the returned list contains the JLSP ad id, true otherwise.
     */
    private var showJlsp = true

    /**
     * Time of the last onStop. onResume asks for the QPSP ad only when more than 15000 ms have
     * passed since then, so a return after 20 s qualifies and one after 10 s does not.
     */
    private var splashTime: Long = 0

    var listGjs: List<VideoGJBean>? = null

    /**
     * Trial settings from the config's videocfg: not_try forbids trial viewing, and try_time below
     * is the trial length in minutes shown in the toast and passed to controller.setTrial.
     */
    private var not_try: Boolean = false

    private var copyright: Boolean = false

    /**
     * Set from AppConstant.isVip in refreshVipStatus and pushed to both control views.
     */
    var isVipLine = false

    /**
     * True only when the config's lebo entry has both a non-empty app id and secret; on each
     * STATE_PLAYING the cast icon is shown when this is true and hidden when it is false.
     */
    private var isLebo: Boolean = false

    var try_time: Int = 0

    private var subscribev1: Disposable? = null

    /**
     * When true, getPlayUrl sets the address without starting the player; every pass that reads it
     * sets it back to false.
     */
    private var isQtpLoad: Boolean = false

    /**
     * Read by initVideoDetail together with the SDK4QTP and SDK5QTP slots to choose loadQts over a
     * plain start; cleared on episode clicks and set on completion by the videoData and
     * videoNumber test.
     */
    private var qtpFlag: Boolean = false

    private var onZjAdLoaded: Boolean = true

    /**
     * Name of the selected source. It is shown in the episode dialogs and the feedback popup and
     * sent in the feedback text.
     */
    private var pName:String=""

    private var timeDate = 5 * 60 * 1000

    private var timeDatev1 = 6 * 60 * 1000

    private var onJLSP: Boolean = true

    private var onJLSPV1: Boolean = true
    /**
     * Position in ms that getPlayUrl seeks to when called with seekToSaved true; 0 means no seek.
     */
    internal var mCurrDuration: Long = 0

    private var onQhAdError: Boolean = true

    private var elipseString: SpannableString? = null

    private var notElipseString: SpannableString? = null

    /**
     * Wall-clock time of the last STATE_PLAYING, used by STATE_IDLE to log how long playback ran.
     */
    private var mStartPlayTime: Long = 0

    var videoNumber: Int = 0
    /**
     * Address of the current episode. It holds the episode's raw play_url until a rule parse
     * replaces it with the resolved address, tags the parse request so an episode change can
     * cancel it, and is what casting and history use.
     */
    internal var mCurrentUrl: String = ""
    /**
     * Index of the chosen source. getPlayUrl reads result.players at this index for the key that
     * selects a parse rule, and initVideoDetail indexes players with it when starting the first
     * episode.
     */
    var selectPosition = 0
    //V1选集
    internal var mCurrentUrlv1: String = ""
    /**
     * Episodes of the selected source, cleared and rebuilt by playSelectSource and handed to
     * episodesItemAdapter. Auto-advance, casting and the download chooser index it with the
     * adapter's positions.
     */
    var players: MutableList<VideoData> = mutableListOf()

    private var playersv1: MutableList<VideoData> = mutableListOf()

    /**
     * Cast card added to the controller. Its visibility tells onResume and the feedback popup
     * whether a cast is showing, and its selectPosition is the episode the TV plays.
     */
    var projectionScreenTvView: ProjectionScreenTvView? = null

    private var selectPositionv1: Int = 0

    /**
     * True from the moment onActivityResult starts a cast. Because onActivityResult runs before
     * onResume, onResume then skips resuming the local player and clears the flag at its end;
     * handler message 0 also clears it.
     */
    var isVideoTv: Boolean = false

    /**
     * Copy of players taken when initVideoDetail starts the first episode; cleared at the start of
     * each detail.
     */
    var mSourceData = mutableListOf<VideoData>()

    /**
     * Episode at index selectPosition when the detail is first played; its text builds the title
     * when no history applies.
     */
    internal var mCurrentSourceData: VideoData = VideoData()

    private var videoIntroduce: String = ""

    /**
     * One-based number of the current episode, so 3 means adapter index 2. History stores it, and
     * the completion handler uses its value directly as the index of the next episode.
     */
    private var mCurrEpisodes: Int = 1

    private var mStateplayer: Int = 1

    private var mCurrEpisodesSelect: Int = 1

    /**
     * Set once onGetGJs has run. onGetVideoDetailResult calls initVideoDetail only when it is
     * true, and onGetGJs calls it when a detail is already stored, so the detail is applied only
     * after both responses exist, whichever arrives first.
     */
    private var isGjFLag: Boolean = false

    private val filters: MutableList<GetVideoDTO.Filter> = ArrayList()

    //倍速
    var playSpeed: Float = 1.0f

    /**
     * Container for the feed ad chosen by loadHTP: the controller's fragment_ads in full screen,
     * express_htp otherwise. Screen-mode changes and STATE_PLAYING hide it.
     */
    var nativeAdContainer: ViewGroup? = null

    /**
     * Counter for the scale-mode buttons. Each click adds 1 before choosing, and at 5 it is set to
     * -1 after the label is set, so from the start value 0 the clicks give 16:9, 4:3, original,
     * fill, center crop and then default again.
     */
    private var styledefault: Int = 0

    /**
     * Seconds left before a countdown acts. Each tick of setTimeLinear(String) or setTimeDownload
     * lowers it by one until it reaches 0; at 0 the first tick, one second after subscribing, runs
     * the action.
     */
    private var adsTime: Int = 0

    private var curFailIndex: Int = -1

    //乐播投屏
    private var lelinkServiceInfo: LelinkServiceInfo? = null

    /**
     * 播放器状态监听
     */
    private val mOnStateChangeListener: BaseVideoView.OnStateChangeListener = object : BaseVideoView.SimpleOnStateChangeListener() {

        override fun onPlayerStateChanged(playerState: Int) {
            Log.e("playerState", playerState.toString())

            when (playerState) {
                //全屏
                VideoView.PLAYER_FULL_SCREEN -> {
                    mLoadQtp = true
                    copyRight()
                    customVodControlView.isNormalScreen = false
                    // The VIP tip visible in the controller is carried over to the full-screen
                    // control view when the player enters full screen.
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
                    customVodControlView.isNormalScreen = true
                    Log.e("PLAYER_FULL_SCREEN", ""+mLoadQtp)
                    // Views used only in full screen, the lecase row and the VIP tip of the
                    // control view, are hidden on return to normal screen.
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
            // The latest play state is kept in mStateplayer.
            mStateplayer = playState
            when (playState) {
                VideoView.STATE_IDLE -> {
                    // Logs the played time only once a play has started. The seconds are bucketed
                    // with integer division: 45 gives 45s, 125 gives 2min (125 / 60), and 7300
                    // gives 2hour (7300 / 60 / 60).
                    if (mStartPlayTime > 0) {
                        // 播放时长
                        var videoLength: Long = (System.currentTimeMillis() - mStartPlayTime) / 1000
                        var videoLengthStr = ""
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
                        val vplayParams: MutableMap<String, String> = mutableMapOf()
                        vplayParams["playtime"] = videoLengthStr
                        AnalyticsUtils.logEvent(this@VideoDisplayActivity, "vplay", vplayParams)
                        val endParams = hashMapOf<String, String>()
                        AnalyticsUtils.logEvent(this@VideoDisplayActivity, "end", endParams)
                    }
                }

                VideoView.STATE_PLAYING -> {
                    // The decoded video size is read for logging only.
                    val videoSize = findViewById<VideoView>(R.id.mVideoView).videoSize
                    L.d("视频宽：" + videoSize[0])
                    L.d("视频高：" + videoSize[1])
                    mStartPlayTime = System.currentTimeMillis()
                    nativeAdContainer?.let {
                        it.visibility = View.GONE
                    }
                }

                VideoView.STATE_PAUSED -> {
                    // Reads the cached watchIsNumber value; an empty value, or one of 0 or less,
                    // leaves the pause branch at once.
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

    /**
     * Shared Gson for the cached AppConfig and the func string.
     */
    val mGson = Gson()

    private var isSCREEN_SCALE_MATCH_PARENT: Boolean = false

    /**
     * True while the player is full screen, set by the player-state listener.
     */
    private var mLoadQtp: Boolean = false

    /**
     * Receives the cast card's callbacks on the main thread. what 0 ends casting with obj as a
     * Long position in seconds, what 1 moves the TV to the episode after obj (an Int index), and
     * what 2 sets the play speed from a Float obj.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //结束投屏，回到本地播放
                0 -> {
                    // Seconds reached on the TV; they are multiplied by 1000 below, so 90 becomes
                    // a skip to 90000 ms.
                    val timeSeek = msg.obj as Long
                    projectionScreenTvView!!.visibility = View.GONE

                    episodesItemAdapter.data.let {

                        // The episode is taken from episodesItemAdapter by the cast view's
                        // selectPosition, so that index must still be valid for the adapter's list
                        // or get() throws.
                        val episode = it.get(projectionScreenTvView!!.selectPosition)

                        // Local playback continues on the episode the TV was showing: its raw
                        // play_url goes through getPlayUrl without seeking, and mCurrEpisodes
                        // becomes that index plus one.
                        mCurrentUrl = episode.play_url
                        getPlayUrl(false, false)
                        mCurrEpisodes = projectionScreenTvView!!.selectPosition + 1
                    }
                    // Cleared before the check below, so only the VIP tip can stop the skip and
                    // resume; with a position of 0 neither call is made.
                    isVideoTv = false
                    if (findViewById<VideoView>(R.id.mVideoView) != null && controller.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                        if (timeSeek != 0L) {
                            findViewById<VideoView>(R.id.mVideoView)
                                .skipPositionWhenPlay((timeSeek * 1000).toInt())
                            findViewById<VideoView>(R.id.mVideoView)
                                .resume()

                        }
                    }
                }

                1 -> {
                    //下一集
                    val id = msg.obj as Int
                    // Only moves forward when a next episode exists: with 10 episodes an index of
                    // 8 casts index 9, and an index of 9 does nothing.
                    if (id < players.size - 1) {
                        val lelinkPlayerInfo = LelinkPlayerInfo()
                        mCurrentUrl = players[id + 1].play_url
                        projectionScreenTvView!!.selectPosition = id + 1

                        projectionScreenTvView?.let {
                            // The adapter's selection is moved to the new TV episode so the local
                            // list matches the cast.
                            for (data in episodesItemAdapter.data) {
                                data.select = false
                            }
                            episodesItemAdapter.data[projectionScreenTvView!!.selectPosition].select = true
                            episodesItemAdapter.notifyDataSetChanged()
                        }

                        lelinkPlayerInfo.url = mCurrentUrl
                        lelinkPlayerInfo.type = 102

                        projectionScreenTvView!!.visibility = View.VISIBLE
                        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)
                    }

                }

                //倍速
                2 -> {
                    // The speed is stored in playSpeed and applied to the player at once.
                    playSpeed = msg.obj as Float
                    findViewById<VideoView>(R.id.mVideoView).setSpeed(playSpeed)
                }
            }
        }

    }

    override fun initSetting() {
        // Resets the stored VIP-tip flag each time the screen is set up.
        Hawk.put("is_show_vip_tip", false)
    }

    override fun injectComponent() {
        // Builds the Dagger graph and injects the presenter; the presenter's mView must be set so
        // its results come back to this activity's callbacks.
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build()
            .inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        // The episode adapter is created first because the episode dialogs, the cast handler and
        // initVideoDetail all use it.
        episodesItemAdapter = EpisodesItemAdapter(R.layout.item_episodes_layout)
        // Cached AppConfig JSON; with no cached value Gson gives null and the trial settings keep
        // their defaults.
        val module = mGson.fromJson(ACache.get(this).getAsString("AppConfig"), SettingMdule::class.java)
        if (module != null) {
            if (module.videocfg != null) {
                vipVideo = module.videocfg.isVip
                not_try = module.videocfg.isNot_try
                try_time = module.videocfg.try_time.toInt()

                // The trial toast appears only for a VIP video that allows trial viewing with a
                // positive try_time, for example 5 gives a five-minute notice.
                if (!vipVideo || not_try || try_time <= 0) {
                } else {
                    ToastUtils.showShort("当前视频试看" + try_time + "分钟")
                }
            }
        }

        // The cached VideoNumber object supplies videoNumber and videoData for the completion
        // handler's qtpFlag test and is then stored back unchanged.
        if (ACache.get(this).getAsJSONObject("VideoNumber") != null) {

            val VideoNumber = ACache.get(this).getAsJSONObject("VideoNumber")
            videoNumber = VideoNumber.getInt("videoNumber")
            videoData = VideoNumber.getLong("videoData")
            ACache.get(this).put("VideoNumber", VideoNumber)
        }
        // Registration is guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<ImageView>(
            R.id.iv_top_back
        ).onClick {
            finish()
        }
        ImmersionBar.with(this@VideoDisplayActivity).statusBarDarkFont(false).init()

        // The type defaults to VALUE_LONG_MOVIE, and the id is read from extras, then from
        // getLongExtra, ending as 0 when neither holds it; the title stays until the detail
        // replaces it.
        videoType = intent.extras?.getString(VIDEO_TYPE) ?: VALUE_LONG_MOVIE
        videoId = intent.extras?.getLong(VIDEO_ID) ?: 0
        if (videoId == 0L) {
            videoId = intent.getLongExtra(VIDEO_ID, 0)
        }
        videoTitle = intent.extras?.getString(VIDEO_TITLE) ?: ""

        recyclerViewHeader = LayoutInflater.from(this).inflate(
            R.layout.video_detail_list_head,
            null as ViewGroup?
        )

        // Order matters: the header views are bound first, initRecycler attaches the header to the
        // guess adapter, initVideoView builds the controller that later callbacks read, and
        // initDetailTagRecycler looks up its lists inside the header.
        initRecyclerViewHeaderId(recyclerViewHeader)
        initRecycler()
        initVideoView()
        initDetailTagRecycler()

        // Started here, before initData, because the download path plays through this server.
        startM3u8Server()

        // The history box is opened here; addWatchHistory in onDestroy and initVideoDetail both
        // depend on it being set.
        videoHistoryBox = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        videoHistoryQuery = videoHistoryBox.query().order(VideoHistoryEntity_.date).build()

        videoHistoryQuery.subscribe().on(AndroidScheduler.mainThread())
            .observer { data ->
            }

        // A configured JLSP reward slot triggers the presenter's getJx; onGetJxResult then sets
        // showJlsp from the returned list.
        if (StrUtil.isNotBlank(App.ads?.get("JLSP"))) {
            getJx()
            onJLSP = false
        }
        // The first guess request goes out before the detail exists, so type_id and tag are still
        // empty and only videoId from the intent narrows it.
        getYouLikeVideos()
    }

    /**
     * Any exception from execute is swallowed and setup continues.
     */
    private fun startM3u8Server() {
        try {
            m3u8Server.execute()

        } catch (e: Exception) {

        }
    }

    /**
     * 加载信息流广告
     */
    fun loadHTP(adid: String) {
        // Chooses the container by screen mode, the controller's container in full screen and
        // express_htp otherwise, then makes it visible.
        if (mLoadQtp) {
            if (controller != null) {
                nativeAdContainer = controller.fragment_ads
            }
        } else {
            nativeAdContainer = findViewById<FrameLayout>(R.id.express_htp)
        }
        nativeAdContainer!!.visibility = View.VISIBLE

    }

    // <editor-fold defaultstate="collapsed" desc="初始化播放器控制面板.">
    private fun initVideoView() {

        controller = CustomController(this@VideoDisplayActivity)
        // Opens the device picker with request code 200; onActivityResult starts a cast only when
        // it returns result code 100 with a device.
        findViewById<ImageView>(R.id.iv_lecast).setOnClickListener {
            val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
            intent.putExtra("mCurrentUrl", mCurrentUrl)
            startActivityForResult(intent, 200)
        }
        findViewById<TextView>(R.id.iv_expansion).setOnClickListener{
            // Both scale buttons share styledefault and update both labels, so the small-screen
            // and full-screen buttons always show the same mode.
            styledefault +=1
            if(styledefault == 0) {
                findViewById<TextView>(R.id.iv_expansion).text = "默认"
                customVodControlView.iv_expansion.text = "默认"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            }
            else if(styledefault == 1){
                findViewById<TextView>(R.id.iv_expansion).text = "16:9"
                customVodControlView.iv_expansion.text = "16:9"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)}
            else if(styledefault == 2){
                findViewById<TextView>(R.id.iv_expansion).text = "4:3"
                customVodControlView.iv_expansion.text = "4:3"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
            }
            else if(styledefault == 3){
                findViewById<TextView>(R.id.iv_expansion).text = "原始大小"
                customVodControlView.iv_expansion.text  = "原始大小"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
            }
            else if(styledefault == 4){
                findViewById<TextView>(R.id.iv_expansion).text = "填充"
                customVodControlView.iv_expansion.text  = "填充"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
            }
            else if(styledefault == 5){
                findViewById<TextView>(R.id.iv_expansion).text = "居中裁剪"
                customVodControlView.iv_expansion.text  = "居中裁剪"
                styledefault = -1
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            }
        }

        customVodControlView = CustomVodControlView(this@VideoDisplayActivity)
        // The same device picker, reachable from the full-screen controls.
        customVodControlView.iv_lecast.setOnClickListener {
            val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
            intent.putExtra("mCurrentUrl", mCurrentUrl)
            startActivityForResult(intent, 200)
        }
        customVodControlView.iv_expansion.setOnClickListener {
            styledefault +=1
            if(styledefault == 0) {
                findViewById<TextView>(R.id.iv_expansion).text = "默认"
                customVodControlView.iv_expansion.text = "默认"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            }
            else if(styledefault == 1){
                findViewById<TextView>(R.id.iv_expansion).text = "16:9"
                customVodControlView.iv_expansion.text = "16:9"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)}
            else if(styledefault == 2){
                findViewById<TextView>(R.id.iv_expansion).text = "4:3"
                customVodControlView.iv_expansion.text = "4:3"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
            }
            else if(styledefault == 3){
                findViewById<TextView>(R.id.iv_expansion).text = "原始大小"
                customVodControlView.iv_expansion.text  = "原始大小"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
            }
            else if(styledefault == 4){
                findViewById<TextView>(R.id.iv_expansion).text = "填充"
                customVodControlView.iv_expansion.text  = "填充"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
            }
            else if(styledefault == 5){
                findViewById<TextView>(R.id.iv_expansion).text = "居中裁剪"
                customVodControlView.iv_expansion.text  = "居中裁剪"
                styledefault = -1
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            }
        }

        // The VIP event opens the customer popup only when the cached config has a customer entry
        // marked published; the check-VIP event refreshes the reward icon through checkHasUser.
        controller.setListener(object : CustomController.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<ExchangeVipActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }
            override fun onClickVipEvent() {
                var appConfig = mGson.fromJson(ACache.get(this@VideoDisplayActivity).getAsString("AppConfig"), SettingMdule::class.java)
                if (appConfig != null && appConfig!!.customer  != null) {
                    if(appConfig!!.customer!!.isPublished){
                        showPopupWindow(appConfig!!.customer!!)
                    }
                }
            }
            override fun onClickCheckVip() {
                checkHasUser(false)
            }
            override fun onClickInviteEvent() {
                startActivity<ExchangeVipActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }
        })

        controller.setEnableOrientation(true)

        // The pre-roll overlay starts the video when skipped; an ad click is ignored when it
        // carries no URL.
        adControlView = AdControlView(this@VideoDisplayActivity)
        adControlView.setListener(object : AdControlView.AdControlListener{
            override fun onSkipAd() {
                findViewById<VideoView>(R.id.mVideoView).start()
            }
            override fun onAdClick(adUrl: String?, action: String?, targetId: String?) {
                // A click with no ad URL is ignored. action and targetId may still be null when
                // passed to jump.
                adUrl?.let {
                    jump(action,adUrl,targetId)
                }
            }
        })

        controller.addControlComponent(adControlView)
        controller.addControlComponent((PrepareView(this@VideoDisplayActivity)))
        controller.addControlComponent(CompleteView(this@VideoDisplayActivity)) //播放完成界面
        val errorView = ErrorView(this@VideoDisplayActivity) //错误界面
        errorView.setListener(VideoErrorListener(this@VideoDisplayActivity))
        controller.addControlComponent(errorView)
        projectionScreenTvView = ProjectionScreenTvView(this@VideoDisplayActivity) //投屏卡片
        // Cast card callbacks become handler messages: picking an episode sends what 1 only when a
        // device has been chosen, leaving the cast sends what 0 with the TV position, and update
        // reopens the device picker.
        projectionScreenTvView!!.setListener(object : ProjectionScreenTvView.OnClickItemListener{
            override fun onUpdate() {
                val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
                intent.putExtra("mCurrentUrl", mCurrentUrl)
                startActivityForResult(intent, 200)
            }

            override fun selectPosition(position: Int) {
                if (lelinkServiceInfo ==null)return
                var msg = Message()
                msg.what = 1
                msg.obj = position
                handler.sendMessage(msg)
            }

            override fun out(time: Long) {
                var msg = Message()
                msg.what = 0
                msg.obj = time
                handler.sendMessage(msg)
            }

        })
        controller.addControlComponent(projectionScreenTvView)
        titleView = TitleView(this@VideoDisplayActivity) //标题界面
        controller.addControlComponent(titleView)

        // Choosing episodes from the controls opens the stored EpisodesChooseDialog.
        customVodControlView.setBtnChooseListener {
            showEpisodesDialog()
        }
        customVodControlView.setListener(object : CustomVodControlView.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }
            override fun onClickVipEvent() {
            }
            override fun onClickPauseAd(adUrl: String?, action: String?, targetId: String?) {
                if(adUrl!=null) {
                    jump(action,adUrl,targetId)
                }
            }
            override fun onClickInviteEvent() {
                startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }
            // Dragging while paused logs a playpause event with no parameters.
            override fun onPauseWidthDrag() {
                var map = HashMap<String,String>()
                AnalyticsUtils.logEvent(this@VideoDisplayActivity,"playpause",map)
            }
        })
        // The controller is attached to the VideoView only after all components are added; the
        // progress manager and mOnStateChangeListener are set here once.
        customVodControlView.showBottomProgress(false)
        controller.addControlComponent(customVodControlView)
        val gestureView = GestureView(this@VideoDisplayActivity) //滑动控制视图
        controller.addControlComponent(gestureView)
        controller.setCanChangePosition(true)
        controller.setEnableInNormal(true)
        findViewById<VideoView>(R.id.mVideoView).setVideoController(controller)
        findViewById<VideoView>(R.id.mVideoView).setProgressManager(ProgressManagerImpl())
        findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(mOnStateChangeListener)
    }
    // </editor-fold>

//初始化详情，演员，标签视图
    private fun initDetailTagRecycler() {
        // Tags, actors and extra types each fill a list in the header; a click opens
        // MoreVideoActivity titled with the clicked text, and any exception, such as a position no
        // longer in the list, is ignored.
        videoTagAdapter = VideoTagAdapter(R.layout.item_video_tag_layout).apply {
        }
        recyclerViewHeader.findViewById<RecyclerView>(R.id.rvVideoDetailTag).run {
            addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(3f)))
            layoutManager = FlowLayoutManager()
            adapter = videoTagAdapter
        }

        videoTagAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                // An empty tag opens nothing.
                var tag : String = videoTagAdapter.data[position]
                if(!TextUtils.isEmpty(tag)){
                    var dto = GetVideoDTO.Filter()
                    dto.type = "tag"
                    dto.pvalue = tag
                    startActivity<MoreVideoActivity>("TITLE_NAME" to tag)
                }
            }catch (e:Exception){
            }
        }

        actorAdapter = VideoTagV1Adapter(R.layout.item_video_actor_layoutv1).apply {
        }
        recyclerViewHeader.findViewById<RecyclerView>(R.id.rvActor).run {
            this.adapter = actorAdapter
        }

        actorAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                var actor : actorInfos = actorAdapter.data[position]
                startActivity<MoreVideoActivity>("TITLE_NAME" to actor.name)
            }catch (e:Exception){
            }
        }

        extTypeAdapter = VideoTagAdapter(R.layout.item_video_actor_layout).apply {
        }
        recyclerViewHeader.findViewById<RecyclerView>(R.id.ext_types_rv).run {
            this.adapter = extTypeAdapter
        }
        extTypeAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                var typ : String = extTypeAdapter.data[position]
                startActivity<MoreVideoActivity>("TITLE_NAME" to typ)
            }catch (e:Exception){

            }
        }

    }

    override fun initData() {
        // Without a download_url extra the detail is requested, and when getVideoDetail returns
        // false while a play_url extra exists, that URL plays at once. With download_url,
        // setTimeDownload plays the file through the local server after the countdown. Exceptions
        // are ignored.
        try {
            if(TextUtils.isEmpty(intent.getStringExtra("download_url"))){
                if(!mPresenter.getVideoDetail(videoId.toString())){
                    if(intent.getStringExtra("play_url") != null){
                        findViewById<VideoView>(R.id.mVideoView).setUrl(getUrl())
                        findViewById<VideoView>(R.id.mVideoView).start()
                    }
                }
            } else setTimeDownload()
        }catch (e:Exception){
        }
    }

    fun getJx(){
        // Asks the presenter for the list that onGetJxResult checks against the JLSP slot.
        mPresenter.getJx()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 200 with result 100 means SearchTvActivity returned a device, and data is
        // required then. The local position is turned into seconds for the TV, so 125400 ms gives
        // 125, and the local player is paused so only the TV plays.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == 100) {
            isVideoTv = true
            lelinkServiceInfo = data!!.getParcelableExtra("lelinkServiceInfo")
//            设置电视播放类型
            val lelinkPlayerInfo = LelinkPlayerInfo()
            //设置播放url
            lelinkPlayerInfo.url = mCurrentUrl
            //设置播放类型
            lelinkPlayerInfo.type = 102
            projectionScreenTvView!!.visibility = View.VISIBLE
            projectionScreenTvView!!.setPlayerListener(lelinkServiceInfo)
            if(findViewById<VideoView>(R.id.mVideoView)!=null){
                lelinkPlayerInfo.startPosition = (findViewById<VideoView>(R.id.mVideoView).currentPosition/1000).toInt()
                findViewById<VideoView>(R.id.mVideoView).pause()
            }
            LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)
        }
    }
    /**
     * 初始化headerId
     */
    private fun initRecyclerViewHeaderId(headerView: View) {
        // The ad container's width is known only after layout, so the listener waits for the first
        // global layout and removes itself so it runs once.
        val treeObserver = headerView.findViewById<FrameLayout>(R.id.express_ad_container).viewTreeObserver
        treeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
//                广告容器的宽度
                        val width = headerView.findViewById<FrameLayout>(R.id.express_ad_container).width
                        val params = headerView.findViewById<FrameLayout>(R.id.express_ad_container).layoutParams
                        Log.i("width", "" + width)
                        headerView.findViewById<FrameLayout>(R.id.express_ad_container).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The ad loads only when a BANNER_2 slot is configured, in a 16:9 box of
                        // the measured width: 1080 gives 1080 * 9 / 16 = 607 with integer
                        // division.
                        if(StrUtil.isNotBlank(App.ads?.get("BANNER_2"))){
                            params.height =  width * 9 / 16
                            val height = params.height
                            headerView.findViewById<FrameLayout>(R.id.express_ad_container).layoutParams = params
                            App.instance.loadTempAd(App.ads?.get("BANNER_2"), width, height, this@VideoDisplayActivity.findViewById(R.id.express_ad_container),this@VideoDisplayActivity,
                                    headerView.findViewById<FrameLayout>(R.id.express_ad_container).layoutParams)
                        }
            }

        })

        // Header labels come from text resources through Utils.getTextResoure.
        val viewText =  Utils.getTextResoure("vd_adv_text")
        val publishTimeTitle = Utils.getTextResoure("vd_info_date")
        val videoNoTitle = Utils.getTextResoure("vd_info_number")
        val actorNameTitle = Utils.getTextResoure("vd_info_actor")
        val videoTypeTitle = Utils.getTextResoure("vd_info_type")
        val guessYouLikeTitle = Utils.getTextResoure("vd_guess_title")
        val imgUrlFormat = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img_url"), "utf-8")
        var imgFormat: String = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img"), "utf-8")
        var loadAdv = if (imgFormat.contains("width") && imgFormat.contains("height")) {
            String.format(imgFormat, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        } else if (imgFormat.contains("width")) {
            String.format(imgFormat, ScreenUtils.getScreenWidth())
        } else if (imgFormat.contains("height")) {
            String.format(imgFormat, ScreenUtils.getScreenHeight())
        } else {
        }

        var tvProduce = headerView.findViewById<TextView>(R.id.tv_produce)

        val cbLike = headerView.findViewById<CheckBox>(R.id.cbLike)
        val btnShare = headerView.findViewById<LinearLayout>(R.id.btnShare)

        //换一换
        val btnChangeYouLike = headerView.findViewById<TextView>(R.id.btnChangeYouLike)

        //其他文本设置
        headerView.findViewById<TextView>(R.id.tvActorNameTitle).setText(actorNameTitle)
        headerView.findViewById<TextView>(R.id.tvPublishTimeTitle).setText(publishTimeTitle)
        headerView.findViewById<TextView>(R.id.tvVideoNoTitle).setText(videoNoTitle)
        headerView.findViewById<TextView>(R.id.tvVideoTypeTitle).setText(videoTypeTitle)
        headerView.findViewById<TextView>(R.id.tvGuessYouLike).setText(guessYouLikeTitle)

        //评分
        recyclerViewHeader.findViewById<TextView>(R.id.tv_scoreall).onClick {
            // The score label opens the rating popup.
            showViewRating()
        }

        // The reward ad loads only when a JLSP slot is configured and no load is in progress.
        recyclerViewHeader.findViewById<ImageView>(R.id.showjlspImg).onClick {
            //极路视频
            if(StrUtil.isNotBlank(App.ads?.get("JLSP")) && canLoadJlsp){
                loadJLSPAd(App.ads?.get("JLSP"),false)
            }
        }
        // Checked sends the collect request and unchecked the uncollect request; the result
        // callbacks set the box again on success.
        cbLike.onClick {
            if(cbLike.isChecked){
                collectVideo()
            }else{
                unCollectVideo()
            }
        }
//反馈
        var btnfb = headerView.findViewById<LinearLayout>(R.id.btnfeedback)
        btnfb.onClick {
            showPopwindow()
        }
//下载
        var btndown = headerView.findViewById<LinearLayout>(R.id.btndownload)
        btndown.onClick(StorageSaveRequest(this))

        // Each press repeats the guess request with rand_it true and the same start offset.
        btnChangeYouLike.onClick {//另一批
            getYouLikeVideos()
        }
    }

    //收藏视频
    private fun collectVideo() {
        // The body is a one-field JSON object of the current type, for example {"type":"c"}, and
        // the video id goes as a separate argument.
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
        // Same body as collectVideo, sent to the uncollect call.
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
            .setConvertListener(ChooseSourceConverter(this@VideoDisplayActivity))
            .setWidth(260)
            .setOutCancel(true)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)
    }

    /**
     * 刷新会员状态
     */
    @Throws(ParseException::class)
    fun refreshVipStatus() {
        // Called on PaySuccessEvent; reads the current VIP state and pushes it to both control
        // views.
        isVipLine = AppConstant.isVip()
        controller.setIsVip(isVipLine)
        customVodControlView.setIsVip(isVipLine)
    }

    override fun onDestroy() {
        //添加观看记录
        addWatchHistory()
        // History has already been written at this point, while the player still reports position
        // and duration; the player is released only afterwards, followed by EventBus, the timers,
        // the local server and the ad SDK objects.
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
        // Nothing is recorded when the screen was opened with a position extra. Otherwise one row
        // per videoId is kept: a found row is updated with the current title, position, duration,
        // episode and address, and a new row is put with id 0 so ObjectBox assigns an id.
        if (intent.getIntExtra("position", -1) != -1) {
            return
        }
        val query = videoHistoryBox.query().equal(VideoHistoryEntity_.videoId, videoId).build()
        val existingHistory: VideoHistoryEntity? = query.findFirst()
        if (existingHistory != null) {
            existingHistory.name = videoTitle
            existingHistory.type = videoType
            // currentPosition and duration are read from the player before onDestroy releases it.
            existingHistory.historyDuration = findViewById<VideoView>(R.id.mVideoView).currentPosition
            existingHistory.totalDuration = findViewById<VideoView>(R.id.mVideoView).duration
            existingHistory.cover = videoCover
            existingHistory.date = Date()
            existingHistory.episodes = mCurrEpisodes
            existingHistory.videoUrl = mCurrentUrl
            existingHistory.videoExeType = videoExeType
            existingHistory.videoActor = videoActor
            videoHistoryBox.put(existingHistory)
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
        // The QPSP ad is requested only when the inherited isCurrentRunningForeground flag is
        // false and more than 15 seconds passed since onStop; the flag is set true before the
        // request.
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
            // Playback resumes only when no VIP tip is shown, no cast was started in
            // onActivityResult, and the cast card is hidden.
            if (projectionScreenTvView != null) {
                if (projectionScreenTvView!!.visibility != View.VISIBLE) {
                    findViewById<VideoView>(R.id.mVideoView).resume()
                }
            } else {
                findViewById<VideoView>(R.id.mVideoView).resume()
            }
        }
        // The server's decrypt here pairs with encrypt in onPause.
        m3u8Server.decrypt()
        // Cleared after the resume check so the next onResume resumes normally.
        isVideoTv = false
    }

    override fun onStop() {
        super.onStop()
        // Recorded for the 15-second test in onResume.
        splashTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // The player is paused and the server's encrypt runs whenever the screen leaves the
        // foreground.
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView).pause()
        }
        m3u8Server.encrypt()
    }

    override fun onBackPressed() {
        // The VideoView gets the back press first; the activity closes only when it returns false.
        if (findViewById<VideoView>(R.id.mVideoView) == null || !findViewById<VideoView>(R.id.mVideoView).onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * 初始化猜你喜欢数据
     */
    private fun initRecycler() {
        // The guess grid reads videocfg from JsonReaderUtils, round-tripped through Gson into
        // VideoConfigEntityV2. guessStyle wins over defaultStyle; with neither, one column with
        // ratio 16/9, about 1.78, is used.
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
            // Casting counts as available only when the lebo entry has both an app id and a
            // secret.
            if (!TextUtils.isEmpty(configEntity.lebo!!.androidAppid) && !TextUtils.isEmpty(
                    configEntity.lebo!!.androidAppsecret
                )
            ) {
                isLebo = true
                findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
            }
        }
        // The cast icon is shown here in every case; the second state listener hides it at
        // STATE_PLAYING when isLebo is false.
        findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
        val defaultStyle: DefaultStyle? = configEntity?.defaultStyle
        val guess_style: GuessStyle? = configEntity?.guessStyle
        if (guess_style != null) {
            if (guess_style.cells != 0) {
                gridHang = guess_style.cells
            }
            // guessPageSize changes only when cells and rows are both non-zero, otherwise it keeps
            // 10.
            if (guess_style.cells != 0 && guess_style.rows != 0) {
                guessPageSize = guess_style.cells * guess_style.rows
            }
            // A zero cells value still yields one column, since gridHang keeps 1 and the 0 check
            // maps to 1.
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
                guessPageSize = defaultStyle.cells * defaultStyle.rows
            }

            mAdapter.gridHang = defaultStyle.cells //设置一行几列
            mAdapter.mRatio = defaultStyle.ratio //图片比例
            mAdapter.badge = defaultStyle.badge //设置角标

        } else {
            findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager = GridLayoutManager(this, 1)
            mAdapter.gridHang = 1
            mAdapter.mRatio = 16 * 1f / 9 * 1f
        }
        findViewById<RecyclerView>(R.id.rvLikeVideo).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvLikeVideo).adapter = mAdapter
        // The detail header becomes the adapter's header row, so the guess items follow it in the
        // same list.
        mAdapter.addHeaderView(recyclerViewHeader)
        mAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                try {
                    // videoId is updated before the new detail request, so history and collect
                    // calls then refer to the clicked video. A position that is no longer in the
                    // list falls into the empty catch and the click does nothing.
                    videoId = mAdapter.data.get(position).id
                    mPresenter.getVideoDetail(mAdapter.data.get(position).id.toString())
                }catch (e : Exception){}
            }
        })
    }

    fun showEpisodesDialog() {
        // The reference is kept in episodesDialog, unlike the v2 dialog, which is built and shown
        // without being stored.
        episodesDialog = EpisodesChooseDialog(this, episodesItemAdapter, pName)

        episodesDialog!!.show()
    }

    fun showEpisodesv2Dialog() {
        EpisodesChooseV2Dialog(this, episodesItemAdapter, pName).show()

    }

    fun showEpisodesv3Dialog() {
        // Download chooser. A fresh EpisodesItemV3Adapter is built only when players has entries;
        // the isInitialized check returns on a first call with no episodes, while a later empty
        // call reuses the previous adapter.
        try {
            val downloadHistory = DownLoadingUtil.getDownloadHistory(this)
            if(resultVideoDetailBean==null)
                return
            //获取全部源
            if (players.size > 0) {
                episodesItemV3Adapter = EpisodesItemV3Adapter(
                    R.layout.item_episodes_layout
                )
                episodesItemV3Adapter.setNewData(players)
            }
            if (!::episodesItemV3Adapter.isInitialized)
                return

            //根据源
            if (downloadHistory != null) {
                for (item in downloadHistory) {
                    for (x in players) {
                        if(item.play_url== x.play_url) {
                            x.isDownloan=true
                        }
                    }
                }
            }
            EpisodesChooseV3Dialog(this, episodesItemV3Adapter, pName).show()

            // A click flips the episode's mark: marking saves a DownModule built from the detail
            // and starts DownloadService with the address, and unmarking removes it from the
            // history. Any exception, such as a stale position, is ignored.
            episodesItemV3Adapter.setOnItemClickListener { _, _, position ->
                try {
                    val item = players.get(position)
                    val module = DownModule()
                    module.name = item.text
                    module.position = position
                    module.play_url = item.play_url
                    module.videoTitle = resultVideoDetailBean!!.title
                    module.videoId = videoId
                    module.img = resultVideoDetailBean!!.pic
                    item.isDownloan = !item.isDownloan
                    if (item.isDownloan) {
                        //缓存成功   缓存记录
                        DownLoadingUtil.saveDownloadHistory(this, module)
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
        // Shows the title and introduction in a bottom sheet; after initVideoDetail the
        // introduction has its line breaks and spaces removed.
        val dialog = BottomSheetDialog(this)
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.intro_bottom_sheet_dialog, null)
        val tvVideoTitle: TextView = view.findViewById(R.id.tvVideoTitle)
        tvVideoTitle.setText(videoTitle)
        val tvVideoDetail: TextView = view.findViewById(R.id.tvVideoDetail)
        tvVideoDetail.setText(videoIntroduce)

        view.findViewById<ImageView>(R.id.iv_hide_dialog).onClick { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }

    override fun onGetVideoDetailResult(result: NullableResult<VideoDetailBean>) {

        // The detail is always stored, but it is only applied here when onGetGJs has already run;
        // otherwise onGetGJs applies it.
        if (result.isPresent) {

            resultVideoDetailBean = result.get()
            if(isGjFLag)
                initVideoDetail(result.get())
        }
    }

    override fun onGetJxResult(result: NullableResult<List<String>>) {
        Log.d("onGetJxResult",result.toString())
        // Expects a non-null list and a configured JLSP slot, which holds when getJx was called
        // from initView.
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
        // Any feedback result, present or not, shows the same toast.
        ToastUtils.showShort("成功")
    }

    override fun onGetGJs(list: NullableResult<List<VideoGJBean>>?) {

        // With a null result the cached AppConfig's gjs list is used when it has entries;
        // otherwise listGjs keeps its previous value. A stored detail is applied right away.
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

        resultVideoDetailBean?.let { initVideoDetail(it) }
    }

    // 根据详情数据填充头部、标签、线路和剧集，并开始播放或恢复观看记录
    private fun initVideoDetail(result: VideoDetailBean?) {
        // The share button opens a save-photo dialog for this detail.
        recyclerViewHeader.findViewById<LinearLayout>(R.id.btnShare).onClick {
            EpisodesSavePhotoDialog(this@VideoDisplayActivity,result!!).show()

        }

        if (result!!.copyright!=0){
            copyright = true
        }else{
            copyright = false
            findViewById<LinearLayout>(R.id.copyrightView).visibility = View.GONE
            controller.copyrightView!!.visibility = View.GONE
        }

        // vipVideo rules: config VIP with trial forbidden takes the detail's points flag; config
        // VIP with trial allowed stays true; config non-VIP takes points and shows the trial toast
        // when points is true, trial is allowed and try_time is positive.
        if (vipVideo){
            if (not_try){
                vipVideo = result.points
            }
        }else{
            vipVideo = result.points
            if (vipVideo && !not_try){
                if (try_time>0){
                    ToastUtils.showShort("当前视频试看"+try_time+"分钟")
                }
            }
        }
        controller.setTrial(vipVideo, not_try, try_time)
        resultVideoDetailBean = result
        mSourceData.clear()
        videoTitle = result.title
        titleView.setTitle(result?.title)
        score = result?.score.toString()
        // selectPosition returns to the first source for each detail.
        selectPosition = 0
        videoDetail = result?.subtitle.toString()
        tag = result?.tag.toString()
        type_id = result?.type_id.toString()
        videoActor = StringUtil.listToString(result?.actors, " ")
        videoExeType = StringUtil.listToString(result?.ext_types, " ")
        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoName).text = videoTitle
        recyclerViewHeader.findViewById<TextView>(R.id.tvScore).text = "${score}分"
        recyclerViewHeader.findViewById<TextView>(R.id.tvPublishTime).text = "${result?.duration}"
        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoNo).text = "${result?.id}"
        recyclerViewHeader.findViewById<TextView>(R.id.tvWatchTimev1).text = "${result?.score_num}"
        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoType).text = "${result?.type_name}"
        videoIntroduce = result?.blurb.toString()
        if (!TextUtils.isEmpty(videoIntroduce)) {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = videoIntroduce

            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE

        }else{

            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).visibility = View.GONE
        }
        val tv = recyclerViewHeader.findViewById<TextView>(R.id.tv_message)
        val paint = tv.getPaint()
        val phoneWidthPixels: Int = resources.displayMetrics.widthPixels
        val textWidth: Int = phoneWidthPixels-ScreenUtil.dip2px(this, 28f)
        // Line breaks and spaces are stripped before measuring, so the measured lines match the
        // collapsed and expanded strings built from the same text.
        videoIntroduce=videoIntroduce.replace("\n", "").replace(" ", "")
        try {
            // The text is laid out at screen width minus 28 dp. When it needs more than one line,
            // the collapsed string is the first line cut two characters short plus three dots: if
            // line two starts at index 40, end is 39 and the first 37 characters are kept. An
            // exception, such as a negative cut, falls back to the full text.
            val staticLayout =
                StaticLayout(videoIntroduce, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            if (staticLayout.lineCount > 1) {
                notElipseString = SpannableString(videoIntroduce)
                val end = staticLayout.getLineStart(1) - 1
                val first_line = videoIntroduce.substring(0, end - 2) + "..."
                elipseString = SpannableString(first_line)
                val expandIcon = recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce)
                expandIcon.setBackgroundResource(R.mipmap.iv_zhankai)
                tv.text = elipseString
                recyclerViewHeader.findViewById<TextView>(R.id.tv_produce).setOnClickListener(View.OnClickListener {
                    // isSelected true means collapsed; a tap on the text or the icon swaps between
                    // the full and collapsed strings and their icons.
                    if (tv.isSelected) {
                        expandIcon.setBackgroundResource(R.mipmap.iv_shouqi)
                        tv.text = notElipseString
                        tv.isSelected = false
                    } else {
                        expandIcon.setBackgroundResource(R.mipmap.iv_zhankai)
                        tv.text = elipseString
                        tv.isSelected = true
                    }
                })
                expandIcon.setOnClickListener(View.OnClickListener {
                    if (tv.isSelected) {
                        expandIcon.setBackgroundResource(R.mipmap.iv_shouqi)
                        tv.text = notElipseString
                        tv.isSelected = false
                    } else {
                        expandIcon.setBackgroundResource(R.mipmap.iv_zhankai)
                        tv.text = elipseString
                        tv.isSelected = true
                    }
                })
                // The introduction starts collapsed.
                tv.isSelected = true
            }
        } catch (e: Exception) {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = videoIntroduce
        }
        recyclerViewHeader.findViewById<TextView>(R.id.director).text =
            StringUtil.listToString(result?.director, " ")
        var director = recyclerViewHeader.findViewById<TextView>(R.id.director)
        // The director row is hidden when the joined director names are empty, and the director,
        // area and year labels each open MoreVideoActivity with their own text.
        if (director.text.equals("")){
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_director).visibility = View.GONE
        }else{
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_director).visibility = View.VISIBLE
        }
        recyclerViewHeader.findViewById<TextView>(R.id.director).setOnClickListener {
            startActivity<MoreVideoActivity>(
                "TITLE_NAME" to StringUtil.listToString(
                    result?.director,
                    " "
                )
            )
        }
        recyclerViewHeader.findViewById<TextView>(R.id.tvWatchTime).text =
            Utils.formatNum(result?.hits.toString()) + "次播放"

        recyclerViewHeader.findViewById<TextView>(R.id.year).text =
            "${result?.year}"
        recyclerViewHeader.findViewById<TextView>(R.id.area).text =
            StringUtil.listToString(result?.area, " ")

        recyclerViewHeader.findViewById<TextView>(R.id.area).setOnClickListener {
            startActivity<MoreVideoActivity>(
                "TITLE_NAME" to StringUtil.listToString(
                    result?.area,
                    " "
                )
            )
        }
        recyclerViewHeader.findViewById<TextView>(R.id.year).setOnClickListener {
            startActivity<MoreVideoActivity>("TITLE_NAME" to "${result?.year}")
        }

        // The tag row is hidden when there are no tags or the first tag is empty; ext_types follow
        // the same rule below.
        if (result!!.tags!=null && result?.tags!!.size>0){
            videoTagAdapter.setNewData(result?.tags)
            if ( result?.tags.get(0).equals("")){
                recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
            }else{
                recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_tag).visibility = View.VISIBLE
            }
        }else{
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
        }

        if (result!!.ext_types!=null && result?.ext_types!!.size>0){
            extTypeAdapter.setNewData(result?.ext_types)
            if ( result?.ext_types.get(0).equals("")){
                recyclerViewHeader.findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
            }else{
                recyclerViewHeader.findViewById<LinearLayout>(R.id.liner_types).visibility = View.VISIBLE
            }
        }else{
            recyclerViewHeader.findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
        }

        if (result!!.actor_infos!=null && result?.actor_infos!!.size>0){
            actorAdapter.setNewData(result?.actor_infos)
            if ( result.director.get(0).equals("")){
                recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
            }else{
                recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.VISIBLE
            }
        }else{
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
        }

        
        if (result!!.players!=null && result?.players!!.size>0){
            // With at least one source, the first source's name becomes pName and the episode row
            // gets a horizontal layout and the shared episode adapter.
            recyclerViewHeader.findViewById<TextView>(R.id.playerName).text =
                "${result?.players!!.get(0).name}"
            pName = result?.players!!.get(0).name
            val layoutManager = LinearLayoutManager(this@VideoDisplayActivity) // 布局管理器。
            layoutManager.orientation =
                LinearLayoutManager.HORIZONTAL
            recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).layoutManager = layoutManager
            recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).adapter = episodesItemAdapter
            players.clear()

            recyclerViewHeader.findViewById<TextView>(R.id.tv_more).setOnClickListener{
                showEpisodesv2Dialog()
            }
            val layoutManagerTab =
                LinearLayoutManager(this@VideoDisplayActivity) // 布局管理器。
            layoutManagerTab.orientation =
                LinearLayoutManager.HORIZONTAL
            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).layoutManager = layoutManagerTab
            // The tabs show only sources not listed in ignore_players.
            videoTabsAdapter = VideoTabsAdapter(
                R.layout.item_tabs_video,
                getNotIgnorePlayer(result?.players)
            )
            // Must follow the tabs adapter assignment because playSelectSource reads the tab item;
            // selectOnly true fills players and the selection without fetching an address, leaving
            // the first start to the code below.
            playSelectSource(0,true)

            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).adapter = videoTabsAdapter
            // Tapping a tab rebuilds players for that source and fetches its address.
            videoTabsAdapter.setOnItemClickListener { adapter, view, position ->
                playSelectSource(position,false)
            }
            playersSelect = result?.players!!

            // The episode list and its click handling are set up only when the chosen source has a
            // datas list.
            if (result?.players != null && result?.players!!.get(selectPosition).datas!=null) {
                episodesItemAdapter!!.setNewData(players)
                if (episodesItemAdapter.data.size>0){
                    // The first episode starts selected.
                    episodesItemAdapter!!.data.get(0).isSelect = true
                    episodesItemAdapter!!.setOnItemClickListener { adapter, view, i ->
                        try {
                            // Each episode tap first shows the QPSP ad when configured and cancels
                            // pending requests tagged tags.
                            if (StrUtil.isNotBlank(App.ads?.get("QPSP"))){
                                App.instance.loadCpAd(App.ads?.get("QPSP"),this)
                            }
                            AndroidNetworking.cancel("tags")
                            if (i > episodesItemAdapter!!.data.size) {
                                return@setOnItemClickListener
                            }
                            episodesDialog?.dismiss()
                            // In the flagV1 path the saved list and source are restored before the
                            // tapped episode is selected and fetched with seekToSaved true; pName
                            // is then taken from the restored source.
                            if (flagV1){
                                if (players == null) return@setOnItemClickListener
                                flagV1 = false
                                selectPosition = selectPositionv1
                                players.clear()
                                players.addAll(playersv1)
                                episodesItemAdapter.setNewData(players)
                                episodesItemAdapter!!.notifyDataSetChanged()
                                val episodesItem = episodesItemAdapter!!.data
                                for (episodesItem in episodesItem) {
                                    episodesItem.isSelect = false
                                }
                                val items = episodesItemAdapter!!.data[i]
                                items.isSelect = true
                                episodesItemAdapter!!.notifyDataSetChanged()
                                mCurrEpisodes = i + 1
                                mCurrEpisodesSelect = i
                                videoPickName = items.text
                                findViewById<TextView>(R.id.tv_titlev1).text =
                                    videoTitle + " " + items.text
                                // Cancels the parse request still running for the previous
                                // episode, which getPlayUrl tagged with the old mCurrentUrl.
                                AndroidNetworking.cancel(mCurrentUrl)
                                mCurrentUrl = items.play_url
                                getPlayUrl(true,false)

                                onWatchNumber = true

                                pName = result?.players!!.get(selectPosition).name

                            }else{
                                val items = episodesItemAdapter!!.data[i]

                                // Tapping the episode already selected does nothing; otherwise the
                                // selection moves, the old request is cancelled and getPlayUrl
                                // fetches the new episode with seekToSaved true.
                                if (items.isSelect) return@setOnItemClickListener

                                val episodesItem = episodesItemAdapter.data
                                for (episodesItem in episodesItem) {
                                    episodesItem.isSelect = false
                                }

                                items.isSelect = true

                                episodesItemAdapter.notifyDataSetChanged()

                                mCurrEpisodes = i + 1
                                mCurrEpisodesSelect = i
                                AndroidNetworking.cancel(mCurrentUrl)
                                mCurrentUrl = items.play_url

                                findViewById<TextView>(R.id.tv_titlev1).text =
                                    videoTitle + " " + items.text

                                videoPickName = items.text
                                qtpFlag = false
                                onWatchNumber = true
                                getPlayUrl(true,false)
                        }

                        }catch (e:Exception){

                        }
                    }
                }

                //收藏
                val cbfavorite = recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike)
                // The collect box starts unchecked for each detail.
                cbfavorite.setChecked(false)
                //封面
                videoCover = result?.pic.toString()

                recyclerViewHeader.findViewById<TextView>(R.id.tvActorName).text =
                    "${result?.actors.toString()}"

                // Tag, category and actor filters are rebuilt for this detail.
                val typeFilter = GetVideoDTO.Filter().also {
                    it.type = "cate"
                    it.pvalue = ""
                }
                val tagFilter = GetVideoDTO.Filter().also {
                    it.type = "tag"
                    it.pvalues = result?.tags

                }
                val actorFilter = GetVideoDTO.Filter().also {
                    it.type = "actor"
                    it.pvalues = result?.actors
                }
                filters.clear()
                filters.add(tagFilter)
                filters.add(typeFilter)
                filters.add(actorFilter)

                // Playback starts only when the episode at index selectPosition has a non-empty
                // address; the list is then copied into mSourceData.
                if (players.size > 0 && players[selectPosition].play_url.isNotEmpty()) {
                    mCurrentSourceData = players[selectPosition]
                    mSourceData.clear()
                    mSourceData.addAll(players)
                    if (isVipLine) {
                        mCurrentUrl = mCurrentSourceData.play_url
                    } else {
                        mCurrentUrl = mCurrentSourceData.play_url
                    }
                    // Second listener, handling completion and the start of playback.
                    val mStateChangeListener: BaseVideoView.OnStateChangeListener =
                        object : BaseVideoView.SimpleOnStateChangeListener() {
                            override fun onPlayerStateChanged(playerState: Int) {

                                Log.e("onPlayerStateChanged", playerState.toString())
                            }

                            override fun onPlayStateChanged(playState: Int) {
                                Log.e("onPlayStateChanged", playState.toString())
                                when (playState) {
                                    // On completion the next episode plays unless this was the
                                    // last: with mCurrEpisodes 2 of 5, adapter index 2, the third
                                    // episode, is selected and mCurrEpisodes becomes 3; with 5 of
                                    // 5 nothing happens.
                                    VideoView.STATE_PLAYBACK_COMPLETED -> {

                                        //播放器的播放状态
                                        //播放结束做相应逻辑处理
                                        if (mCurrEpisodes >= players.size) {
                                            // 已播放到最后一集，不再自动切换
                                        } else {

                                            Log.e("tagafafaf", "执行");

                                            // When flagV1 is set and the chosen source differs
                                            // from the saved one, the next entry of players plays
                                            // without touching the adapter selection.
                                            if (flagV1 && selectPosition != selectPositionv1) {

                                                val items = players[mCurrEpisodes]
                                                mCurrEpisodes += 1
                                                mCurrentUrl = items.play_url
                                                findViewById<TextView>(R.id.tv_titlev1).text =
                                                    videoTitle + " " + items.text
                                                videoPickName = items.text
                                                getPlayUrl(true,false)
                                                onWatchNumber = true

                                            } else {

                                                val data = episodesItemAdapter!!.data
                                                for (data in data) {
                                                    data.isSelect = false
                                                }

                                                val items = episodesItemAdapter!!.data[mCurrEpisodes]
                                                items.isSelect = true

                                                episodesItemAdapter!!.notifyDataSetChanged()

                                                // The row scrolls to the new episode before the
                                                // counter moves on.
                                                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(mCurrEpisodes)

                                                mCurrEpisodes += 1
                                                mCurrentUrl = items.play_url
                                                findViewById<TextView>(R.id.tv_titlev1).text =
                                                    videoTitle + " " + items.text
                                                videoPickName = items.text
                                                onWatchNumber = true

                                                getCurrentPosition()
                                                // qtpFlag is cleared only when the stored videoData
                                                // time has passed and videoNumber is below 3.
                                                if (videoData <= System.currentTimeMillis() && videoNumber < 3){
                                                    qtpFlag = false
                                                }else{
                                                    qtpFlag = true
                                                }
                                                getPlayUrl(true,false)
                                            }
                                        }
                                    }
                                    VideoView.STATE_PLAYING -> {

                                        if (isLebo){
                                            findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
                                        }else{
                                            findViewById<ImageView>(R.id.iv_lecast).visibility = View.GONE

                                        }

                                        // The resume-position hint is hidden once playback starts.
                                        if ( findViewById<LinearLayout>(R.id.linear_time).visibility == View.VISIBLE){
                                            findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE

                                        }
                                    }
                                }
                            }
                        }
                    findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(mStateChangeListener)
                    // With a position extra the intent's play_url plays directly: the matching
                    // episode is looked up by address, the selection is moved, and mCurrEpisodes
                    // takes the extra's value.
                    if (intent.getIntExtra("position",-1)!=-1){

                        mCurrentUrl = intent.getStringExtra("play_url")
                        var matchIndex = 0

                        var isMatched = false
                        var position = -1
                        for (items in players) {
                            position += 1

                            if (items.play_url == mCurrentUrl) {
                                matchIndex = position
                                isMatched = true
                                break
                            }
                        }

                        for (items in episodesItemAdapter!!.data) {
                            items.isSelect = false
                        }
                        episodesItemAdapter!!.data[position].isSelect = true

                        episodesItemAdapter!!.notifyDataSetChanged()
                        if (isMatched){
                            episodesItemAdapter!!.data[matchIndex].isSelect = true

                        }else{
                            episodesItemAdapter!!.data[intent.getIntExtra("position",-1)].isSelect
                        }
                        mCurrEpisodes = intent.getIntExtra("position",-1)
                        findViewById<VideoView>(R.id.mVideoView).release()
                        findViewById<VideoView>(R.id.mVideoView).setUrl(getUrl())
                        findViewById<VideoView>(R.id.mVideoView).start()
                    }else{
                        // Otherwise an intent play_url plays directly, a history row for this id
                        // restores its episode, and with neither the selected entry starts.
                        val historyQuery = videoHistoryBox.query {
                            equal(VideoHistoryEntity_.videoId, videoId)
                        }
                        val entity = historyQuery.findFirst()

                        if (intent.getStringExtra("play_url")!=null){
                            findViewById<VideoView>(R.id.mVideoView).setUrl(getUrl())
                            findViewById<VideoView>(R.id.mVideoView).start()
                        }else if (entity != null) {
                            // History is applied only when the stored id equals the detail id.
                            // entity.episodes is one-based, so 3 selects adapter index 2.
                            if (entity.videoId?.toInt()==result?.id){
                                val data = episodesItemAdapter!!.data
                                for (data in data) {
                                    data.isSelect = false
                                }
                                episodesItemAdapter!!.data[entity.episodes-1].isSelect = true

                                episodesItemAdapter!!.notifyDataSetChanged()

                                // The stored address is replaced by the adapter's raw play_url,
                                // which getPlayUrl then resolves again.
                                entity.videoUrl = episodesItemAdapter.data[entity.episodes-1].play_url
                                findViewById<TextView>(R.id.tv_titlev1).text = videoTitle + " "+episodesItemAdapter.data[entity.episodes-1].text

                                videoPickName = episodesItemAdapter.data[entity.episodes-1].text

                                mCurrEpisodes = entity.episodes

                                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(mCurrEpisodes-1)

                                // A saved position shows the resume hint, for example 754000 ms as
                                // 12:34, and the player skips there when it starts; both follow-up
                                // paths call getPlayUrl with seekToSaved false, so this skip is
                                // the only seek.
                                if (entity.historyDuration!=0L){

                                    findViewById<LinearLayout>(R.id.linear_time).visibility = View.VISIBLE

                                    findViewById<TextView>(R.id.tv_time).text = transToString(entity.historyDuration)

                                    findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(entity.historyDuration.toInt())
                                }

                                mCurrentUrl = entity.videoUrl

                                // loadQts is used when an SDK4QTP or SDK5QTP slot exists, onJLSPV1
                                // is false and qtpFlag is false; otherwise playback starts through
                                // setTimeLinear.
                                if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1
                                    && !qtpFlag
                                ) {
                                    loadQts(false)
                                } else {
                                    setTimeLinear(entity)
                                }
                            }

                        }else{

                            // Without history the selected entry's title is shown and
                            // setTimeLinear() fetches it with seekToSaved true.
                            findViewById<TextView>(R.id.tv_titlev1).text = videoTitle + " "+ mCurrentSourceData.text

                            videoPickName = mCurrentSourceData.text

                            if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1
                                && !qtpFlag
                            ) {
                                loadQts(false)
                            } else {
                                setTimeLinear()
                                findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE
                            }

                        }
                    }
                }
            }
        }

    }

    fun playSelectSource(position: Int, selectOnly: Boolean = false) {
        // Rebuilds players for the tab at position. Each datas entry is converted to VideoData by
        // a Gson round trip, and entries that fail are skipped. An empty result leaves the adapter
        // empty and returns before any selection.
        players.clear()
        val item = videoTabsAdapter.getItem(position)
        videoTabsAdapter.setSelectPostion(position)
        try {
            pName = item!!.name
            selectPosition = position
            for (data in item!!.datas) {

                try {
                    val gson = Gson()
                    val json = gson.toJson(data)
                    val episode: VideoData =
                        gson.fromJson(json, VideoData::class.java)
                    players.add(episode)

                } catch (e: Exception) {

                }

            }
            episodesItemAdapter.data.forEach {
                it.select = false
            }
            episodesItemAdapter.setNewData(players)
            if (players.size == 0) {
                return
            }
            // The current episode number is kept when the new source has it, else it returns to 1:
            // at episode 12, switching to a source of 10 gives 1; at episode 4 it stays 4 and
            // selects index 3.
            if (mCurrEpisodes > 0 && mCurrEpisodes > players.size) {
                mCurrEpisodes = 1
            }
            var curr: VideoData
            if (mCurrEpisodes > 0) {
                curr = episodesItemAdapter.data[mCurrEpisodes - 1]
                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes)
                    .scrollToPosition(mCurrEpisodes - 1)
            } else {
                // mCurrEpisodes of 0 selects index 0.
                curr = episodesItemAdapter.data[mCurrEpisodes]
                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(0)
            }
            episodesItemAdapter.data.forEach {
                it.select = false
            }
            curr.select = true
            episodesItemAdapter.notifyDataSetChanged()
            mCurrEpisodesSelect = mCurrEpisodes
            // The pending request for the old address is cancelled before the address changes,
            // since requests are tagged with it.
            AndroidNetworking.cancel(mCurrentUrl)
            mCurrentUrl = curr.play_url
            findViewById<TextView>(R.id.tv_titlev1).text = videoTitle + " " + curr.text
            titleView.setTitle(videoTitle + " " + curr.text)
            videoPickName = curr.text
            // With selectOnly set, only the list, selection and titles are updated, and no play URL
            // is fetched.
            if (!selectOnly) {
                getPlayUrl(true, false)
            }

        } catch (e: Exception) {
        }

    }

    fun getNotIgnorePlayer(players: List<Player>): List<Player> {
        // ignore_players holds a JSON array of player keys. Empty config returns the input list
        // itself; otherwise a new list keeps players whose key is not listed, so ["a"] with keys a
        // and b leaves b.
        val key = "ignore_players"
        val value: String? = JsonReaderUtils.getInstance().stringForKey(key)
        if (TextUtils.isEmpty(value)) {
            return players
        }
        val type = object : TypeToken<List<String?>?>() {}.type
        val list = Gson().fromJson<List<String>>(value, type)
        val result = arrayListOf<Player>()
        for (player in players) {
            if (!list.contains(player.key)) {
                result.add(player)
            }
        }
        return result

    }

    private fun needJiexi(player: Player): Boolean {
        val key = "st_players"
        val value: String? = JsonReaderUtils.getInstance().stringForKey(key)
        if (TextUtils.isEmpty(value)) {
            return false
        }
        val type = object : TypeToken<List<String?>?>() {}.type
        val list = Gson().fromJson<List<String>>(value, type)
        return list.contains(player.key)
    }

    private fun getUrl(): String {
        // Requires the play_url extra. The same string is returned on both branches; for http
        // addresses getM3U8Path is called with it first.
        val url = intent.getStringExtra("play_url")!!

        Log.d("getUrl", url)

        if (url.startsWith("http")) {
            M3U8Downloader.getInstance().getM3U8Path(intent.getStringExtra("play_url"))
            return url
        } else {
            return url
        }

    }

    private fun getYouLikeVideos() {
        // Body for the guess request: the detail's type and tag, the start offset, the count,
        // random order and the current id. With a list ad slot the count drops by one, so 10
        // becomes 9, leaving room for the ad item.
        val body: MutableMap<String, Any> = mutableMapOf<String, Any>()
        body["type_id"] = type_id
        body["start"] = skip
        body["num"] = guessPageSize

        if (hashLoadsBannerMap.get("SDK4VLIST_S") != null || hashLoadsBannerMap.get("SDK4VLIST_H") != null) {
            body["num"] = guessPageSize - 1
        }
        body["rand_it"] = true
        body["tag"] = tag
        body["id"] = videoId

        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(body)
            )
        mPresenter.guessLikeVideos(requestBody)
    }

    fun getTabView(position: Int, packages: List<Player>): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.view_custom_tab, null, false)
        val tabTitleView = tabView.findViewById<TextView>(com.mobile.base.R.id.tv_tab_title)
        if (position == 0) {
            tabTitleView.setTextColor(resources.getColor(R.color.color_1D9BF2))
        } else {
            tabTitleView.setTextColor(resources.getColor(R.color.soft_text))
        }
        tabTitleView.text = packages[position].name
        return tabView;
    }

    override fun onAnotherLogin() {
        super.onAnotherLogin()
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        if (result.isPresent()) {
            // The guess title is shown only with results; otherwise the list is emptied.
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.VISIBLE
            val screenWidth = PlayerUtils.getScreenWidth(this, false)
            val gridWidth =
                screenWidth / (if (mAdapter.gridHang == 0) 1 else mAdapter.gridHang) / (if (mAdapter.mRatio == 0f) 2f else mAdapter.mRatio)
            // Choose the horizontal or vertical ad slot from the item's aspect, inserted at the end of the first row
            if (screenWidth / (if (mAdapter.gridHang == 0) 1 else mAdapter.gridHang) / gridWidth.toInt() > 1) {
                // The test uses integer division: at 1080 px with 2 columns and ratio 2.5,
                // gridWidth is 216 and 540 / 216 = 2, so the horizontal slot is used; with ratio
                // 1.78, gridWidth is about 303 and 540 / 303 = 1, so the vertical slot is used. A
                // zero ratio counts as 2.
                if (hashLoadsBannerMap.get("SDK4VLIST_H") != null) {
                    var mVideoBean = VideoBean()
                    mVideoBean.adView = true
                    mVideoBean.adViewH = true
                    // The ad item goes at index gridHang - 1, the last cell of the first row, so
                    // index 1 with 2 columns.
                    result.get().rows.add(mAdapter.gridHang - 1, mVideoBean)
                }

            } else {
                if (hashLoadsBannerMap.get("SDK4VLIST_S") != null) {
                    var mVideoBean = VideoBean()
                    mVideoBean.adView = true
                    mVideoBean.adViewH = false
                    result.get().rows.add(mAdapter.gridHang - 1, mVideoBean)
                }

            }
            // Both ad maps are handed over before setNewData so the adapter has them when binding.
            mAdapter.hashLoadsBannerMap = hashLoadsBannerMap
            mAdapter.hashLoadsMap = hashLoadsMap
            mAdapter.setNewData(result.get().rows)
        } else {
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.GONE
            mAdapter.setNewData(null)
        }

    }

    override fun onGetVideoStopAdsResult(result: NullableResult<MutableList<AdInfoBean>>) {
        if (result.isPresent()) {
            // Only the first stop ad is used, for the pause overlay; an empty or absent result
            // leaves the overlay unchanged.
            val list = result.get()

            if (list.isNotEmpty()) {
                val firstAd = list.first()
                customVodControlView.setAdsInfo(firstAd.photo, firstAd.action, firstAd.targetid)
            }
        }
    }

    override fun onGetVideoFmAdsResult(result: NullableResult<MutableList<AdInfoBean>>) {
        // The first ad fills the pre-roll; with none, the local image from resources is used.
        if (result.isPresent()) {
            val list = result.get()

            if (list.isNotEmpty()) {
                val firstAd = list.first()
                adControlView.setAdsInfo(firstAd.photo, firstAd.action, firstAd.targetid, firstAd.url)
            } else {
                loadLocalFmAds()
            }
        } else {
            loadLocalFmAds()
        }

    }

    private fun loadLocalFmAds() {
        // The resource string is URL-decoded and then formatted with the screen width, height or
        // both, depending on which words it contains; url is asserted non-null, so the decode has
        // to succeed.
        val encodedAdImgUrl = Utils.getTextResoure("v_ad_img_url")
        var url: String? = null
        try {
            url = URLDecoder.decode(encodedAdImgUrl, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        if (url!!.contains("width") && url.contains("height")) {
            url = String.format(url, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        } else if (url.contains("width")) {
            url = String.format(url, ScreenUtils.getScreenWidth())
        } else if (url.contains("height")) {
            url = String.format(url, ScreenUtils.getScreenHeight())
        }
        adControlView.setAdsInfo(url, "", "", "")
    }

    /**
     * EventBus handlers: the share event opens PromoteActivity, and a payment refreshes the VIP
     * state.
     */
    @Subscribe
    fun onClickShareEvent(event: ClickShareEvent) {
        AnkoInternals.internalStartActivity(this, PromoteActivity::class.java, arrayOf("KEY_ENTER_TYPE" to "videoDetails"))
    }

    @Subscribe
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        refreshVipStatus()
    }

    override fun onCollectVideoResult(result: NullableResult<Any>) {
        // Success sets the checkbox again and posts CollectVideoEvent for other subscribers.
        findViewById<CheckBox>(R.id.cbLike).isChecked = true
        EventBus.getDefault().post(CollectVideoEvent())
        ToastUtils.showShort("收藏成功")
    }

    override fun onUnCollectVideoResult(result: NullableResult<Any>) {
        findViewById<CheckBox>(R.id.cbLike).isChecked = false
        EventBus.getDefault().post(UnCollectVideoEvent())
        ToastUtils.showShort("取消收藏")
    }

    fun transToString(time: Long): String {
        // Formats milliseconds as minutes and seconds only, dropping hours, so in a zone with a
        // whole-hour offset 3725000 ms shows as 02:05.
        val format = SimpleDateFormat("mm:ss")
        return format.format(time)
    }

    fun setTimeLinear(entity: VideoHistoryEntity) {
        // Ignores entity and fetches the current address with seekToSaved false.
        this.getPlayUrl(false, false)
    }

    fun setTimeLinear(videoUrl: String) {
        // Count the ad time down once a second, then load the play url
        subscribe =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            try {
                                onWatchNumber = true
                                getPlayUrl(true, false)
                            } catch (e: Exception) {

                            }
                            if (subscribe != null) {
                                subscribe!!.dispose()
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        if (subscribe != null) {
                            subscribe!!.dispose()
                        }
                    }
                })
    }

    fun setTimeLinear() {
        // Sets the title from mCurrentSourceData and fetches with seekToSaved true.
        findViewById<TextView>(R.id.tv_titlev1).setText("$videoTitle ${mCurrentSourceData.text}")
        this.getPlayUrl(true, false)
    }

    fun setTimeDownload() {
        // Count the ad time down once a second, then play the downloaded video
        subscribe =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    // Each tick lowers adsTime; at 0 the download_url extra plays through the
                    // local server's URL and the timer is disposed.
                    override fun accept(t: Long?) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            findViewById<VideoView>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(intent.getStringExtra("download_url")))
                            findViewById<VideoView>(R.id.mVideoView).start()
                            if (subscribe != null) {
                                subscribe!!.dispose()
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        if (subscribe != null) {
                            subscribe!!.dispose()
                        }
                    }
                })
    }

    fun loadQts(isFlag: Boolean) {
        // On the rule branch the start happens later in onResponse, after this pause; on the
        // direct branch the player is started and then paused here.
        this.getPlayUrl(false, false)
        findViewById<VideoView>(R.id.mVideoView).pause()
    }
    fun selectModule() {
        videoModule.apply {

        }
    }

    fun loadQTPV2(adid: String, isFlag: Boolean) {
        if (mLoadQtp) {
            val fragmentContainer = controller.fragment_container as ViewGroup
        } else {
            val group = findViewById<FrameLayout>(R.id.express_ad)
        }
    }
    private fun loadJLSPAd(adId: String?, flag: Boolean) {
        try {
            // canLoadJlsp is false only while this call runs, since the finally block sets it back
            // as soon as loadRewardVideo returns.
            canLoadJlsp = false
            //构造激励视频广告请求参数
            val builder = QbRewardVideoConfig.Builder()
                .codeId(adId).userId("userId")
                .callExtraData("服务器回调额外信息")
                .playNow(true)
            // Orientation follows the screen mode: horizontal in full screen, vertical otherwise.
            builder.orientation(if (mLoadQtp) QbManager.Orientation.VIDEO_HORIZONTAL else QbManager.Orientation.VIDEO_VERTICAL)
            val info: QbRewardVideoConfig = builder.build()
            QbManager.loadRewardVideo(info, this@VideoDisplayActivity, object : QbManager.RewardVideoLoadListener {
                override fun onFail(p0: String?) {

                    val map = hashMapOf<String, String>()
                    map["status"] = "fail"
                    AnalyticsUtils.logEvent(this@VideoDisplayActivity, "jlspad", map)
                    canLoadJlsp = true
                }

                override fun onClose() {
                    canLoadJlsp = true
                    QbManager.destroyRewardVideoAll()
                }

                override fun onRewardVerify() {
                    val map = hashMapOf<String, String>()
                    map["status"] = "reward"
                    AnalyticsUtils.logEvent(this@VideoDisplayActivity, "jlspad", map)
                    // A verified reward adds 4 hours (14400000 ms) to the stored watchTime. A time
                    // still in the future is extended, so 1 hour left becomes 5; an expired or
                    // missing one counts from now.
                    var watch = ACache.get(this@VideoDisplayActivity).getAsString("watchTime")
                    if (TextUtils.isEmpty(watch)) {
                        watch = "" + System.currentTimeMillis()
                    }
                    var watchTime = watch.toLong()
                    // An expired ad-free time starts again from now
                    if (watchTime - System.currentTimeMillis() <= 0) {
                        watchTime = System.currentTimeMillis()
                    }
                    ACache.get(this@VideoDisplayActivity).put("watchTime", "${watchTime + 4 * 60 * 60 * 1000}")
                    ToastUtils.showLong("成功领取4小时免广告时长！")
                    // The header icon switches to the ad-free image, the same one checkHasUser
                    // sets while watchTime lies ahead.
                    recyclerViewHeader.findViewById<ImageView>(R.id.showjlspImg).setImageResource(R.mipmap.disonjlsp)
                }

                override fun onRewardVideoCached(p0: RewardPosition?) {

                }
            })
        } finally {
            canLoadJlsp = true
        }
    }

    fun getPlayUrl(seekToSaved: Boolean, isRetry: Boolean): Boolean {
        //版权提示视频
        if (copyright) {
            copyRight()
            return true
        }
        // The player is released first so the new address replaces any previous one.
        findViewById<VideoView>(R.id.mVideoView).release()
        val funcJson = JsonReaderUtils.getInstance().stringForKey("func")
        if (!TextUtils.isEmpty(funcJson) && funcJson != "[]") {
            val funcBean = mGson.fromJson(funcJson, fucModule::class.java)
            !funcBean.gj
        }
        videoModule = null
        // Picks the first rule whose play_key contains the current source's key and that is not
        // yet marked, marking it at once. With rules A and B both matching, the first call uses A,
        // a failed A retries with B, and a failed B finds no rule and plays mCurrentUrl directly.
        if (listGjs != null) {
            if (resultVideoDetailBean != null) {
                if (resultVideoDetailBean!!.players.size > selectPosition) {
                    // On a fresh request every entry is reset to untried; on a retry (isRetry
                    // true) the tried marks are kept so the same entry is not picked again.
                    if (!isRetry) {
                        listGjs!!.forEach {
                            it.isFlag = false
                        }
                    }
                    for (item in listGjs!!) {
                        if (resultVideoDetailBean != null && item != null) {
                            if (item.play_key.contains(resultVideoDetailBean!!.players[selectPosition].key) && !item.isFlag) {
                                videoModule = item
                                videoModule!!.isFlag = true
                                break
                            }
                        }
                    }
                }
            }
        }
        // Keeps the current URL for a retry after an error, on either branch, since mCurrentUrl is
        // overwritten once parsing succeeds.
        mCurrentUrlv1 = mCurrentUrl;
        //有对应jx解析规则
        if (videoModule != null) {
            // Request headers come from the rule's apiheaders, skipping empty values.
            val headersTemp = HashMap<String, String>();
            if (videoModule!!.apiheaders != null) {
                if (videoModule!!.apiheaders.isNotEmpty()) {
                    for (head in videoModule!!.apiheaders) {
                        if (!TextUtils.isEmpty(head.value))
                            headersTemp.put(head.name, head.value)
                    }
                }
            }
            //解析播放地址接口
            headers.clear();
            // The request address is the rule URL followed by the raw episode address, tagged with
            // that address so an episode change can cancel it.
            AndroidNetworking.get(videoModule!!.url + mCurrentUrl)
                .addHeaders(headersTemp)
                .setTag(mCurrentUrl)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String?) {
                        try {
                            Log.e("JSONUtilVideo", response!!)
                            //解析拿到视频源
                            val jsonObject = JSONUtil.parse(response)
                            // play_prop is a dotted path into the response, so data.url is looked
                            // up as $.data.url; a missing or empty value retries with the next
                            // rule.
                            var playUrl =
                                JSONUtil.getByPath(jsonObject, "$." + videoModule!!.play_prop)
                            if (playUrl == null || TextUtils.isEmpty(playUrl as String)) {
                                getPlayUrl(false, true)
                                return;
                            } else {
                                mCurrentUrl = playUrl

                            }
                            //解密
                            var decryptedUrl = AESUtil.getInstance()
                                .decrypt(mCurrentUrl, "utf-8", "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                            // The found address goes through AESUtil decrypt, and a blank result
                            // keeps the address as returned.
                            mCurrentUrl = if (StrUtil.isBlank(decryptedUrl)) mCurrentUrl else decryptedUrl
                            //第一种返回拿到了header.split
                            if (videoModule!!.header_type == "split") {
                                // split and obj build the headers from the response through
                                // MessageEvent.splitBranchv1 with the rule's xpath and separators;
                                // manual copies the rule's own headers.
                                headers =
                                    MessageEvent.splitBranchv1(
                                        response,
                                        videoModule!!.header_type,
                                        videoModule!!.header_xpath,
                                        videoModule!!.header_split_1,
                                        videoModule!!.header_split_2
                                    ) as HashMap<String?, String?>
                            }
                            //第二种返回拿到了header.obj
                            if (videoModule!!.header_type == "obj") {
                                headers =
                                    MessageEvent.splitBranchv1(
                                        response,
                                        videoModule!!.header_type,
                                        videoModule!!.header_xpath,
                                        videoModule!!.header_split_1,
                                        videoModule!!.header_split_2
                                    ) as HashMap<String?, String?>

                            }
                            if (videoModule!!.header_type == "manual") {
                                if (videoModule!!.headers != null && videoModule!!.headers.size > 0) {
                                    for (apiHeader in videoModule!!.headers!!) {
                                        headers.put(apiHeader.name, apiHeader.value)
                                    }
                                }
                            }

                            // Headers are passed only when some were collected.
                            if (headers.size > 0) findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                            else findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)
                            // Seeking happens only on a first attempt (seekToSaved true) and only
                            // when a position has been saved.
                            if (seekToSaved && mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(
                                mCurrDuration
                            )
                            // The player starts, and the countdown is disposed since the address
                            // is ready.
                            findViewById<VideoView>(R.id.mVideoView).start()

                            onWatchNumber = true
                            getCurrentPosition()
                            //移除订阅对象
                            if (subscribe != null) {
                                subscribe!!.dispose()
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the response still plays mCurrentUrl
                            // with the current headers; mCurrentUrl may already hold the resolved
                            // address when the failure came later, and no other rule is tried.
                            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                            Log.e("播放url解析错误:", mCurrentUrl)
                            if (seekToSaved && mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(
                                mCurrDuration
                            )
                            if (!this@VideoDisplayActivity.isQtpLoad) {
                                findViewById<VideoView>(R.id.mVideoView).start()

                            }
                            this@VideoDisplayActivity.isQtpLoad = false
                            onWatchNumber = true
                            getCurrentPosition()

                        }
                    }

                    override fun onError(anError: ANError?) {
                        // A network failure retries the same way, with seekToSaved false, so the
                        // retried playback never seeks to the saved position.
                        getPlayUrl(false, true)
                    }
                })
        } else {

            // Without a rule the address plays as it is, with whatever headers remain, seeking
            // only when seekToSaved is true and a position is stored, and starting unless
            // isQtpLoad is set.
            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
            if (seekToSaved && mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(mCurrDuration)
            if (!isQtpLoad) {
                findViewById<VideoView>(R.id.mVideoView).start()
            }
            isQtpLoad = false
            onWatchNumber = true
            getCurrentPosition()
        }

        return false

    }

    /**
     * Feedback popup. Playback is paused while it shows and resumed on close or submit only when
     * no VIP tip, cast or cast card is showing.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun showPopwindow() {
        findViewById<VideoView>(R.id.mVideoView)?.let {
            it.pause()
        }
        findViewById<VideoView>(R.id.mVideoView)?.let {
            it.pause()
        }
        var layout = LayoutInflater.from(this).inflate(R.layout.popwindow_feedback, null)
        val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        val iv_top_back = layout.findViewById<ImageView>(R.id.iv_top_back)
        val tv_title = layout.findViewById<TextView>(R.id.tv_title)
        val tv_palys = layout.findViewById<TextView>(R.id.tv_palys)
        val tv_ids = layout.findViewById<TextView>(R.id.tv_ids)
        val tv_01 = layout.findViewById<TextView>(R.id.tv_01)
        val tv_02 = layout.findViewById<TextView>(R.id.tv_02)
        val tv_03 = layout.findViewById<TextView>(R.id.tv_03)
        val tv_04 = layout.findViewById<TextView>(R.id.tv_04)
        val tv_finish = layout.findViewById<TextView>(R.id.tv_finish)
        tv_title.text = videoTitle
        tv_palys.text = pName
        tv_ids.text = videoPickName

        // The episode label opens a picker that changes only this label, not playback.
        tv_ids.onClick {
            showEpisodesv4Dialog(tv_ids)

        }

        // Four toggles; each tap flips its flag and swaps between the highlighted and plain
        // backgrounds.
        var cannotPlayChecked = false
        var stutterChecked = false
        var dataErrorChecked = false
        var updateSoonChecked = false

        tv_01.onClick {
            cannotPlayChecked = !cannotPlayChecked
            if (cannotPlayChecked) {
                tv_01.setTextColor(resources.getColor(R.color.color_666666))
                tv_01.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_01.setTextColor(resources.getColor(R.color.color_666666))
                tv_01.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        tv_02.onClick {
            stutterChecked = !stutterChecked
            if (stutterChecked) {
                tv_02.setTextColor(resources.getColor(R.color.color_666666))
                tv_02.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_02.setTextColor(resources.getColor(R.color.color_666666))
                tv_02.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        tv_03.onClick {
            dataErrorChecked = !dataErrorChecked
            if (dataErrorChecked) {
                tv_03.setTextColor(resources.getColor(R.color.color_666666))
                tv_03.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_03.setTextColor(resources.getColor(R.color.color_666666))
                tv_03.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        tv_04.onClick {
            updateSoonChecked = !updateSoonChecked
            if (updateSoonChecked) {
                tv_04.setTextColor(resources.getColor(R.color.color_666666))
                tv_04.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_04.setTextColor(resources.getColor(R.color.color_666666))
                tv_04.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }

        val ev_meeage = layout.findViewById<EditText>(R.id.ev_meeage)

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0)

        iv_top_back.setOnClickListener {
            popupWindow.dismiss()
            if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null) {
                if (controller!!.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                    if (projectionScreenTvView?.visibility == View.VISIBLE) {
                    } else {
                        findViewById<VideoView>(R.id.mVideoView)?.let {
                            it.resume()
                        }
                    }
                }
            }
        }

        tv_finish.setOnClickListener {
            // An empty description is refused with a toast.
            if (ev_meeage.text.toString().equals("")) {
                ToastUtils.showShort("请输入描述")
                return@setOnClickListener
            }

            var typeString: String = ""
            if (cannotPlayChecked) {
                typeString += "无法播放,"
            }
            if (stutterChecked) {
                typeString += "卡,"
            }
            if (dataErrorChecked) {
                typeString += "数据错误,"
            }
            if (updateSoonChecked) {
                typeString += "请尽快更新,"
            }

            val value = videoId.toString() + "+" + videoTitle + "+" + pName + "+" + tv_ids.text.toString() + "+" + typeString + "+" + ev_meeage.text.toString()
            val map = mutableMapOf<String, String>()
            map["gbook_content"] = value

            val body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                Gson().toJson(map)
            )
            mPresenter.sendFeedback(body)
            popupWindow.dismiss()

            if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null) {
                if (controller!!.llVipTip.visibility != View.VISIBLE && !isVideoTv) {
                    if (projectionScreenTvView?.visibility == View.VISIBLE) {
                    } else {
                        findViewById<VideoView>(R.id.mVideoView)?.let {
                            it.resume()
                        }
                    }
                }
            }
        }
    }

    fun showEpisodesv4Dialog(tv_dis: TextView) {
        // Needs a loaded detail. A new picker adapter is built from players when it has entries,
        // and a tap only copies that episode's text into tv_dis and closes the dialog.
        if (resultVideoDetailBean == null) {
            return
        }
        if (players != null && players.isNotEmpty()) {
            episodesItemV3Adapter = EpisodesItemV3Adapter(R.layout.item_episodes_layout)
            episodesItemV3Adapter.setNewData(players)
        }
        if (episodesItemV3Adapter == null) {
            return
        }

        val dialog = EpisodesChooseV3Dialog(this, episodesItemV3Adapter, pName);
        dialog.show()

        episodesItemV3Adapter.setOnItemClickListener { adapter, view, position ->
            try {
                tv_dis.setText(players.get(position).text)
                dialog.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    fun getCurrentPosition() {

    }

    override fun initPresenter() = VideoDetailPresenter()

    fun showPopupWindow(items : SettingMdule.CustomerBean) {
        // Customer popup holding HTML content in a WebView. FULL uses a full-screen window, any
        // other type 80 percent of the screen width with the content capped at 60 percent of the
        // screen height. The window is shown only in onPageFinished, after the content loads, and
        // the page behind is dimmed to 0.5 alpha until dismissal.
        var popupWindow: PopupWindow? = null
        val view: View
        if (items?.dialog_type?:"" == "FULL") {
            view = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true)
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            popupWindow = PopupWindow(view, (ScreenUtils.getScreenWidth()*0.8).toInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT, true)
        }

        val tv_dialogtitle: TextView = view.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close: ImageView = view.findViewById<ImageView>(com.kairui.discounts.meigui.R.id.iv_close)
        val tv_cancle: TextView =view.findViewById<TextView>(R.id.tv_cancle)
        val te_finish: TextView =view.findViewById<TextView>(com.kairui.discounts.meigui.R.id.tv_finish)
        val wb_view: MyWebView = view.findViewById<MyWebView>(R.id.wb_view)

        val wSet = wb_view.getSettings()

        if (items?.dialog_type?:"" == "FULL") {
            wb_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view.setMaxHeight((ScreenUtils.getScreenHeight()*0.6).toInt())
        }
        popupWindow!!.isFocusable = false

        popupWindow!!.isOutsideTouchable = false

        wSet.javaScriptEnabled = true
        wSet.domStorageEnabled = true
        wSet.useWideViewPort = true // 设置此属性，可任意比例缩放。大视图模式
        wSet.loadWithOverviewMode = true // 和setUseWideViewPort(true)一起解决网页自适应问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        wb_view.setWebViewClient(object : WebViewClient() {
            // Each link is first offered to an external app through ACTION_VIEW. Links ending in
            // .apk and those with the tel:, mailto: or one further listed prefix stop there; any
            // other link is also loaded in the WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no installed app takes this link's scheme: the popup stays as it is
                }
                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {
                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                    return true
                }
                view.loadUrl(url)
                return true
            }

            // The popup is only shown once its content has been loaded
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                popupWindow!!.showAtLocation(
                    window.decorView,
                    Gravity.CENTER, 0, 0
                );
            }
        })

        if (!TextUtils.isEmpty(items?.dialog_title)) {
            tv_dialogtitle.setText(items?.dialog_title)
        }
        // Content is wrapped by getHtmlData and loaded with no base URL.
        wb_view.loadDataWithBaseURL(null, getHtmlData(items.content), "text/html", "utf-8", null)
        iv_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                popupWindow!!.dismiss();
                backgroundAlpha(1f);
            }

        })
        tv_cancle.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                popupWindow!!.dismiss();
                backgroundAlpha(1f);
            }

        })
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false

        backgroundAlpha(0.5f)

        // A touch on the content view dismisses the popup and drops the reference; returning false
        // lets the view handle the touch as well.
        view!!.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
                return false
            }

        });
        // Any dismissal restores full window alpha.
        popupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                backgroundAlpha(1f)
            }

        });
    }

    /**
     * 评分加载dialog
     */
    fun showViewRating() {
        // Rating popup. Submit sends the stars doubled as the score, so 4 stars become 8.0, shows
        // the thanks toast without waiting for the result and closes the popup.
        var popupWindow: PopupWindow? = null
        val view =
            LayoutInflater.from(this).inflate(R.layout.popw_rating, null)
            popupWindow = PopupWindow(view, (ScreenUtils.getScreenWidth()*0.8).toInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT, true)
        val tv_submit = view.findViewById<TextView>(R.id.tv_submit)
        val ratingStarView = view.findViewById<RatingStarView>(R.id.ratingStarView)
        val  iv_close= view.findViewById<ImageView>(com.kairui.discounts.meigui.R.id.iv_close)

        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false
        iv_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                popupWindow!!.dismiss()
                backgroundAlpha(1f)
            }

        })
        tv_submit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val requestParams: MutableMap<String, Any> = LinkedHashMap()
                requestParams["id"] = videoId
                requestParams["score"] = ratingStarView.rating * 2
                val requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"),
                    Gson().toJson(requestParams)
                )
                mPresenter.sendRating(requestBody)
                ToastUtils.showShort("感谢您的参与，评分成功！")
                popupWindow!!.dismiss()
            }

        });
        backgroundAlpha(0.5f)
        view!!.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f)
                }
                return false
            }

        })
        popupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                backgroundAlpha(1f)
            }

        });
        popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    fun  backgroundAlpha(bgAlpha : Float) {
        // Dims or restores the whole activity window through its alpha attribute: 0.5 while a
        // popup shows, 1 after.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    private fun copyRight(){
        // Shows the notice in the activity's view in normal screen and in the controller's view in
        // full screen; its button closes the activity.
        if (copyright){
            if (!mLoadQtp){
                findViewById<LinearLayout>(R.id.copyrightView)!!.visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_copyfinish).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        finish()
                    }

                });
            }else{
                controller.copyrightView!!.visibility=View.VISIBLE
                controller.tv_copyfinish.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        finish()
                    }

                });
            }

        }
    }

    /**
     * 检测观看时间
     */
    private fun checkHasUser(alert: Boolean) {
        // A stored watchTime still in the future shows the ad-free icon. Otherwise watchTime is
        // reset to now and the claim icon returns, so a later reward counts from that time.
        val mcache: ACache = ACache.get(this)
        val watchTime = mcache.getAsString("watchTime")
        if (watchTime != null && watchTime.toLong() - System.currentTimeMillis() > 0) {
            recyclerViewHeader.findViewById<ImageView>(R.id.showjlspImg).setImageResource(R.mipmap.disonjlsp)
        } else {
            mcache.put("watchTime", "" + System.currentTimeMillis())
            recyclerViewHeader.findViewById<ImageView>(R.id.showjlspImg).setImageResource(R.mipmap.onjlsp)
        }
    }

    private fun toDetailV2(result: NullableResult<List<AdInfoBean>>){

    }

    override fun onGetVideoDetailAdsResult(result: NullableResult<List<AdInfoBean>>) {

    }

    fun isGjs(){

    }

    private fun getHtmlData(bodyHTML: String): String {
        // The viewport meta stops zooming and the style caps images at the view width, so the
        // content fits the popup.
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }

    override fun initLayout() = R.layout.activity_video_display
}
