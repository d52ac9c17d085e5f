package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.qubian.mob.QbManager
import com.qubian.mob.RewardPosition
import com.qubian.mob.config.QbRewardVideoConfig
import com.wy.ftfx_xatrjych.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private var canLoadJlsp = true
    private var videoTitle = ""
    private var onWatchNumber = false
    private var subscribe: Disposable? = null

    /**
     * Ignores the entity and requests the play url with both flags false.
     */
    fun setTimeLinear(entity: VideoHistoryEntity) {
        this.getPlayUrl(false, false)
    }

    fun setTimeLinear(videoUrl: String) {
        // Count the ad time down once a second, then load the play url
        subscribe =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        // Each tick uses up one second of adsTime; only when it reaches zero does
                        // the url load run.
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            // Any exception from getPlayUrl is swallowed so the subscription is
                            // still disposed below.
                            try {
                                // Set before getPlayUrl so the call sees the flag even if it
                                // throws.
                                onWatchNumber = true
                                getPlayUrl(true, false)
                            } catch (e: Exception) {

                            }
                            // Stops the interval so the url is requested only once.
                            if (subscribe != null) {
                                subscribe!!.dispose()
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    // On an error the interval is disposed and nothing is loaded.
                    override fun accept(t: Throwable?) {
                        if (subscribe != null) {
                            subscribe!!.dispose()
                        }
                    }
                })
    }

    fun setTimeLinear() {
        // The title line shows the video title followed by the current source's text.
        findViewById<TextView>(R.id.tv_titlev1).setText("$videoTitle ${mCurrentSourceData.text}")
        this.getPlayUrl(true, false)
    }

    private var adsTime = 0
    fun setTimeDownload() {
        // Count the ad time down once a second, then play the downloaded video
        subscribe =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            // The download_url extra is served through the local m3u8 server;
                            // playback starts once adsTime reaches zero.
                            findViewById<VideoView>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(intent.getStringExtra("download_url")))
                            findViewById<VideoView>(R.id.mVideoView).start()
                            // Disposes after starting playback so setUrl and start run only once.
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


    var mCurrentSourceData: VideoData = VideoData()
    val mGson = Gson()
    /**
     * Requests the play url with both flags false, then pauses the player; isFlag is not read.
     */
    fun loadQts(isFlag: Boolean) {
        this.getPlayUrl(false, false)
        findViewById<VideoView>(R.id.mVideoView).pause()
    }
    private val m3u8Server = EncryptM3U8Server()
    fun selectModule() {
        videoModule.apply {

        }
    }

    private var videoModule: VideoGJBean? = null
    fun loadQTPV2(adid: String, isFlag: Boolean) {
        if (mLoadQtp) {
            val fragmentContainer = controller.fragment_container as ViewGroup
        } else {
            val group = findViewById<FrameLayout>(R.id.express_ad) as ViewGroup
        }
    }
    private var mLoadQtp = false
    private lateinit var controller: CustomController
    /**
     * canLoadJlsp is cleared while the request is built and set back to true when the load fails,
     * closes or returns.
     */
    private fun loadJLSPAd(adId: String, flag: Boolean) {
        try {
            canLoadJlsp = false
            //构造激励视频广告请求参数
            val builder = QbRewardVideoConfig.Builder()
                .codeId(adId).userId("userId")
                .callExtraData("服务器回调额外信息")
                .playNow(true)
            // Horizontal reward video when mLoadQtp is set, vertical otherwise.
            builder.orientation(if (mLoadQtp) QbManager.Orientation.VIDEO_HORIZONTAL else QbManager.Orientation.VIDEO_VERTICAL)
            val info: QbRewardVideoConfig = builder.build()
            QbManager.loadRewardVideo(info, this@VideoDisplayActivity, object : QbManager.RewardVideoLoadListener {
                override fun onFail(p0: String?) {


                    // Reports a failed reward video load under the "jlspad" event.
                    val map = hashMapOf<String, String>()
                    map["status"] = "fail"
                    AnalyticsUtils.setFlag(this@VideoDisplayActivity, "jlspad", map)
                    canLoadJlsp = true
                }

                override fun onClose() {
                    canLoadJlsp = true
                    // Releases every loaded reward video once the ad closes.
                    QbManager.destroyRewardVideoAll()
                }

                override fun onRewardVerify() {
                    // Reports a granted reward under the same "jlspad" event.
                    val map = hashMapOf<String, String>()
                    map["status"] = "reward"
                    AnalyticsUtils.setFlag(this@VideoDisplayActivity, "jlspad", map)
                    var watch = ACache.get(this@VideoDisplayActivity).getAsString("watchTime")
                    // With no stored value, the end time starts at now, so the first reward gives
                    // four hours from this moment.
                    if (TextUtils.isEmpty(watch)) {
                        watch = "" + System.currentTimeMillis()
                    }
                    // Throws NumberFormatException if the cached text is not a plain number.
                    var watchTime = watch.toLong()
                    // An expired ad-free time starts again from now
                    if (watchTime - System.currentTimeMillis() <= 0) {
                        watchTime = System.currentTimeMillis()
                    }
                    // Adds 4 * 60 * 60 * 1000 = 14,400,000 ms, the four hours the toast announces,
                    // stored as a string.
                    ACache.get(this@VideoDisplayActivity).put("watchTime", "${watchTime + 4 * 60 * 60 * 1000}")
                    ToastUtils.showLong("成功领取4小时免广告时长！")
                    recyclerViewHeader.findViewById<ImageView>(R.id.showjlspImg).setImageResource(R.mipmap.disonjlsp)
                }

                override fun onRewardVideoCached(p0: RewardPosition?) {

                }
            })
        } finally {
            // Runs as soon as the load call returns, so canLoadJlsp is true again before the
            // listener's onFail or onClose fires.
            canLoadJlsp = true
        }
    }
}
