/*
 * Builds the main screen from a stored video config: each nav entry becomes a bottom tab and, in
 * the same pass, a matching fragment shown in a ViewPager. On start it asks for storage and phone
 * permissions, registers with EventBus, and loads an ad when the app-wide ad map has a non-blank
 * "CP" entry. initData fetches a server dialog through Repository and shows it as a PopupWindow
 * whose HTML body renders in a WebView and whose buttons act according to their action string.
 * mFragments and navigationController are lateinit and set only when a stored config with navs
 * exists; initFragment, page selection and onResume all read them. onStop stamps splashTime so
 * that onResume can request a full-screen ad after more than 15 seconds away, and the back key
 * must be pressed twice within 2 seconds to finish.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.hutool.core.util.StrUtil

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule.DialogBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.events.ChangeFragmentEvent
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.http.repository.OtherObserver
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.adapter.FragmentAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.GeekVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.PromoteFragment
import com.mobile.ftfx_xatrjych.ui.fragment.SingleVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment
import com.mobile.ftfx_xatrjych.utils.DialogHelper
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.CustomItemView
import com.wy.ftfx_xatrjych.R
import com.yanzhenjie.permission.AndPermission

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_main.*

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

class MainActivity : BaseActivity() {
    /**
     * Created in initData and used there once, to fetch the dialog shown by showPopupWindow.
     */
    lateinit var repository: Repository
    /**
     * Index-aligned with the bottom tabs: page i of the pager is the fragment for nav i.
     */
    private lateinit var mFragments: MutableList<Fragment>
    private var dirPath: String? = null
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private var exitTime: Long = 0
    private lateinit var navigationController: NavigationController
    /**
     * Set in onStop; starting at 0 means the 15-second check in onResume passes on first launch.
     */
    private var splashTime: Long = 0
    /**
     * Set when a GeekVideoFragment page is selected, so that onResume selects that tab again once
     * and then clears the flag.
     */
    var isSelect = false;
    /**
     * Starts at the nav marked default_show; if several are marked, the last one wins, and if none
     * is, it stays 0. Page changes update it.
     */
    var selectedPosition = 0;
    override fun initLayout(): Int = R.layout.activity_main

    override fun initView() {


        immersionBar()
        // The granted and denied callbacks are empty, so the result of this storage request does
        // not change anything that follows.
        AndPermission.with(this)
            .runtime()
            .permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .onGranted {
            }
            .onDenied {
            }
            .start()
        requestPermission()
        // EventBus throws if a subscriber registers twice, so registration only happens when it is
        // not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // StrUtil.isNotBlank is false for null, empty or whitespace, so a missing ad map or a
        // missing "CP" key skips the ad.
        if (StrUtil.isNotBlank(App.ads?.get("CP"))) {

            App.instance.loadCpAd(App.ads?.get("CP"), this)
        }

        // A null or empty stored config builds no tabs and no fragments, so the pager stays
        // without an adapter.
        val oldVideocfg = JsonReaderUtils.getInstance().mapForKey("videocfg")
        if(oldVideocfg!=null&&oldVideocfg.size>0){
            // Serialising the generic map and parsing it again turns it into the typed config
            // through Gson's field-name mapping.
            var config: VideoConfigEntityV2 = gson.fromJson(gson.toJson(oldVideocfg), VideoConfigEntityV2::class.java)
            val builder: PageNavigationView.CustomBuilder = mBottomMenu.custom()
            mFragments = mutableListOf<Fragment>()
            if(config!=null&&config.navs!=null&&config.navs.size>0){
                // Tabs and fragments are appended in the same loop, so tab i always maps to
                // mFragments[i]. A nav whose page type matches no branch below gets an empty page,
                // so every later pairing holds.
                for (index in config.navs.indices){
                    if(config.navs[index].default_show){
                        selectedPosition=index
                    }
                    val mTab = CustomItemView(this@MainActivity)
                    mTab.title = config.navs[index].name
                    mTab.setPageType(config.navs[index].page.type)
                    mTab.pageId = config.navs[index].page.id.toString()
                    mTab.pageTitle = config.navs[index].name
                    mTab.titleSize = 10F
                    mTab.setTextCheckedColor(ContextCompat.getColor(mTab.context, R.color.color_ffffff))
                    mTab.textDefaultColor = ContextCompat.getColor(mTab.context, R.color.color_ffffff1)

                    // Icon names come from the nav id: id 3 uses mipmap "nz3" when unselected and
                    // "active3" when selected, and getResourceId falls back when either is
                    // missing.
                    mTab.defaultDrawable = resources.getDrawable(getResourceId("nz" + config.navs[index].id))

                    mTab.selectedDrawable = resources.getDrawable(getResourceId("active" + config.navs[index].id))

                    builder.addItem(mTab)

                    // The page type string picks the fragment class; most types pass the page id
                    // and the tab name as the page title.
                    when(mTab.pageType){
                        "vaas_page"->{
                            mFragments.add(GeekVideoFragment.onNewInstance(
                                mTab.pageId,
                                mTab.pageTitle))
                        }
                        "video_topic_page" -> {
                            mFragments.add(VideotopiclistFragment.onNewInstance(
                                mTab.pageId,
                                mTab.pageTitle))
                        }
                        "share_page" -> {
                            mFragments.add(PromoteFragment.onNewInstance())
                        }
                        "video_page" -> {
                            mFragments.add(SingleVideoFragment.onNewInstance(
                                mTab.pageId,
                                mTab.pageTitle))
                        }
                        "filter_page"-> {
                            mFragments.add(FilterFragment.onNewInstance(
                                mTab.pageId,
                                mTab.pageTitle))
                        }

                        "ucenter_page" -> {
                            mFragments.add(UserFragment.onNewInstance(mTab.pageId))
                        }

                        "duoyou_page"-> {
                            // This type uses the no-argument constructor, so the fragment gets no
                            // page id or title.
                            mFragments.add(GeekVideoFragment())
                        }

                        "video_top_page" ->{
                            mFragments.add(VideotopInFragment.onNewInstance(
                                mTab.pageId,
                                mTab.pageTitle))
                        }

                        "video_tab_page" -> {
                            mFragments.add(LongMovieFragment.onNewInstance(
                                mTab.pageId))
                        }
                        else -> mFragments.add(Fragment())
                    }
                }
                // Built only after every tab has been added; initFragment then binds this
                // controller to the pager.
                navigationController = builder.build()
                initFragment()
            }
        }
    }
    /**
     * Looks the name up among mipmap resources. getIdentifier returns 0 when no resource has that
     * name, and the lookup then retries with "close". If "close" is also missing, 0 is returned.
     */
    private fun getResourceId(imageName: String):Int{
      var context = getBaseContext()
       var id= resources.getIdentifier(imageName, "mipmap", context!!.packageName)
        if(id==0){
            id= resources.getIdentifier("close", "mipmap", context!!.packageName)
        }
        return  id
    }
    /**
     * statusBarDarkFont(false) keeps light status-bar icons and text.
     */
    fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }
    /**
     * The rationale callback always asks again. Only a permanent denial opens the app-settings
     * dialog, and an ordinary denial is just logged.
     */
    fun requestPermission() {
        PermissionUtils.permission(Manifest.permission_group.PHONE)
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                }
                override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                    Log.d("onDenied","onDenied: 权限被拒绝")
                    if (!permissionsDeniedForever.isEmpty()){
                        DialogHelper.showOpenAppSettingDialog(this@MainActivity)
                    }
                }
            })
            .request()
    }
    /**
     * "FULL" dialogs use a full-screen layout. Any other type gets 80% of the screen width and
     * wraps its height: on a 1080 px wide screen, 1080*0.80 gives 864 px.
     */
    fun showPopupWindow(dialog:DialogBean){
        // Kept as a nullable local so that the touch listener below can drop it after dismissing.
        var mPopupWindow:PopupWindow?=null
        var contentView: View
        if("FULL"== dialog?.dialog_type){
           contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1, null)
            mPopupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        }else{
            contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            mPopupWindow = PopupWindow(contentView,
                (ScreenUtils.getScreenWidth()*0.80).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }
        val tv_dialogtitle = contentView.findViewById<TextView>(R.id.tv_dialogtitle)
        //关闭按钮
        val iv_close = contentView.findViewById<ImageView>(com.kairui.discounts.meigui.R.id.iv_close)
        //取消
        val tv_cancle = contentView.findViewById<TextView>(R.id.tv_cancle)
        //确定
        val tv_finish = contentView.findViewById<TextView>(com.kairui.discounts.meigui.R.id.tv_finish)

        val wb_view = contentView.findViewById<MyWebView>(R.id.wb_view)
        val settings = wb_view.settings
        if("FULL"== dialog?.dialog_type){
            // The WebView height is capped at the app screen height for "FULL" dialogs, otherwise
            // at 60% of the screen: 2340 px gives 1404 px.
            wb_view.maxHeight = ScreenUtils.getAppScreenHeight()
        }else{
            wb_view.maxHeight = (ScreenUtils.getScreenHeight()*0.6).toInt()
        }
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // KITKAT is API 19, the level at which TEXT_AUTOSIZING became available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING;
        } else {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL;
        }

        wb_view.webViewClient = object  : WebViewClient() {

            // Each link tapped in the dialog is handed to an outside app through ACTION_VIEW with
            // the BROWSABLE category. Each branch below ends by returning true, so the WebView
            // itself never navigates away from the content.
            override fun shouldOverrideUrlLoading(view: WebView, url:String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no installed app takes this link's scheme: the dialog stays as it is
                }
                if (url.endsWith(".apk")) {
                    return true
                }else if (url.startsWith("tel:")) {
                    return true
                }else if (url.startsWith("mailto:")) {
                    return true
                }else if(url.startsWith("baidu")){

                }

                return true
            }
            // The popup is shown only once the HTML has finished loading, centred on the window's
            // decor view, so it never appears with an unrendered body.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                mPopupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
                //设置可触
                mPopupWindow!!.isFocusable = true
                mPopupWindow!!.isOutsideTouchable = true
            }
        }
        // With an empty title, the text from the layout stays in place.
        if(!TextUtils.isEmpty(dialog?.dialog_title)){
            tv_dialogtitle.text = dialog?.dialog_title

        }
        // The body is wrapped by getHtmlData and loaded with no base URL, so relative links in it
        // have nothing to resolve against.
        wb_view.loadDataWithBaseURL(null, getHtmlData(dialog.content), "text/html", "utf-8", null);
        // Undoes the half dimming applied before showing.
        iv_close.setOnClickListener {
            mPopupWindow!!.dismiss()
            backgroundAlpha(1f)

        }
         // With exactly one button, tv_finish carries its text and action, and the cancel view is
         // hidden.
         if(dialog.btns!=null&&dialog.btns.size==1){
             val btn = dialog.btns[0]
             tv_finish.text = btn.text
             tv_finish.setOnClickListener {
                 // CLOSE_DIALOG and IN_AD_JLSP dismiss the popup. QD and IN_AD_QPSP only show a
                 // toast. H5_IN opens WebActivity with an empty title and the button url, and
                 // H5_OUT opens the url in an outside app. Any other action does nothing.
                 when(btn.action){
                     "CLOSE_DIALOG"->{
                         mPopupWindow!!.dismiss()
                     }
                     "QD"->{
                         ToastUtils.showShort("暂无此功能,尽情期待")
                     }
                     "H5_IN"->{
                         AnkoInternals.internalStartActivity(
                                 this, WebActivity::class.java, arrayOf("title" to "" ,
                                 "url" to btn.url))
                     }
                     "IN_AD_JLSP"->{
                         mPopupWindow!!.dismiss()
                     }
                     "IN_AD_QPSP"->{
                        ToastUtils.showShort("暂无此功能,尽情期待")
                     }
                     "H5_OUT"->{
                         val intent = Intent(Intent.ACTION_VIEW)
                         val content_url = Uri.parse(btn.url)
                         intent.addCategory(Intent.CATEGORY_BROWSABLE)
                         intent.data = content_url
                         startActivity(intent)
                     }
                 }
             }
             tv_cancle.visibility= View.GONE
         }else if(dialog?.btns!=null&&dialog?.btns?.size==2){
             tv_cancle.visibility = View.GONE
             tv_finish.visibility = View.GONE
             var isContainsClose: Boolean = false
             for(btn in dialog.btns){
                 // A null button or one with an empty action is skipped and gets no view.
                 if(null==btn||TextUtils.isEmpty(btn.action)){

                 }else if(btn.action=="CLOSE_DIALOG"&&!isContainsClose){
                     isContainsClose=true
                     tv_cancle.text =btn.text
                     tv_cancle.visibility = View.VISIBLE

                 }else{
                     tv_finish.visibility = View.VISIBLE
                     tv_finish.text = btn.text
                     tv_finish.setOnClickListener {
                         when(btn.action){
                             "CLOSE_DIALOG"->{
                                 mPopupWindow!!.dismiss()
                             }
                             "QD"->{
                                 ToastUtils.showShort("暂无此功能,尽情期待")
                             }
                             "H5_IN"->{
                                 AnkoInternals.internalStartActivity(
                                         this, WebActivity::class.java, arrayOf("title" to "" ,
                                         "url" to btn.url))
                             }
                             "IN_AD_JLSP"->{
                                 mPopupWindow!!.dismiss()
                             }
                             "IN_AD_QPSP"->{
                                 ToastUtils.showShort("暂无此功能,尽情期待")
                             }
                             "H5_OUT"->{
                                 val intent = Intent(Intent.ACTION_VIEW)
                                 val content_url = Uri.parse(btn.url)
                                 intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                 intent.data = content_url
                                 startActivity(intent)
                             }
                         }
                     }
                 }
             }
         }
        // This handler is attached for every button count; it dismisses the popup and restores
        // full window alpha.
        tv_cancle.setOnClickListener {
            mPopupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        // Dims the activity window to half while the popup is up. The dismiss listener below
        // restores it whichever way the popup closes.
        backgroundAlpha(0.5f)
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isOutsideTouchable = true
       // Any touch on the dialog's root view dismisses the popup and drops the reference.
       // Returning false leaves the event unconsumed.
       contentView.setOnTouchListener(object :View.OnTouchListener{
           override fun onTouch(v: View?, event: MotionEvent?): Boolean {

               if (mPopupWindow!=null&&mPopupWindow!!.isShowing){
                   mPopupWindow!!.dismiss()
                   mPopupWindow=null
                   backgroundAlpha(1f);
               }
               return false;
           }

       })
        mPopupWindow!!.setOnDismissListener (object :PopupWindow.OnDismissListener{

            override fun onDismiss() {
                backgroundAlpha(1f);
            }

        })
    }

    /**
     * Changing alpha on the attributes object alone has no effect, so it is written back to the
     * window to apply.
     */
    fun backgroundAlpha(bgAlpha:Float){
        var lp = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }
    val hashLoadsMap= HashMap<String,channelBean>()
    val hashLoadsBannerMap= HashMap<String,adversModule>()
    var isError=true
    var isAds=true
    /**
     * Resets the daily watch counter, then wires the fragments, pager and bottom tabs together.
     */
    private fun initFragment() {
        // The day string holds the year too, so the same date a year later is another day.
        val format = SimpleDateFormat("yyyyMMdd")
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(currentTimeMillis)
        //判断起始时间是否为0，或是不是当天时间
        if (TextUtils.isEmpty(ACache.get(this).getAsString("watchIsDay"))) {
            ACache.get(this).put("watchIsDay", format.format(date))
            ACache.get(this).put("watchIsNumber", "0")
        } else {
            val time = ACache.get(this).getAsString("watchIsDay")
            val currentData = format.format(date)
            if (currentData != time) {
                ACache.get(this).put("watchIsDay", format.format(date))
                ACache.get(this).put("watchIsNumber", "0")
            }
        }
        viewPager.adapter = FragmentAdapter(supportFragmentManager, mFragments)
        // The limit equals the page count, so with 5 tabs every page stays alive once it has been
        // created.
        viewPager.offscreenPageLimit = mFragments.size
        navigationController.setupWithViewPager(viewPager)

        // Opens on the default_show tab chosen in initView.
        navigationController.setSelect(selectedPosition)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Records the position. A GeekVideoFragment page also raises isSelect for onResume.
            // Every page except a LongMovieFragment posts FinishLoadEvent to EventBus.
            override fun onPageSelected(position: Int) {
                if(mFragments[position] is GeekVideoFragment){
                    isSelect=true
                    selectedPosition=position
                }else{
                    selectedPosition=position
                }
                if(!(mFragments[position] is LongMovieFragment)){
                    EventBus.getDefault().post(FinishLoadEvent("finish"))
                }
            }

        })

    }
    /**
     * Property initialisers run when the activity is constructed, so gson is ready before initView
     * uses it even though it is declared below.
     */
    var gson = Gson()
    override fun initData() {
       repository = Repository()

        // A null response or null result shows nothing. Errors are only logged, so no dialog
        // appears.
        repository.dialog.compose(RxjavaHelper.applySchedulers())
                .subscribe(object : OtherObserver<BaseResp<DialogBean?>?>() {
                    override fun onSuccess(t: BaseResp<DialogBean?>?) {
                        if (t != null) {
                            var dialog = t.result
                            if (dialog != null) {
                                showPopupWindow(dialog)
                            }
                        }
                    }

                    override fun onFinish() {
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                    override fun onError(t: String?) {
                     Log.d("getBannerData",t.toString())

                    }

                })
    }
    override fun initSetting() {
    }

    override fun immersionBar() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so EventBus keeps no reference after
        // destruction.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val isForeground = false
        lateinit var MESSAGE_RECEIVED_ACTION: String
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_EXTRAS = "extras"
        const val FLOAT_REQUEST_CODE = 0x3
    }

    /**
     * Adds a viewport meta tag and caps images at 100% width, so wide images shrink to the
     * WebView. Kotlin string concatenation turns a null body into the text "null".
     */
    private fun getHtmlData(bodyHTML: String?): String? {
        val head =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        val end = "</body></html>"
        return head + bodyHTML + end
    }

    /**
     * Only ACTION_DOWN of back is consumed. Example: with exitTime 0, a press at 10000 ms shows
     * the toast and stores 10000; a press at 11500 ms is 1500 ms later, not over 2000, so the
     * activity finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.showShort("再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * EventBus's default thread mode delivers on the posting thread, and the index is used
     * directly as the pager page.
     */
    @Subscribe
    fun onChangeFragmentEvent(event: ChangeFragmentEvent) {
        viewPager.currentItem = event.index
    }

    override fun onResume() {
        super.onResume()

        // Re-applies the tab recorded when a GeekVideoFragment page was selected, then clears the
        // request so it happens once.
        if(isSelect){
            navigationController.setSelect(selectedPosition)
            isSelect=false
        }
        // The ad is requested only when the foreground flag is false, more than 15000 ms have
        // passed since onStop, and a "QPSP" ad id is set. Stopping at 100000 ms and resuming at
        // 120000 ms gives 20000 ms, so the ad is requested.
        if (!isCurrentRunningForeground()) {
            if(System.currentTimeMillis()-splashTime>15_000){
                if(StrUtil.isNotBlank(App.ads?.get("QPSP"))){
                    // Raising the flag first keeps later resumes from requesting again until it is
                    // reset.
                    setCurrentRunningForeground(true)
                    // The inner condition repeats the outer check, so the "QPSP" value is what
                    // gets passed here.
                    App.instance.requestCpAd(if(StrUtil.isNotBlank(App.ads?.get("QPSP")))App.ads?.get("QPSP") else "", this)
                }

            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onStop() {
        super.onStop()
        // This timestamp is the start of the 15-second window that onResume measures.
        splashTime=System.currentTimeMillis()

    }
}
