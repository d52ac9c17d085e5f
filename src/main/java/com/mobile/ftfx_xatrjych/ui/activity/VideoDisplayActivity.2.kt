package com.mobile.ftfx_xatrjych.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import cn.hutool.core.util.StrUtil
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videocontroller.component.TitleView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.orhanobut.hawk.Hawk
import com.wy.ftfx_xatrjych.R
import io.objectbox.Box
import io.objectbox.android.AndroidScheduler
import io.objectbox.query.Query
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

// Members of this class used here and declared elsewhere in it:
// private fun initVideoView()
// private fun initDetailTagRecycler()
// fun getJx()
// private fun initRecyclerViewHeaderId(headerView: View)
// private fun initRecycler()
// private fun getYouLikeVideos()
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    companion object

    lateinit var videoTagAdapter: VideoTagAdapter

    lateinit var actorAdapter: VideoTagV1Adapter

    lateinit var episodesItemAdapter: EpisodesItemAdapter

    lateinit var extTypeAdapter: VideoTagAdapter

    private var videoTitle = ""
    private var videoType = "c"

    private var videoId: Long = 0
    private lateinit var controller: CustomController


    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    private lateinit var videoHistoryQuery: Query<VideoHistoryEntity>

    var projectionScreenTvView: ProjectionScreenTvView? = null

    lateinit var recyclerViewHeader: View

    lateinit var titleView: TitleView

    var headers: HashMap<String, String> = HashMap()
    var lelinkServiceInfo: LelinkServiceInfo? = null
    val hashLoadsMap = HashMap<String, channelBean>()
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    var task: TimerTask? = null
    val filters: MutableList<GetVideoDTO.Filter> = ArrayList()
    var listGjs: List<VideoGJBean>? = null
    var isGjFLag = false
    var videoModule: VideoGJBean? = null
    var setSpeed = 1.0f
    var isVideoTv = false
    var isLebo = false

    private val m3u8Server = EncryptM3U8Server()
    private val mGson = Gson()
    private var vipVideo = false
    private var not_try = false
    var try_time = 0
        private set
    private var videoNumber = 0
    private var videoData: Long = 0
    private var onJLSP = true
    private var mLoadQtp = false
    private var subscribe: Disposable? = null

    override fun initSetting() {
        Hawk.put("is_show_vip_tip", false)
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build()
            .inject(this)
        mPresenter.mView = this
    }


    override fun initView() {
        episodesItemAdapter = EpisodesItemAdapter(R.layout.item_episodes_layout)
        // When the "AppConfig" cache entry is missing or not valid JSON for SettingMdule, module
        // is null and the trial flags keep their defaults (no VIP, trial allowed, zero minutes).
        val module = mGson.fromJson(ACache.get(this).getAsString("AppConfig"), SettingMdule::class.java)
        if (module != null) {
            if (module.videocfg != null) {
                vipVideo = module.videocfg.isVip
                not_try = module.videocfg.isNot_try
                // try_time keeps the configured value even when no trial applies, so callers
                // reading it must also check vipVideo and not_try.
                try_time = module.videocfg.try_time.toInt()

                // The trial-time toast is shown only when the video is VIP, trial viewing is
                // allowed and try_time is positive; every other combination shows nothing.
                if (!vipVideo || not_try || try_time <= 0) {
                } else {
                    ToastUtils.showShort("当前视频试看" + try_time + "分钟")
                }
            }
        }

        if (ACache.get(this).getAsJSONObject("VideoNumber") != null) {

            // The counter is read back and stored again unchanged, so videoNumber and videoData
            // start from the last cached values.
            val VideoNumber = ACache.get(this).getAsJSONObject("VideoNumber")
            videoNumber = VideoNumber.getInt("videoNumber")
            videoData = VideoNumber.getLong("videoData")
            ACache.get(this).put("VideoNumber", VideoNumber)
        }
        // The registration check keeps a repeated initView from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<ImageView>(
            R.id.iv_top_back
        ).onClick {
            finish()
        }
        ImmersionBar.with(this@VideoDisplayActivity).statusBarDarkFont(false).init()


        videoType = intent.extras?.getString("VIDEO_TYPE") ?: "c"
        // extras?.getLong returns 0 when the key is absent, so a zero result falls through to
        // getLongExtra below; zero still means no id was passed.
        videoId = intent.extras?.getLong("VIDEO_ID") ?: 0
        if (videoId == 0L) {
            videoId = intent.getLongExtra("VIDEO_ID", 0)
        }
        videoTitle = intent.extras?.getString("VIDEO_TITLE") ?: ""

        // Inflated with no parent, so the header's root layout params are ignored until it is
        // attached to the list.
        recyclerViewHeader = LayoutInflater.from(this).inflate(
            R.layout.video_detail_list_head,
            null as ViewGroup?
        )

        // The header views are looked up before the recycler and player are set up, so those steps
        // can use them.
        initRecyclerViewHeaderId(recyclerViewHeader)
        initRecycler()
        initVideoView()
        initDetailTagRecycler()

        getAds()

        videoHistoryBox = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        // History entries are ordered by date; the subscription below runs its observer on the
        // main thread whenever the box changes.
        videoHistoryQuery = videoHistoryBox.query().order(VideoHistoryEntity_.date).build()

        videoHistoryQuery.subscribe().on(AndroidScheduler.mainThread())
            .observer { data ->
            }

        val mapData = App.ads
        // getJx runs only when the "JLSP" ad entry is present and non-blank, and onJLSP is then
        // cleared to record that it has run.
        if (StrUtil.isNotBlank(mapData?.get("JLSP"))) {
            getJx()
            onJLSP = false
        }
        getYouLikeVideos()
    }

    private fun getAds() {
        // Exceptions from starting the M3U8 server are swallowed so the screen still opens without
        // it.
        try {
            m3u8Server.execute()

        } catch (e: Exception) {

        }
    }

    var nativeAdContainer: ViewGroup? = null

    /**
     * 加载信息流广告
     */
    fun loadHTP(adid: String) {
        // mLoadQtp picks the ad container: the controller's ad area when set, otherwise the
        // express_htp frame in the layout.
        if (mLoadQtp) {
            if (controller != null) {
                nativeAdContainer = controller.fragment_ads
            }
        } else {
            nativeAdContainer = findViewById<FrameLayout>(R.id.express_htp)
        }
        // The container is made visible here; adid is not used in this method.
        nativeAdContainer!!.visibility = View.VISIBLE

    }

}
