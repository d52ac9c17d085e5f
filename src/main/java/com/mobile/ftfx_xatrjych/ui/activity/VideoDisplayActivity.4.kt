package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import cn.hutool.core.util.StrUtil
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dueeeke.videoplayer.player.VideoView
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R

import java.net.URLDecoder

import org.jetbrains.anko.startActivity

/**
 * Detail screen for one video: tag, actor and type lists in the list header, inline playback, and
 * casting to a TV via the Lelink SDK.
 */
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {
    companion object

    lateinit var actorAdapter: VideoTagV1Adapter
    lateinit var extTypeAdapter: VideoTagAdapter
    lateinit var recyclerViewHeader: View
    lateinit var videoTagAdapter: VideoTagAdapter

    private var videoId: Long = 0

    private var projectionScreenTvView: ProjectionScreenTvView? = null

    private var lelinkServiceInfo: LelinkServiceInfo? = null

    private var mCurrentUrl = ""

//初始化详情，演员，标签视图
    private fun initDetailTagRecycler() {
        videoTagAdapter = VideoTagAdapter(R.layout.item_video_tag_layout).apply {
        }
        recyclerViewHeader.findViewById<RecyclerView>(R.id.rvVideoDetailTag).run {
            // Tags flow and wrap across lines, with a 3 dp gap between items.
            addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(3f)))
            layoutManager = FlowLayoutManager()
            adapter = videoTagAdapter
        }

        videoTagAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                // Any exception from the click handler, such as a stale position after the data
                // changes, is swallowed so a click never crashes the screen.
                var tag : String = videoTagAdapter.data[position]
                // Empty tags are ignored; the tag is passed to MoreVideoActivity as its title.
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
                var tag : actorInfos = actorAdapter.data[position]
                startActivity<MoreVideoActivity>("TITLE_NAME" to tag.name)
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

    private var isVideoTv = false

    override fun initData() {
        try {
            if(TextUtils.isEmpty(intent.getStringExtra("download_url"))){
                // The local player is only started directly when getVideoDetail returns false and
                // a "play_url" extra is present; when a "download_url" extra is set, nothing is
                // loaded here.
                if(!mPresenter.getVideoDetail(videoId.toString())){
                    if(intent.getStringExtra("play_url") != null){
                        findViewById<VideoView>(R.id.mVideoView).setUrl(getUrl())
                        findViewById<VideoView>(R.id.mVideoView).start()
                    }
                }
            }
        }catch (e:Exception){
        }
    }

    fun getJx(){
        mPresenter.getJx()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result for request 200 with result code 100 starts casting, and data is then
        // assumed non-null because it must carry the chosen "lelinkServiceInfo".
        if (requestCode == 200 && resultCode == 100) {
            isVideoTv = true
            lelinkServiceInfo = data!!.getParcelableExtra("lelinkServiceInfo") as LelinkServiceInfo?
//            设置电视播放类型
            val lelinkPlayerInfo = LelinkPlayerInfo()
            //设置播放url
            lelinkPlayerInfo.url = mCurrentUrl
            //设置播放类型
            lelinkPlayerInfo.type = 102
            // projectionScreenTvView must have been created before this result arrives, or the !!
            // throws.
            projectionScreenTvView!!.visibility = View.VISIBLE
            projectionScreenTvView!!.setPlayerListener(lelinkServiceInfo)
            if(findViewById<VideoView>(R.id.mVideoView)!=null){
                // VideoView reports its position in milliseconds and the cast start position is in
                // seconds, so 83500 ms becomes 83.
                lelinkPlayerInfo.startPosition = (findViewById<VideoView>(R.id.mVideoView).currentPosition/1000).toInt()
                // The local player is paused so the phone and the TV do not play at the same time.
                findViewById<VideoView>(R.id.mVideoView).pause()
            }
            LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)
        }
    }
    private var canLoadJlsp = true
    /**
     * 初始化headerId
     */
    private fun initRecyclerViewHeaderId(headerView: View) {
        val treeObserver = headerView.findViewById<FrameLayout>(R.id.express_ad_container).viewTreeObserver
        treeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
//                广告容器的宽度
                        val width = headerView.findViewById<FrameLayout>(R.id.express_ad_container).width
                        val params = headerView.findViewById<FrameLayout>(R.id.express_ad_container).layoutParams
                        Log.i("width", "" + width)
                        // The listener removes itself on the first layout pass so the ad is sized
                        // and loaded only once.
                        headerView.findViewById<FrameLayout>(R.id.express_ad_container).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The banner ad is loaded only when the "BANNER_2" entry in App.ads is not
                        // blank.
                        if(StrUtil.isNotBlank(App.ads?.get("BANNER_2"))){
                            // The ad container is given a 16:9 height from its measured width,
                            // e.g. a width of 1080 px gives a height of 607 px after integer
                            // division.
                            params.height =  width * 9 / 16
                            val height = params.height
                            headerView.findViewById<FrameLayout>(R.id.express_ad_container).layoutParams = params
                            App.instance.loadTempAd(App.ads?.get("BANNER_2"), width, height, this@VideoDisplayActivity.findViewById(R.id.express_ad_container),this@VideoDisplayActivity,
                                    headerView.findViewById<FrameLayout>(R.id.express_ad_container).layoutParams)
                        }
            }

        })

        val viewText =  Utils.getTextResoure("vd_adv_text")
        val textResoure = Utils.getTextResoure("vd_info_date")
        val textResoure2 = Utils.getTextResoure("vd_info_number")
        val textResoure3 = Utils.getTextResoure("vd_info_actor")
        val textResoure4 = Utils.getTextResoure("vd_info_type")
        val textResoure5 = Utils.getTextResoure("vd_guess_title")
        val imgUrlFormat = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img_url"), "utf-8")
        var imgFormat: String = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img"), "utf-8")
        // The decoded format string is filled with the screen width and/or height depending on
        // which names it mentions; with neither, loadAdv holds Unit rather than a string.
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
        headerView.findViewById<TextView>(R.id.tvActorNameTitle).setText(textResoure3)
        headerView.findViewById<TextView>(R.id.tvPublishTimeTitle).setText(textResoure)
        headerView.findViewById<TextView>(R.id.tvVideoNoTitle).setText(textResoure2)
        headerView.findViewById<TextView>(R.id.tvVideoTypeTitle).setText(textResoure4)
        headerView.findViewById<TextView>(R.id.tvGuessYouLike).setText(textResoure5)

        //评分
        recyclerViewHeader.findViewById<TextView>(R.id.tv_scoreall).onClick {
            showViewRating()
        }

        recyclerViewHeader.findViewById<ImageView>(R.id.showjlspImg).onClick {
            //极路视频
            if(StrUtil.isNotBlank(App.ads?.get("JLSP")) && canLoadJlsp){
                loadJLSPAd(App.ads?.get("JLSP"),false)
            }
        }
        cbLike.onClick {
            // The box has already toggled when the click runs, so checked means the user just
            // added the video to favourites.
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
        btndown.onClick(DownloadClick(this))

        btnChangeYouLike.onClick {//另一批
            getYouLikeVideos()
        }
    }

}
