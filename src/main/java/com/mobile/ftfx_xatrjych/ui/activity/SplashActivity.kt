/*
 * Splash screen that finds a server line, loads the app configuration, checks for an update and
 * shows a splash ad before it opens MainActivity. Online, checkUrls asks the presenter to probe
 * the platurls list, and getAppConfigResult caches the config it returns. Offline, the first
 * listed URL is used and a website URL is fetched; after that, the JSON read for app_config.json
 * is applied. Both paths meet in initAppConfigResult, which either starts the ad or schedules
 * delayJump. MainActivity is opened only from next(), which reads shared flags: must_update_next
 * and flagError block it outright, canJump must be set, isLoadAd must be clear, and hasJumped
 * makes the switch happen once.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import cn.hutool.core.util.StrUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.qubian.mob.QbManager
import com.qubian.mob.config.QbInteractionConfig
import com.qubian.mob.config.QbSplashConfig
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_splash.*
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 欢迎页
 */
class SplashActivity : BaseMvpActivity<SplashPresenter>(), SplashView {
    /**
     * next() can leave only while this is true; the delayed-jump path, showAds and every ad
     * callback set it, and only UpdateSkipAction clears it.
     */
    public var canJump: Boolean = false
    /**
     * Read by initAppConfigResult, which, while this is false, also enables skipping and schedules
     * a jump even when a splash ad is starting.
     */
    public var flag: Boolean = false
    /**
     * Set by showError and cleared by showRight; while it is true next() returns early, so a
     * failed line check keeps the user here until showRight runs.
     */
    public var flagError = false
    /**
     * Set once MainActivity is started, so that the several delayed runnables and ad callbacks
     * that can reach next() launch it only once.
     */
    var hasJumped = false
    /**
     * True while an ad is showing or has been clicked; next() waits on it, and the ad's dismiss or
     * fail callback clears it and calls next() again.
     */
    public var isLoadAd: Boolean = false
    /**
     * Wall-clock start time set in initView; next() works out the wait in whole seconds from it.
     */
    private var mStartSplashTime: Long = 0
    private var skipSeconds = 0
    private lateinit var counterSubscriber: Observable<Long>

    private var updateDialog: BaseNiceDialog? = null
    private var isUpdate = false
    var must_update_next = true // held until the version check answers

    /**
     * Nullable update-dialog views; while they are null, the download callbacks do nothing to
     * them.
     */
    internal var tvUpdate: TextView? = null
    internal var numberProgressBar: NumberProgressBar? = null

    val hashLoadsMap = HashMap<String, channelBean>()
    val hashLoadsBannerMap = HashMap<String, adversModule>()


    var flagSKD5: Boolean = true
    var flagSKD4: Boolean = true

    public var apkPath: String = ""
    private lateinit var disposable : Disposable
    /**
     * Clears flagError so that next() can go on, and swaps the error panel back for the ad panel.
     */
    override fun showRight() {
        flagError = false
        ad_model.visibility= View.VISIBLE
        error_model.visibility= View.GONE
    }

    /**
     * Closes the progress dialog that checkUrls opened and shows the refresh button, whose click
     * runs checkUrls again.
     */
    override fun showError(info:String) {
        flagError = true
        WaitingDialog.closePragressDialog()
        ad_model.visibility= View.GONE
        error_model.visibility= View.VISIBLE
        btnrefresh.visibility= View.VISIBLE
        error_tv.text=info
    }

    override fun initLayout() = R.layout.activity_splash

    override fun initSetting() {

    }

    /**
     * The skip button acts only once canJump is set; the isInitialized check keeps dispose off an
     * unassigned lateinit.
     */
    override fun initView() {
        mStartSplashTime = System.currentTimeMillis()
        btnSkip.onClick {
            if (canJump) {
                next()
                if(::disposable.isInitialized)
                    disposable.dispose()
            }
        }
        getdPermission()
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    var isShowAds: Boolean = true
    var gson = Gson()

    override fun initData() {
        btnrefresh.setOnClickListener {
            checkUrls()
        }
        var webSiteId = JsonReaderUtils.getInstance().floatForKey("websiteid")

        var isoff = JsonReaderUtils.getInstance().boolForKey("offline");
        if(isoff) {
            var urlstr = JsonReaderUtils.getInstance().stringForKey("platurls")
            // platurls is stored as a bracketed list, so stripping the brackets and splitting on
            // commas turns [a,b] into a and b; offline mode uses only the first.
            urlstr = urlstr.replace("[", "")
            urlstr = urlstr.replace("]", "")

            val urls = urlstr.split(",")
            AppConstant.serverAdress = urls[0]

            // websiteid is read as a float and sent as its integer text, so 12.0 becomes "12".
            mPresenter.getWebSiteUrl(webSiteId.toInt().toString())

        }
        else {
            // Online, the line probe runs while a jump is scheduled two seconds out; next() still
            // waits while must_update_next is true.
            checkUrls()
            canJump = true
            delayJump()
        }

        // Once subscribed, emits 0, 1, 2… once a second, produced on the io scheduler and
        // delivered on the main thread.
        counterSubscriber = Observable.interval(0L, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


        // a first start preregisters once a line answers, and its result goes on to the version check
        if (AppConstant.isUserLogin()) mPresenter.getAppVersion("android")

    }

    /**
     * Fallback ad. The image URL comes from a text resource and is URL-decoded, and its format
     * placeholders are filled with the screen size, chosen by which of the words width and height
     * appear in it.
     */
    private fun loadLocalAds() {
        var imgUrl = Utils.getTextResoure("welcome_ad_img")
        val decodeUrl = URLDecoder.decode(imgUrl, "utf-8")
        var imgUrlAdapt = decodeUrl
        // With both words the template takes width and then height, so a 1080x1920 screen fills
        // two %d slots with 1080 and 1920; with one word, only that size is passed.
        if (imgUrlAdapt.contains("width") && imgUrlAdapt.contains("height")) {
            imgUrlAdapt = String.format(imgUrlAdapt, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        } else if (imgUrlAdapt.contains("width")) {
            imgUrlAdapt = String.format(imgUrlAdapt, ScreenUtils.getScreenWidth())
        } else if (imgUrlAdapt.contains("height")) {
            imgUrlAdapt = String.format(imgUrlAdapt, ScreenUtils.getScreenHeight())
        }
        // The emptiness test uses the raw resource value; either way isShowAds ends up true.
        if (!imgUrl.isNullOrEmpty()) {
            GlideUtils.loadImage(this, imgUrlAdapt, ivAds)

            ivAds.onClick {
                val jumpUrl = URLDecoder.decode(Utils.getTextResoure("welcome_ad_img_url"), "utf-8")
                Utils.goOuterWebClient(this, jumpUrl)
            }
            isShowAds = true
        } else {
            isShowAds = true
            ivAds.setVisible(false)
        }
    }

    /**
     * Opens a progress dialog and asks the presenter for the app config, passing 0 and the whole
     * line list.
     */
    private fun checkUrls() {
        var urlstr = JsonReaderUtils.getInstance().stringForKey("platurls")
        urlstr = urlstr.replace("[", "")
        urlstr = urlstr.replace("]", "")

        val urls = urlstr.split(",")
        WaitingDialog.openPragressDialog(this, "匹配线路中")
        mPresenter.getAppConfig(0, urls)
    }

    /**
     * Gson turns the empty map into {}, which is posted as a UTF-8 JSON body; the answer arrives
     * in onPreregiterResult.
     */
    private fun preRegister() {
        val params = LinkedHashMap<String, Any>()
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(params)
        )
        mPresenter.preregister(body)
    }

    /**
     * Injects the presenter through the Dagger component, then sets this activity as its view so
     * that presenter callbacks land here.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Clears must_update_next first. A version number above 500 (for example 501) opens the update
     * dialog, which sets the flag again, while 500 or less, or no answer, shows the skip button.
     */
    override fun onGetAppVersionResult(result: NullableResult<AppVersionBean>) {
        must_update_next = false
        //检查更新
        if (result.isPresent) {
            if (result.get().no > 500) {
                showUpdateDialog(result.get())
            } else {
                showAds()
            }
        } else {
            showAds()
        }
    }

    /**
     * Offline path: the returned URL is Base64 text and is decoded before it becomes the SDK
     * address, and then the JSON that FileUtils2.getJson reads for app_config.json is applied.
     */
    override fun onGetWebSiteUrlResult(result: WebSiteUrlBean) {
        var url = result.url
        url = getBaseDecodeStr(url)
        AppConstant.cmssdkAddress = url

        initAppConfigResult(FileUtils2.getJson(this, "app_config.json"))
    }

    /**
     * Decodes with Base64.DEFAULT and builds the string in the platform default charset; malformed
     * input makes Base64.decode throw IllegalArgumentException.
     */
    private fun getBaseDecodeStr(base64:String) : String {
        return  String(Base64.decode(base64, Base64.DEFAULT))
    }

    internal fun next() {
        Log.e("next:", "执行")
        // These two flags are hard stops: a pending update decision or a shown error keeps the
        // user on the splash whatever else is set.
        if (must_update_next || flagError) return
        // An ad that is showing or was clicked holds the jump, and its dismiss or fail callback
        // calls next() again.
        if (canJump && !isLoadAd) {
            if (!hasJumped) {
                // Whole seconds since initView: 3,500 ms gives "3s", and anything over 50 s is
                // bucketed as "1min".
                val seconds = (System.currentTimeMillis() - mStartSplashTime) / 1000
                val event = HashMap<String, String>()
                event["waitTime"] = if (seconds > 50) "1min" else seconds.toString() + "s"

                startActivity(Intent(this, MainActivity::class.java))
                println("正常进入主界面");

                finish()
                // Later delayed runnables or ad callbacks fall through once this is set.
                hasJumped = true
                overridePendingTransition(R.anim.activity_ad_fade_in, R.anim.activity_ad_fade_out);

            }
        }

    }


    /**
     * isUpdate limits the dialog to one showing, and must_update_next blocks next() until
     * something clears it, as UpdateSkipAction does; touching outside does not close the dialog.
     */
    private fun showUpdateDialog(result: AppVersionBean) {
        if (isUpdate) return
        isUpdate = true
        must_update_next = true

        updateDialog = NiceDialog.init()
            .setLayoutId(R.layout.dialog_check_update)
            .setConvertListener(UpdateDialogConvertListener(this, result))
            .setWidth(260)
            .setOutCancel(false)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    private fun installApk(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val contentUri = FileProvider.getUriForFile(this, "com.mobile.cloudmovie.fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        }
    }

    /**
     * On success the login info is stored as JSON and the version check starts, which is how a
     * first start reaches it; analytics record success or failure either way.
     */
    override fun onPreregiterResult(result: NullableResult<LoginInfoBean>) {
        if (result.isPresent) {
            UserPrefsUtils.putLoginInfo(Gson().toJson(result.get()))
            mPresenter.getAppVersion("android")
        }
        val event = HashMap<String, String>()
        event["status"] = if (result.isPresent) "success" else "fail"
        AnalyticsUtils.logEvent(this, "preLogin", event)
    }

    /**
     * Disposes the subscription only if it was assigned, then releases the interaction ads through
     * QbManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(::disposable.isInitialized)
            disposable.dispose()
        QbManager.destroyInteractionAll()
    }

    override fun onDownloadProgress(progress: Int) {
        numberProgressBar?.setProgress(progress)
    }

    /**
     * Shows the update control again and hides the bar so the user can retry.
     */
    override fun onDownloadErr() {
        tvUpdate?.setVisible(true)
        numberProgressBar?.setVisible(false)
        ToastUtils.showShort("安装包下载失败，请重试")
    }

    /**
     * Dismisses the dialog, and installs only if a file exists at the reported path.
     */
    override fun onDownloadFinish(path: String) {
        ToastUtils.showShort("下载完成")
        updateDialog?.dismiss()
        Log.i("wss", "下载完成")
        val file = File(path)
        if (file.exists()) {
            installApk(file)
        }
    }

    /**
     * Uses the first server ad when it has a photo; an absent result, an empty list or an empty
     * photo each fall back to loadLocalAds.
     */
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (result.isPresent) {
            val adsinfo = result.get()
            if (adsinfo.isNotEmpty()) {
                var adInfo = adsinfo.first()
                if (adInfo.photo.length > 0) {
                    GlideUtils.loadImage(this, adInfo.photo, ivAds)
                    ivAds.setOnClickListener {
                        jump(adInfo.action, adInfo.url, adInfo.targetid)
                    }
                } else {
                    //显示本地广告图片
                    loadLocalAds()
                }
            } else {
                //显示本地广告图片
                loadLocalAds()
            }
        } else {
            loadLocalAds()
        }
    }

    /**
     * Nothing shown sets isShowAds to false, so this also relabels the button and enables
     * skipping.
     */
    internal fun showAds() {
        btnSkip.visibility = View.VISIBLE
        if (isShowAds) {
            btnSkip.text = "跳过广告"
            canJump = true
        }
    }

    override fun getAppSeeting( all: String) {
        JsonReaderUtils.initData()
    }

    /**
     * Online path: a first start with no login preregisters here, and the config data is
     * serialized, cached under AppConfig in ACache and then applied.
     */
    override fun getAppConfigResult(result: NullableResult<Any>) {
        if (!AppConstant.isUserLogin()) preRegister()
        var gsonString : String = GsonUtils.toJson(result.data)
        ACache.get(this).put("AppConfig", gsonString)
        initAppConfigResult(gsonString)
    }

    /**
     * Writes the config JSON into the cache directory and reads api_version through
     * JsonReaderUtils. It then loads the WELCOME splash ad or, when none is configured, schedules
     * a jump.
     */
    fun initAppConfigResult(gsonString:String) {
        var configPath = FileUtils2.getCacheDirectory(this, null) +  "app_config.json"
        File(configPath).writeText(gsonString)

        App.setingVersion = JsonReaderUtils.getInstance().stringForKey("api_version")
        try {

            if (StrUtil.isNotBlank(App.ads?.get("WELCOME")) ) {
                AdClientSplash(App.ads?.get("WELCOME"))
            } else {
                canJump = true
                delayJump()
            }


            //延迟跳转
            if (!flag) {
                // If the ad has been exposed by the time this jump fires, isLoadAd holds next()
                // until the ad dismisses or fails.
                showAds()
                JsonReaderUtils.initData()
                canJump = true
                delayJump()

            }
        } catch (_ex: Exception) {
            // Any exception above falls back to the no-ad path: skipping is enabled, the settings
            // are reloaded and a jump is scheduled.
            showAds()
            JsonReaderUtils.initData()
            canJump = true
            delayJump()
        }
    }
    /**
     * Posts a DelayJumpRunnable on the main looper two seconds out; it only calls next(), so extra
     * pending posts fall through once hasJumped is set.
     */
    private fun delayJump() {
        android.os.Handler(mainLooper).postDelayed(DelayJumpRunnable(this), 2000)
    }



    /**
     * This String overload only shows the skip button and applies no config.
     */
    override fun getAppConfigResult(t: String) {
        showAds()
    }

    /**
     * This String overload applies the config from FileUtils2.getJson without setting the decoded
     * SDK address.
     */
    override fun getWebSiteUrlResult(t: String) {
        initAppConfigResult(FileUtils2.getJson(this, "app_config.json"))
    }


    /**
     * Loads an interaction ad, returning at once for a blank id. isLoadAd blocks next() from
     * video-ready or click until onDismiss or onFail clears it and calls next().
     */
    fun SplashQPSP(adid:String?) {
        if (StrUtil.isBlank(adid))
            return

        // 配置广告
        val interactionConfig = QbInteractionConfig.Builder()
            .codeId(adid)
            .viewWidth(600) // 期望view的宽度
            .build()

        QbManager.loadInteraction(interactionConfig, this, object : QbManager.InteractionLoadListener() {
            override fun onVideoReady() {
                isLoadAd = true
            }

            override fun onDismiss() {
                canJump = true
                isLoadAd = false
                next()
                if(::disposable.isInitialized)
                disposable.dispose()
            }
            // A click keeps isLoadAd true, so leaving for the ad's target does not trigger the
            // jump; the later onDismiss does.
            override fun onClicked() {
                super.onClicked()
                canJump = true
                isLoadAd = true
                if(::disposable.isInitialized)
                    disposable.dispose()
            }

            override fun onFail(message: String?) {
                canJump = true
                isLoadAd = false
                next()
                if(::disposable.isInitialized)
                disposable.dispose()
            }

            override fun onVideoComplete() {

            }
        })
    }

    /**
     * Shows a splash ad in splash_container. Analytics log exposure, click and failure under
     * splashad, and a dismiss or failure clears isLoadAd and calls next().
     */
    fun AdClientSplash(adId : String?) {
        // 配置广告
        val splashConfig = QbSplashConfig.Builder()
            .codeId(adId)
            .container(splash_container)
            .vPlus(false)
            .build()

        QbManager.loadSplash(splashConfig, this, object: QbManager.SplashLoadListener {
            override fun onExposure() {
                super.onExposure()
                // Marks the ad as showing so that scheduled jumps wait for it.
                isLoadAd = true
                val event = HashMap<String, String>()
                event["status"] = "success"
                AnalyticsUtils.logEvent(this@SplashActivity, "splashad", event)
            }

            override fun onClicked() {
                super.onClicked()
                canJump = true
                isLoadAd = true
                if(::disposable.isInitialized)
                disposable.dispose()
                val event = HashMap<String, String>()
                event["status"] = "click"
                AnalyticsUtils.logEvent(this@SplashActivity, "splashad", event)
            }

            override fun onFail(s: String) {
                val event = HashMap<String, String>()
                event["status"] = "fail"
                AnalyticsUtils.logEvent(this@SplashActivity, "splashad", event)
                canJump = true
                isLoadAd = false
                next()
                if(::disposable.isInitialized)
                disposable.dispose()
            }

            override fun onDismiss() {
                canJump = true
                isLoadAd = false
                next()
                if(::disposable.isInitialized)
                disposable.dispose()
            }
        })
    }

    private fun fetchSplashAD() { }


    fun getdPermission() {
    }

}
