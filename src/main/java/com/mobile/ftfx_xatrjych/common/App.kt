/*
 * Sets up the application process. onCreate stores the singleton, then initializes networking,
 * local config, the video player, storage, analytics, refresh layouts, the object database, server
 * addresses, downloads, MMKV and the RxJava error handler in a fixed order. Ad data comes from the
 * "channels" entry read through JsonReaderUtils. It is used to initialize QbManager and to fill
 * the companion ads map, which maps each ad key to its ad id. loadAds runs twice, at the start of
 * onCreate and again at the end of initConfig; because the map is a LinkedHashMap, repeated keys
 * overwrite rather than duplicate. Activities call loadCpAd, requestCpAd and loadTempAd to show
 * interstitial and feed ads, and each outcome is reported through AnalyticsUtils.
 */
package com.mobile.ftfx_xatrjych.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import cn.hutool.core.util.StrUtil

import com.androidnetworking.AndroidNetworking
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.liulishuo.filedownloader.util.FileDownloadHelper
import com.mobile.base.common.BaseApplication
import com.mobile.base.utils.AppPrefsUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.FloatView2
import com.orhanobut.hawk.Hawk
import com.qubian.mob.QbManager
import com.qubian.mob.R
import com.qubian.mob.config.QbFeedConfig
import com.qubian.mob.config.QbInitConfig
import com.qubian.mob.config.QbInteractionConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import ly.count.android.sdk.CountlyConfig
import ly.count.android.sdk.DeviceId

import org.json.JSONObject

class App : BaseApplication() {
    companion object {

        const val TAG = "AD_CALLBACK"
        const val TAG_LITTLE = "LI"


        /** 全局的context  */
        lateinit var Instance: App
        /**
         * Java callers see this getter as instance(). Reading it before onCreate assigns Instance
         * throws UninitializedPropertyAccessException, since the backing field is lateinit.
         */
        @get:JvmName("instance") val instance: App get() = Instance
        var isDDSDK = false


        /**
         * Only loadAds fills this map, using the first channel named "SDK4". Nothing here removes
         * entries, so keys from an earlier load stay in place.
         */
        var ads: MutableMap<String, String> = LinkedHashMap()

        var setingVersion = "v2" //配置文件版本号

        var defaultCpNum = 1 //默认开屏广告显示数量


        var defaultCpNumChild = 3//子页面显示的插屏广告显示数量

        var vipDefaultCpNumChild = 20

    }

    lateinit var floatView2: FloatView2
    var hotData: List<SettingMdule.HotsBean> = emptyList()

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so that code run by the initializers below can reach the
        // application through instance.
        Instance = this
        // First pass at ads; initConfig calls loadAds again at its end.
        loadAds()
        AndroidNetworking.initialize(applicationContext)
        initConfig()
        initVideoPlayer()
        initHawk()
        initUMeng()
        initRefreshLayout()
        initObjectBox()
        initAppConfigUrl()
        initDownload()
        MMKV.initialize(this)
        setRxJavaErrorHandler()

        try{
            if (Build.VERSION.SDK_INT >= 24){
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


    }
        /**
         * Shows an interstitial only when the "watchTime" value cached in ACache, read as epoch
         * milliseconds, is not in the future. Example: a stored value 60000 ms ahead gives
         * dateTime 60000 and no ad; once that moment passes, dateTime drops to zero or below and
         * requestCpAd runs. A missing value is replaced by the current time, so dateTime comes out
         * zero or slightly negative and the ad is requested. A non-numeric value makes toLong
         * throw, and the catch only logs it.
         */
        fun loadCpAd(adid: String?, targetActity: Activity) {

            try {
                if(StrUtil.isBlank(adid)){

                    return
                }
                var value=ACache.get(targetActity).getAsString("watchTime")
                if(TextUtils.isEmpty(value)){
                    value="${System.currentTimeMillis()}"
                }
                val dateTime=value!!.toLong()-System.currentTimeMillis()
                if(dateTime<=0){
                    requestCpAd(adid, targetActity)
                }
            }catch (e:Exception){
                Log.e("load_cp_ad_error",e.toString())
            }

        }

    /**
     * Called directly or through loadCpAd; a blank adid returns before anything is loaded.
     */
    fun requestCpAd(adid: String?, targetActity: Activity) {
        if(StrUtil.isBlank(adid)){

            return
        }
        // Each callback below records a "cpad" event whose status names the stage reached:
        // videoready, load on exposure, or fail.
        val config = QbInteractionConfig.Builder()
                .codeId(adid)
                .viewWidth(600)
                .build()

        QbManager.loadInteraction(config, targetActity, object : QbManager.InteractionLoadListener() {
            override fun onVideoReady() {
                val map = HashMap<String, String>()
                map["status"] = "videoready"
                AnalyticsUtils.logEvent(targetActity, "cpad", map)
            }
            override fun onVideoComplete() {
            }

            override fun onExposure() {
                super.onExposure()
                val map = HashMap<String, String>()
                map["status"] = "load"
                AnalyticsUtils.logEvent(targetActity, "cpad", map)
            }

            override fun onDismiss() {
            }

            override fun onFail(message: String?) {
                val map = HashMap<String, String>()
                map["status"] = "fail"
                AnalyticsUtils.logEvent(targetActity, "cpad", map)
            }
        })
    }

    fun loadTempAd(adId: String?, width: Int, height: Int, adContainer: ViewGroup, targetActity: Activity, containerParams: ViewGroup.LayoutParams) {

        if(StrUtil.isBlank(adId)){

            return
        }
        // count(1) requests a single feed ad sized width by height and bound to adContainer.
        val config = QbFeedConfig.Builder()
                .codeId(adId)
                .count(1)
                .viewWidth(width)
                .viewHigh(height)
                .container(adContainer)
                .build()
        QbManager.loadFeed(config, targetActity, object : QbManager.FeedLoadListener() {
            override fun onLoad(ad: View) {
                if (adContainer != null) {
                    val map = HashMap<String, String>()
                    map["status"] = "success"
                    AnalyticsUtils.logEvent(targetActity, "tempad", map)
                    // Clears whatever the container held before, so only the new ad view remains.
                    adContainer.removeAllViews()
                    adContainer.addView(ad)
                }
            }

            override fun onVideoComplete() {
            }

            override fun onDismiss() {
            }

            override fun onFail(message: String?) {
                val map = HashMap<String, String>()
                map["status"] = "fail"
                AnalyticsUtils.logEvent(targetActity, "tempad", map)
                // Sets the height on the given layout params to 0, so the ad slot takes no space
                // once those params are applied.
                containerParams.height = 0
            }

            override fun onVideoReady() {
            }
        })
    }

    private fun initDownload() {
        // Every download connection built by the creator below shares this configuration and times
        // out after 15 seconds to connect or to read.
        val configuration = FileDownloadUrlConnection.Configuration()
                .connectTimeout(15000) // set connection timeout.
                .readTimeout(15000) // set read timeout.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(FileDownloadHelper.ConnectionCreator { url ->
                    FileDownloadUrlConnection(url, configuration)
                }).commit()
    }

    private fun initConfig() {

        val curSaveInstallTimer=System.currentTimeMillis()

        // The flag keeps firstInstallTime at the moment of the first launch; later launches leave
        // it unchanged.
        if(!AppPrefsUtils.getBoolean("firstInstall")){
            AppPrefsUtils.putBoolean("firstInstall",true)
            AppPrefsUtils.putLong("firstInstallTime",curSaveInstallTimer)
        }

        var installTime=AppPrefsUtils.getLong("firstInstallTime")
         if(installTime>0){
            // The threshold 1000*60*60*24 is 86,400,000 ms, one day. Below it, the log shows
            // elapsed minutes: 90 minutes after install, curTime is 5,400,000 and
            // curTime/(1000*60) gives 90.
            if(System.currentTimeMillis()-installTime>1000*60*60*24){
                Log.e("kaiping","可以看开屏广告${System.currentTimeMillis()-installTime}")
            }else{
                var curTime=(System.currentTimeMillis()-installTime)
                var time="还剩"+curTime/(1000*60)
                Log.e("time","${time}分钟")
            }
        }

        var configPath = FileUtils2.getCacheDirectory(this, null) + "app_config.json"
        // The bundled JSON is cached under "AppConfig" and read back to be parsed into
        // SettingMdule, which is only logged here. Gson throws on a malformed document, and
        // nothing here catches it.
        val json = FileUtils2.getJson(this, "app_config.json")

        ACache.get(this@App).put("AppConfig",json)

        val data: SettingMdule = Gson().fromJson(ACache.get(this@App).getAsString("AppConfig"), SettingMdule::class.java)
        Log.e("baseInfo",data.toString())
        // When createFile returns anything other than 1, the file is written and version_code is
        // stored from the "buildcfg" JSON. When it returns 1, the file is rewritten only if the
        // installed version code is greater than the stored one.
        val result = FileUtils2.createFile(this, configPath)
        if (result != 1) {

                File(configPath).writeText(json)

            Log.e("app_config","写入$json")
            //读取版本号进行存储
            val buildCfg = JsonReaderUtils.getInstance().stringForKey("buildcfg")

            AppPrefsUtils.putInt("version_code", JSONObject(buildCfg).getInt("version_code"))


        } else {
            //如果当前版本号 > 已存储的版本号 那么重写app_config文件
            val versionCode = StringUtil.getVersionCode(this@App)

            // Example: installed version 12 against a stored 11 rewrites the file and refreshes
            // version_code; an equal or lower version leaves the file as it is.
            if (versionCode > AppPrefsUtils.getInt("version_code")) {
                File(configPath).writeText(json)
                val buildCfg = JsonReaderUtils.getInstance().stringForKey("buildcfg")

                AppPrefsUtils.putInt("version_code", JSONObject(buildCfg).getInt("version_code"))
            }

        }

        // Runs loadAds a second time, after the config file is in place.
        loadAds()


    }

    private fun initAppConfigUrl() {
        try {
            val platUrl = JsonReaderUtils.getInstance().stringForKey("platurls")
            // A value like "[a,b]" loses its brackets and is split on commas; only "a" is used.
            // Any exception is swallowed and leaves configAddress and cmssdkAddress as they were.
            var tmpUrl = platUrl.replace("[", "")
            tmpUrl = tmpUrl.replace("]", "")
            val urlList = tmpUrl.split(",")
            AppConstant.configAddress = urlList[0]

            // Reached only if the platurls parsing above did not throw; otherwise this assignment
            // is skipped as well.
            AppConstant.cmssdkAddress = JsonReaderUtils.getInstance().stringForKey("websiteurl")


        } catch (e: Exception) {
        }
    }

    private fun initUMeng() {
        val umengAppKey = Utils.getTextResoure("umeng_app_key")
        // The key comes from a text resource named umeng_app_key, and the channel is "default".
        UMConfigure.init(this, umengAppKey, "default", UMConfigure.DEVICE_TYPE_PHONE, null)//初始化操作
        UMConfigure.setLogEnabled(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }


    private fun initVideoPlayer() {
        // From here on, every video view created through VideoViewManager uses the IjkPlayer
        // backend.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .build())
    }

    val COUNTLY_SERVER_URL: String = "YOUR_SERVER"
    val COUNTLY_APP_KEY: String = "YOUR_APP_KEY"

    @Throws(UnsupportedEncodingException::class)
    private fun initCountly() {
        val domain=URLDecoder.decode(Utils.getTextResoure("countly_domain"),"utf-8")
        val cloudKey=URLDecoder.decode(Utils.getTextResoure("countly_app_key"),"utf-8")
        CountlyConfig()
                .setContext(this)
                .setServerURL(
                       if(TextUtils.isEmpty( domain))AppConstant.SERVER_ADDRESS else domain)
                .setAppKey(if (TextUtils.isEmpty(cloudKey))"YOUR_APP_KEY" else cloudKey)
                .setIdMode(DeviceId.Type.OPEN_UDID)
                .setLoggingEnabled(true)
                .enableCrashReporting()
    }

    private fun initObjectBox() {
        ObjectBox.init(this)


    }


    private fun initRefreshLayout() {
        // These defaults apply to each SmartRefreshLayout created afterwards, unless that layout
        // sets its own.
        SmartRefreshLayout.setDefaultRefreshInitializer(object : DefaultRefreshInitializer {
            override fun initialize(context: Context, layout: RefreshLayout) {
                layout.setEnableAutoLoadMore(true)
                layout.setEnableOverScrollDrag(false)
                layout.setEnableOverScrollBounce(true)
                layout.setEnableLoadMoreWhenContentNotFull(true)
                layout.setEnableScrollContentWhenRefreshed(true)
                layout.setEnableFooterFollowWhenNoMoreData(true)
                layout.setPrimaryColorsId(R.color.white, R.color.white)//全局设置主题颜色
            }
        })
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            // A new ClassicsHeader is created for each layout that has no header of its own.
            override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
                return ClassicsHeader(context)
            }
        })
    }

    private fun initHawk() {
        Hawk.init(this).build()
    }



    fun loadAds(){

       try {
           // The "channels" value is a JSON array of channelBean; an empty value returns and
           // leaves ads unchanged.
           var channels = JsonReaderUtils.getInstance().stringForKey("channels")

           if(TextUtils.isEmpty(channels)){
               return
           }

           val data: List<channelBean> =Gson().fromJson(channels, object : TypeToken<List<channelBean?>?>() {}.type)



           if (data != null && data.size > 0) {




               for (bean in data) {

                   // QbManager is initialized for each "SDK4" channel that has at least one
                   // advert, an app_key other than "close" and a non-blank media_id. A channel
                   // whose advers is null throws at !!, and the empty catch then ends the whole
                   // load.
                   if ("SDK4" == bean.name) {

                       if (bean.advers?.size!! > 0 && "close" != bean.app_key&&StrUtil.isNotBlank(bean.media_id)) {
                           val config = QbInitConfig.Builder()
                                   .appId(bean.media_id)//广告平台id
                                   .initAgain(true)//是否可以再次初始化
                                   .directDownload(true)//直接下载应用
                                   .build()

                           QbManager.init(this, config, object : QbManager.IsInitListener {
                               override fun onSuccess() {

                                   Log.i("ad init", "success")
                               }

                               override fun onFail(message: String?) {
                                   Log.i("ad init", "fail")
                               }
                           })

                       }
                   }

               }


           // The map is filled from the first "SDK4" channel even when the checks above skipped
           // its SDK initialization.
           val qubian:ArrayList<channelBean> = ArrayList()

               for(bean in data){
                   if(bean.name.equals("SDK4")){
                       qubian.add(bean)
                   }
               }

               val firstSdk4Channel=qubian.firstOrNull()

               firstSdk4Channel?.let {

                   // Each advert's adkey maps to its adid. When two adverts share a key, the later
                   // one wins.
                   for(module in it.advers){
                       ads.put(module.adkey,module.adid)
                   }
               }

           }
       }catch (e:Exception){


       }
    }

    private fun setRxJavaErrorHandler() {
        // With a handler set, errors RxJava cannot deliver to a subscriber are printed. Without
        // one, they are rethrown on the current thread and would crash the app.
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }
}
