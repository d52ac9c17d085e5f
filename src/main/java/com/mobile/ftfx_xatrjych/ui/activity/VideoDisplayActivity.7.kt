package com.mobile.ftfx_xatrjych.ui.activity

import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.util.StrUtil
import com.androidnetworking.AndroidNetworking
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesSavePhotoDialog
import com.mobile.ftfx_xatrjych.utils.ScreenUtil
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.wy.ftfx_xatrjych.R
import io.objectbox.Box
import io.objectbox.kotlin.query
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(),
    VideoDetailView {

    companion object

    //数据库
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>

    //弹窗
    var dialogs: EpisodesChooseDialog? = null


    //拓展类型
    lateinit var extTypeAdapter: VideoTagAdapter

    //关联标签
    lateinit var videoTagAdapter: VideoTagAdapter

    //演员
    lateinit var actorAdapter: VideoTagV1Adapter

    // 集数
    lateinit var episodesItemAdapter: EpisodesItemAdapter

    var selectPosition = 0

    //剧集线路
    lateinit var videoTabsAdapter: VideoTabsAdapter

    private var playersSelect: List<Player> = emptyList()

    var isLebo = false
    private var vipVideo = false
    private var not_try = false
    private var try_time = 0
    private var copyright = false
    private var onWatchNumber = false
    var isVipLine = false

    private var resultVideoDetailBean: VideoDetailBean? = null

    // 影片ID
    private var videoId: Long = 0

    // 影片标签
    private var tag = ""
    private var type_id = ""
    private var videoTitle = ""
    private var score = ""
    private var videoPickName = ""
    private var videoExeType = ""
    private var videoActor = ""
    private var videoDetail = ""
    private var videoCover = ""

    private var elipseString: SpannableString? = null
    private var notElipseString:SpannableString? = null

    private var onJLSPV1 = true
    private var qtpFlag = false

    // 标题栏
    lateinit var titleView: TitleView

    // 播放地址
    var mCurrentUrl = ""

    // 当前播放到第几集
    private var mCurrEpisodes = 1

    // 当前选中的剧集下标
    private var mCurrEpisodesSelect = 1

    // 当前播放数据
    var mCurrentSourceData = VideoData()

    // 当前线路的所有剧集
    var mSourceData = mutableListOf<VideoData>()

    lateinit var recyclerViewHeader: View

    private var videoIntroduce = ""

    // 控制器
    private lateinit var controller: CustomController

    // 按广告位缓存的广告数据
    private val hashLoadsBannerMap: HashMap<String, adversModule> = hashMapOf()
    private val filters: MutableList<GetVideoDTO.Filter> = mutableListOf()
    var pName = ""
    var players: MutableList<VideoData> = mutableListOf()

    // 根据详情数据填充头部、标签、线路和剧集，并开始播放或恢复观看记录
    private fun initVideoDetail(result: VideoDetailBean?) {
        findViewById<LinearLayout>(R.id.btnShare).onClick {
            EpisodesSavePhotoDialog(this@VideoDisplayActivity,result!!).show()

        }

        if (result!!.copyright!=0){
            copyright = true
        }else{
            copyright = false
            findViewById<LinearLayout>(R.id.copyrightView).visibility = View.GONE
            controller.copyrightView!!.visibility = View.GONE
        }

        // A video already marked VIP only re-reads points when not_try is set; otherwise the VIP
        // state set earlier is kept. A non-VIP video takes points from the result and, when trial
        // is allowed and try_time is positive, shows the trial length in minutes.
        if (vipVideo){
            if (not_try){
                vipVideo = result?.points
            }
        }else{
            vipVideo = result?.points
            if (vipVideo && !not_try){
                if (try_time>0){
                    ToastUtils.showShort("当前视频试看"+try_time+"分钟")
                }
            }
        }
        resultVideoDetailBean = result
        mSourceData.clear()
        videoTitle = result?.title
        titleView.setTitle(result?.title)
        score = result?.score.toString()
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
        // Line breaks and spaces are stripped before measuring, so the collapsed text and the full
        // text both use this compacted string, not the raw blurb.
        videoIntroduce=videoIntroduce.replace("\n", "").replace(" ", "")
        try {
            // Measures the introduction at screen width minus 28dp to find where the first line
            // ends. For example, on a 1080px screen with 28dp at 3x density, textWidth is 1080 -
            // 84 = 996px.
            val staticLayout =
                StaticLayout(videoIntroduce, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            if (staticLayout.lineCount > 1) {
                notElipseString = SpannableString(videoIntroduce.toString())
                // getLineStart(1) is the index of the first character on line two. One is
                // subtracted, and the substring below drops two more to leave room for "...". If
                // line two starts at index 20, end is 19 and the first 17 characters are kept
                // before the dots.
                val end = (staticLayout.getLineStart(1) - 1).toInt()
                val first_line = videoIntroduce.substring(0, end - 2).toString() + "..."
                elipseString = SpannableString(first_line)
                val view = recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce)
                view.setBackgroundResource(R.mipmap.iv_zhankai)
                tv.text = elipseString
                // The text label and the arrow icon share the same toggle. Here isSelected means
                // "currently collapsed": a tap on a collapsed view expands it and clears the flag.
                recyclerViewHeader.findViewById<TextView>(R.id.tv_produce).setOnClickListener(View.OnClickListener {
                    if (tv.isSelected) {
                        view.setBackgroundResource(R.mipmap.iv_shouqi)
                        tv.text = notElipseString
                        tv.isSelected = false
                    } else {
                        view.setBackgroundResource(R.mipmap.iv_zhankai)
                        tv.text = elipseString
                        tv.isSelected = true
                    }
                })
                view.setOnClickListener(View.OnClickListener {
                    if (tv.isSelected) {
                        view.setBackgroundResource(R.mipmap.iv_shouqi)
                        tv.text = notElipseString
                        tv.isSelected = false
                    } else {
                        view.setBackgroundResource(R.mipmap.iv_zhankai)
                        tv.text = elipseString
                        tv.isSelected = true
                    }
                })
                // Starts in the collapsed state to match elipseString shown above. Without this
                // the first tap would collapse text that is already collapsed.
                tv.isSelected = true
            }
        } catch (e: Exception) {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = videoIntroduce
        }
        recyclerViewHeader.findViewById<TextView>(R.id.director).text =
            StringUtil.listToString(result?.director, " ")
        var director = recyclerViewHeader.findViewById<TextView>(R.id.director)
        // listToString of an empty or missing director list gives an empty string, so the whole
        // director row is hidden.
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


        // Each chip row is hidden when its list is missing, empty, or starts with an empty string,
        // which is treated as "no values".
        if (result!!.tags!=null && result?.tags!!.size>0){
            videoTagAdapter.setNewData(result?.tags)
            if ( result?.tags.get(0).equals("")){
                findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.linear_tag).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
        }

        if (result!!.ext_types!=null && result?.ext_types!!.size>0){
            extTypeAdapter.setNewData(result?.ext_types)
            if ( result?.ext_types.get(0).equals("")){
                findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.liner_types).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
        }

        if (result!!.actor_infos!=null && result?.actor_infos!!.size>0){
            actorAdapter.setNewData(result?.actor_infos)
            // Visibility of the actor row is decided by the first director entry, not by
            // actor_infos.
            if ( result?.director.get(0).equals("")){
                findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
        }

        
        // Everything from here on, including episode lists, playback and history restore, runs
        // only when the detail has at least one line.
        if (result!!.players!=null && result?.players!!.size>0){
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
            // The line tabs adapter gets only the lines that getNotIgnorePlayer keeps, while
            // playersSelect below holds the full list. A tab position can therefore differ from an
            // index into result.players.
            videoTabsAdapter = VideoTabsAdapter(
                R.layout.item_tabs_video,
                getNotIgnorePlayer(result?.players)
            )
            // playSelectSource(0, true) runs before the tab adapter is attached and before the
            // episode adapter gets its data. The players list cleared above is expected to be
            // filled by this call for line 0.
            playSelectSource(0,true)

            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).adapter = videoTabsAdapter
            videoTabsAdapter.setOnItemClickListener { adapter, view, position ->
                playSelectSource(position,false)
            }
            playersSelect = result?.players!!

            // selectPosition was reset to 0 above, so this checks that line 0 has episode data.
            if (result?.players != null && result?.players!!.get(selectPosition).datas!=null) {
                // The adapter is given the same players list object, so later players.clear/addAll
                // calls change the adapter's backing data directly.
                episodesItemAdapter!!.setNewData(players)
                if (episodesItemAdapter.data.size>0){
                    episodesItemAdapter!!.data.get(0).isSelect = true
                    episodesItemAdapter!!.setOnItemClickListener { adapter, view, i ->
                        try {
                            // A QPSP ad is loaded on every episode tap when one is set up.
                            // Requests tagged "tags" are cancelled first, before the episode
                            // switches.
                            if (StrUtil.isNotBlank(App.ads?.get("QPSP"))){
                                App.instance.loadCpAd(App.ads?.get("QPSP"),this)
                            }
                            AndroidNetworking.cancel("tags")
                            // This only rejects i greater than size. When i equals size, the index
                            // below throws, and the empty catch swallows it.
                            if (i > episodesItemAdapter!!.data.size) {
                                return@setOnItemClickListener
                            }
                            dialogs?.dismiss()
                            // flagV1 marks that another line's episodes were being browsed, held
                            // in playersv1 and selectPositionv1. On the first tap in that mode the
                            // browsed line is committed as the current one before the tapped
                            // episode is played.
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
                                // mCurrEpisodes is 1-based, for display and history, while
                                // mCurrEpisodesSelect is the 0-based adapter index.
                                mCurrEpisodes = i + 1
                                mCurrEpisodesSelect = i
                                videoPickName = items.text
                                findViewById<TextView>(R.id.tv_titlev1).text =
                                    videoTitle + " " + items.text
                                AndroidNetworking.cancel(mCurrentUrl)
                                mCurrentUrl = items.play_url
                                getPlayUrl(true,false)

                                onWatchNumber = true

                                pName = result?.players!!.get(selectPosition).name

                            }else{
                                val items = episodesItemAdapter!!.data[i]

                                // Tapping the episode that is already selected does nothing, so
                                // the current stream is not restarted.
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
                                // A manual switch clears qtpFlag, so the next playback can show
                                // the pre-roll path again.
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
                cbfavorite.setChecked(false)
                //封面
                videoCover = result?.pic.toString()

                recyclerViewHeader.findViewById<TextView>(R.id.tvActorName).text =
                    "${result?.actors.toString()}"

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

                // Playback setup runs only when the selected line has a non-empty URL at
                // selectPosition. Otherwise no state listener is attached and nothing starts.
                if (players.size > 0 && players[selectPosition].play_url.isNotEmpty()) {
                    mCurrentSourceData = players[selectPosition]
                    mSourceData.clear()
                    mSourceData.addAll(players)
                    // Both branches set the same URL, so the VIP line flag does not change the
                    // address here.
                    if (isVipLine) {
                        mCurrentUrl = mCurrentSourceData.play_url
                    } else {
                        mCurrentUrl = mCurrentSourceData.play_url
                    }
                    val mStateChangeListener: VideoView.OnStateChangeListener =
                        object : VideoView.SimpleOnStateChangeListener() {
                            override fun onPlayerStateChanged(playerState: Int) {

                                Log.e("onPlayerStateChanged", playerState.toString())
                            }

                            override fun onPlayStateChanged(playState: Int) {
                                Log.e("onPlayStateChanged", playState.toString())
                                when (playState) {
                                    VideoView.STATE_PLAYBACK_COMPLETED -> {

                                        //播放器的播放状态
                                        //播放结束做相应逻辑处理
                                        if (mCurrEpisodes >= players.size) {
                                            // 已播放到最后一集，不再自动切换
                                        } else {

                                            Log.e("tagafafaf", "执行");

                                            // While another line is being browsed and it differs
                                            // from the playing one, auto-advance reads from
                                            // players without touching the adapter selection, so
                                            // the browsed list's highlight stays as it is.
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



                                                // Scrolls to the 0-based index of the new episode
                                                // before mCurrEpisodes moves to its 1-based number.
                                                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(mCurrEpisodes)

                                                mCurrEpisodes += 1
                                                mCurrentUrl = items.play_url
                                                findViewById<TextView>(R.id.tv_titlev1).text =
                                                    videoTitle + " " + items.text
                                                videoPickName = items.text
                                                onWatchNumber = true

                                                // getCurrentPosition is expected to refresh
                                                // videoData and videoNumber. The pre-roll is skipped
                                                // (qtpFlag true) unless videoData is not in the
                                                // future and videoNumber is under 3.
                                                getCurrentPosition()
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

                                        if ( findViewById<LinearLayout>(R.id.linear_time).visibility == View.VISIBLE){
                                            findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE

                                        }
                                    }
                                }
                            }
                        }
                    // A listener is added on each call with line data, so loading details again
                    // adds another listener next to earlier ones.
                    findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(mStateChangeListener)
                    // Reached with an explicit position extra: the episode is found by matching
                    // play_url. If no match is found, position ends at players.size - 1, which is
                    // the entry that gets selected.
                    if (intent.getIntExtra("position",-1)!=-1){

                        mCurrentUrl = intent.getStringExtra("play_url")
                        var selectposion = 0


                        var isContainer = false
                        var position = -1
                        for (items in players) {
                            position += 1

                            if (items.play_url == mCurrentUrl) {
                                selectposion = position
                                isContainer = true
                                break
                            }
                        }

                        for (items in episodesItemAdapter!!.data) {
                            items.isSelect = false
                        }
                        episodesItemAdapter!!.data[position].isSelect = true

                        episodesItemAdapter!!.notifyDataSetChanged()
                        if (isContainer){
                            episodesItemAdapter!!.data[selectposion].isSelect = true

                        }else{
                            // This expression only reads isSelect and assigns nothing, so on a
                            // miss only the last-item selection above stays.
                            episodesItemAdapter!!.data[intent.getIntExtra("position",-1)].isSelect
                        }
                        // The position extra is stored as-is in mCurrEpisodes. Auto-advance treats
                        // it as 1-based, so it moves to index position.
                        mCurrEpisodes = intent.getIntExtra("position",-1)
                        findViewById<VideoView>(R.id.mVideoView).release()
                        findViewById<VideoView>(R.id.mVideoView).setUrl(getUrl())
                        findViewById<VideoView>(R.id.mVideoView).start()
                    }else{
                        // History is looked up by videoId, and only the first matching record is
                        // used.
                        val queryBuilder = videoHistoryBox.query {
                            equal(VideoHistoryEntity_.videoId, videoId)
                        }
                        val entity = queryBuilder.findFirst()

                        // A play_url extra without a position starts that URL directly and ignores
                        // saved history.
                        if (intent.getStringExtra("play_url")!=null){
                            findViewById<VideoView>(R.id.mVideoView).setUrl(getUrl())
                            findViewById<VideoView>(R.id.mVideoView).start()
                        }else if (entity != null) {
                            // Checks that the stored id matches the loaded detail before
                            // restoring. entity.episodes is 1-based, so it is reduced by one for
                            // every adapter index.
                            if (entity.videoId?.toInt()==result?.id){
                                val data = episodesItemAdapter!!.data
                                for (data in data) {
                                    data.isSelect = false
                                }
                                episodesItemAdapter!!.data[entity.episodes-1].isSelect = true

                                episodesItemAdapter!!.notifyDataSetChanged()

                                // The saved URL is replaced with the current URL of that episode,
                                // so a stale address in history is not played.
                                entity.videoUrl = episodesItemAdapter.data[entity.episodes-1].play_url
                                findViewById<TextView>(R.id.tv_titlev1).text = videoTitle + " "+episodesItemAdapter.data[entity.episodes-1].text

                                videoPickName = episodesItemAdapter.data[entity.episodes-1].text

                                mCurrEpisodes = entity.episodes

                                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(mCurrEpisodes-1)

                                // A saved duration of zero means no resume: the time banner stays
                                // hidden and playback starts from the beginning.
                                if (entity.historyDuration!=0L){

                                    findViewById<LinearLayout>(R.id.linear_time).visibility = View.VISIBLE

                                    findViewById<TextView>(R.id.tv_time).text = transToString(entity.historyDuration)

                                    findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(entity.historyDuration)
                                }

                                mCurrentUrl = entity.videoUrl

                                // When a QTP ad slot (SDK4QTP or SDK5QTP) is cached, onJLSPV1 is
                                // false and qtpFlag is not set, the ad path runs through loadQts
                                // instead of starting playback directly through setTimeLinear.
                                if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1
                                    && !qtpFlag
                                ) {
                                    loadQts(false)
                                } else {
                                    setTimeLinear(entity)
                                }
                            }

                        }else{

                            // With no intent URL and no history, the first episode of the selected
                            // line, already in mCurrentSourceData, is titled and played.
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

}
