package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.events.ClickShareEvent
import com.mobile.ftfx_xatrjych.data.events.CollectVideoEvent
import com.mobile.ftfx_xatrjych.data.events.PaySuccessEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectVideoEvent
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.wy.ftfx_xatrjych.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private var selectPosition = 0


    private var skip = 0

    private var rows = 10

    lateinit var recyclerViewHeader: View

    lateinit var mAdapter: MovieV1Adapter

    lateinit var videoTabsAdapter: VideoTabsAdapter


    lateinit var episodesItemAdapter: EpisodesItemAdapter
    lateinit var titleView: TitleView
    private lateinit var adControlView: AdControlView
    private lateinit var customVodControlView: CustomVodControlView

    private val hashLoadsMap = HashMap<String, channelBean>()
    private val hashLoadsBannerMap = HashMap<String, adversModule>()
    private var tag = ""
    private var type_id = ""
    private var videoId = 0L


    var mCurrentUrl = ""

    private var mCurrEpisodes = 1
    private var mCurrEpisodesSelect = 1
    private var pName = ""
    private var videoTitle = ""
    private var videoPickName = ""


    private var players: MutableList<VideoData> = mutableListOf()


    /**
     * Rebuilds the episode list from the source tab at position. Any exception in here is
     * swallowed, so a failure leaves the screen partly updated.
     */
    private fun playSelectSource(position: Int, isFlag: Boolean = false) {
        players.clear()
        val item = videoTabsAdapter.getItem(position)
        videoTabsAdapter.setSelectPostion(position)
        try {
            pName = item!!.name
            selectPosition = position
            // Each entry is round-tripped through JSON to turn it into a VideoData. Entries that
            // fail to convert are skipped without notice.
            for (data in item!!.datas) {

                try {
                    val gson = Gson()
                    val json = gson.toJson(data)
                    val _Data: VideoData =
                        gson.fromJson(json, VideoData::class.java)
                    players.add(_Data)

                } catch (e: Exception) {

                }

            }
            // Flags on the old data are cleared before it is replaced, because the same objects
            // may be reused by a later list.
            episodesItemAdapter.data.forEach {
                it.select = false
            }
            episodesItemAdapter.setNewData(players)
            // An empty source leaves the episode list empty with nothing selected and nothing
            // fetched.
            if (players.size == 0) {
                return
            }
            // mCurrEpisodes is 1-based. An episode number beyond the new source's list falls back
            // to the first episode, so switching sources keeps the same episode only when the new
            // source has that many.
            if (mCurrEpisodes > 0 && mCurrEpisodes > players.size) {
                mCurrEpisodes = 1
            }
            var curr: VideoData
            // A value of 0 or less takes the else branch and indexes mCurrEpisodes directly, so 0
            // selects the first item.
            if (mCurrEpisodes > 0) {
                curr = episodesItemAdapter.data[mCurrEpisodes - 1]
                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes)
                    .scrollToPosition(mCurrEpisodes - 1)
            } else {
                curr = episodesItemAdapter.data[mCurrEpisodes]
                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(0)
            }
            episodesItemAdapter.data.forEach {
                it.select = false
            }
            curr.select = true
            episodesItemAdapter.notifyDataSetChanged()
            mCurrEpisodesSelect = mCurrEpisodes
            // Requests are tagged with the play URL. The request for the previous URL is cancelled
            // before mCurrentUrl is overwritten, because afterwards its tag can no longer be
            // reached.
            AndroidNetworking.cancel(mCurrentUrl)
            mCurrentUrl = curr.play_url
            findViewById<TextView>(R.id.tv_titlev1).text = videoTitle + " " + curr.text
            titleView.setTitle(videoTitle + " " + curr.text)
            videoPickName = curr.text
            // With isFlag set, only the list, selection and titles are updated, and no play URL is
            // fetched.
            if (!isFlag) {
                getPlayUrl(true, false)
            }

        } catch (e: Exception) {
        }

    }

    /**
     * ignore_players holds a JSON array of player keys to hide. When it is empty or missing, every
     * player is kept in its original order.
     */
    private fun getNotIgnorePlayer(players: List<Player>): List<Player> {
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

    /**
     * True only when the player's key is listed in the st_players JSON array. When that setting is
     * empty, the answer is false.
     */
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
        // The play_url extra must be present. Both branches return it unchanged, and an http(s)
        // URL is also passed to M3U8Downloader.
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
        val body: MutableMap<String, Any> = mutableMapOf<String, Any>()
        body["type_id"] = type_id
        body["start"] = skip
        body["num"] = rows

        // One row is held back for the ad cell that onGetVideosResult inserts, so 10 rows request
        // 9.
        if (hashLoadsBannerMap.get("SDK4VLIST_S") != null || hashLoadsBannerMap.get("SDK4VLIST_H") != null) {
            body["num"] = rows - 1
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
        // The first tab starts in the highlight color. The rest use the soft text color.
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
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.VISIBLE
            // gridWidth is the item height derived from the column width and aspect ratio. A
            // gridHang of 0 counts as one column, and a ratio of 0 counts as 2. Example: 1080 px
            // with 3 columns and ratio 1.5 gives 1080 / 3 / 1.5 = 240.
            val screenWidth = PlayerUtils.getScreenWidth(this, false)
            val gridWidth =
                screenWidth / (if (mAdapter.gridHang == 0) 1 else mAdapter.gridHang) / (if (mAdapter.mRatio == 0f) 2f else mAdapter.mRatio)
            // Choose the horizontal or vertical ad slot from the item's aspect, inserted at the end of the first row
            if (screenWidth / (if (mAdapter.gridHang == 0) 1 else mAdapter.gridHang) / gridWidth.toInt() > 1) {
                // Continuing the example, 360 / 240 = 1, which is not > 1, so the vertical slot is
                // used. A ratio of 2 gives 360 / 180 = 2, which picks this horizontal slot.
                if (hashLoadsBannerMap.get("SDK4VLIST_H") != null) {
                    var mVideoBean = VideoBean()
                    mVideoBean.adView = true
                    mVideoBean.adViewH = true
                    // Inserting at gridHang - 1 puts the ad as the last cell of the first row,
                    // before the adapter receives the list.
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
            // The adapter needs both maps set before setNewData, so the ad cells can be bound.
            mAdapter.hashLoadsBannerMap = hashLoadsBannerMap
            mAdapter.hashLoadsMap = hashLoadsMap
            mAdapter.setNewData(result.get().rows)
        } else {
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.GONE
            // Clearing the adapter hides the previous guesses when no result arrives.
            mAdapter.setNewData(null)
        }

    }

    override fun onGetVideoStopAdsResult(result: NullableResult<MutableList<AdInfoBean>>) {
        if (result.isPresent()) {
            val list = result.get()

            if (list.isNotEmpty()) {
                val bannerBeans = list.first()
                customVodControlView.setAdsInfo(bannerBeans.photo, bannerBeans.action, bannerBeans.targetid)
            }
        }
    }

    /**
     * The first remote ad wins. When there is no result or the list is empty, the locally
     * configured ad image is used instead.
     */
    override fun onGetVideoFmAdsResult(result: NullableResult<MutableList<AdInfoBean>>) {
        if (result.isPresent()) {
            val list = result.get()

            if (list.isNotEmpty()) {
                val bannerBeans = list.first()
                adControlView.setAdsInfo(bannerBeans.photo, bannerBeans.action, bannerBeans.targetid, bannerBeans.url)
            } else {
                loadLocalFmAds()
            }
        } else {
            loadLocalFmAds()
        }

    }

    /**
     * The decoded text resource is a format template. Its placeholders are filled with screen
     * width, then height, depending on which of the words "width" and "height" appear. For
     * example, a template with both words on a 1080x1920 screen receives 1080 and 1920 in that
     * order.
     */
    private fun loadLocalFmAds() {
        val textResoure = Utils.getTextResoure("v_ad_img_url")
        var url: String? = null
        try {
            url = URLDecoder.decode(textResoure, "utf-8")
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

    @Subscribe
    fun onClickShareEvent(event: ClickShareEvent) {
        AnkoInternals.internalStartActivity(this, PromoteActivity::class.java, arrayOf("KEY_ENTER_TYPE" to "videoDetails"))
    }

    @Subscribe
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        refreshVipStatus()
    }

    override fun onCollectVideoResult(result: NullableResult<Any>) {
        // The checkbox is set only after the server confirms, and other screens are notified
        // through the event.
        findViewById<CheckBox>(R.id.cbLike).isChecked = true
        EventBus.getDefault().post(CollectVideoEvent())
        ToastUtils.showShort("收藏成功")
    }

    override fun onUnCollectVideoResult(result: NullableResult<Any>) {
        findViewById<CheckBox>(R.id.cbLike).isChecked = false
        EventBus.getDefault().post(UnCollectVideoEvent())
        ToastUtils.showShort("取消收藏")
    }

    /**
     * Formats a millisecond value as minutes and seconds. Hours are not shown, so 3,723,000 ms
     * gives 02:03.
     */
    fun transToString(time: Long): String {
        val format = SimpleDateFormat("mm:ss")
        val result = format.format(time)
        return result
    }


}
