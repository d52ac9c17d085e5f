package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.idlestar.ratingstar.RatingStarView
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    fun getCurrentPosition() {

    }

    override fun initPresenter() = VideoDetailPresenter()

    private var duration = 0L
    private var videoName: String? = null
    private var videoUrl: String? = null
    private var videoId = 0L
    private var videoType: String? = null
    private lateinit var relateAdapter: SearchAdapter
    private val relatedVideos = ArrayList<IndexItemBean.VideoBean>()
    private lateinit var adsAdapter: GridImgAdapter
    private val adsImages = ArrayList<IndexItemBean.ImagesBean>()
    private lateinit var bestAdapter: HomeHeadAdapter
    private val bestFilms = ArrayList<HomeHeadBean>()
    private var playPosition = 0L
    private var copyright = false
    private var setting = false
    private var mLoadQtp = false
    private lateinit var rvLike: IndexItemRecyclerView
    private lateinit var rvAds: IndexItemRecyclerView
    private lateinit var rvFilm: IndexItemRecyclerView
    lateinit var recyclerViewHeader: View
    private val danmaKuMap = LinkedHashMap<String, String>()

    private lateinit var controller : CustomController


    private val videoDetailItemDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            private val mItemOffset = 12.dp2px(this@VideoDisplayActivity)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect[0, 0, mItemOffset] = mItemOffset
            }
        }
    }


    private val jsonPalyUrls = LinkedHashMap<String, List<MovieRoadBean>>()
    private var playRoadPosition: Int = 0
    private var playExpansionVOS = ArrayList<Expansion>()
    private val expansionAdapter by lazy {
        ExpansionAdapter(this, { expansion ->
            try {
                jsonPalyUrls["jsonPalyUrls"]?.let {
                    videoResultPlay.setUpLazy(
                        if (playRoadPosition == -1) {
                            it[0].moviePlayUrl!!
                        } else it[playRoadPosition].moviePlayUrl, true, null, null, expansion.title
                    )
                }
                controller.setTitle(jsonPlayUrls?.get(playRoadPosition)!![expansion.pos].name!!)
                textView.setText(jsonPlayUrls?.get(playRoadPosition)!![expansion.pos].name!!)
                videoUrl = jsonPlayUrls!![playRoadPosition][expansion.pos].url
                videoResultPlay.startPlayLogic()
                videoResultPlay.seekOnStart = 0L
                videoResultPlay.isOpenPreView = false
            } catch (e: Exception) {

            }
        }, { expansion ->
            null
        }, { expansion ->
            copyToClipBoard(expansion.code!!)
            "复制成功"
        })
    }


    private val relateAdapterDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            private val mItemOffset = 8.dp2px(this@VideoDisplayActivity)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                var position = parent.getChildAdapterPosition(view)
                var column = position % 3
                if (position < 3) {
                    outRect[0, 0, 0] = 0
                } else {
                    outRect[0, mItemOffset, 0] = mItemOffset
                    position -= 1
                }


                if (column != 0) {
                    outRect[0, mItemOffset, mItemOffset] = mItemOffset
                }
            }
        }
    }

    fun showPopupWindow(items : SettingMdule.CustomerBean) {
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
        if (Build.VERSION.SDK_INT >= 19) {
            wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        wb_view.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                startActivity(intent)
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
        val title = items.content
        wb_view.loadDataWithBaseURL(null, getHtmlData(title), "text/html", "utf-8", null)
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
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    private fun copyRight(){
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

    private fun parseRelatedVideos(result: NullableResult<RelatedVideosResult>, items: MutableList<IndexItemBean>) {
        if (items == null || result == null) {
            return
        }
        result.data?.apply {
            if (list.isNotEmpty()) {
                items[7].data.addAll(list)
            }

            items.find { item ->
                if (item.itemType == "React_Images") {
                    item.data.apply {
                        forEachIndexed { index, it ->
                            if (index>=images.size) return@find false
                            if (j == 0){
                                (it as IndexItemBean.ImagesBean).image =  images?.get(index)?.image
                                (it as IndexItemBean.ImagesBean).url =  images?.get(index)?.url
                                return@find false
                            }
                            (it as IndexItemBean.ImagesBean).image =  images?.get(index+j)?.image
                            (it as IndexItemBean.ImagesBean).url =  images?.get(index+j)?.url
                        }
                    }
                    true
                } else false
            }

        }
    }
    fun isGjs(){

    }

    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }


    override fun initLayout() = R.layout.activity_video_display
    companion object

}
