package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import cn.hutool.core.util.StrUtil
import cn.hutool.json.JSONUtil
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.fucModule
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.AESUtil
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import io.reactivex.disposables.Disposable

// This excerpt holds the playback-URL loading logic of the video screen. It reads the
// stored function config, picks the matching source entry, fetches its URL and headers,
// and starts playback. Members it relies on, declared elsewhere in the class:
//   fun copyRight()
//   fun getCurrentPosition()
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private var copyright = false
    private var mCurrentUrl: String = ""
    private var mCurrentUrlv1: String = ""
    private var mCurrDuration: Long = 0
    private var isQtpLoad = false
    private val mGson: Gson = Gson()
    private var resultVideoDetailBean: VideoDetailBean? = null //当前json参数
    private var listGjs: List<VideoGJBean>? = null
    private var selectPosition: Int = 0
    private var subscribe: Disposable? = null
    var videoModule: VideoGJBean? = null
    var headers: HashMap<String?, String?> = HashMap()

    private var onWatchNumber = false

    fun getPlayUrl(flag: Boolean, isrefresh: Boolean): Boolean {
        //版权提示视频
        if (copyright) {
            copyRight()
            return true
        }
        // Releases the player before any new URL is set, so the previous stream stops even while
        // the URL request is still pending.
        findViewById<VideoView>(R.id.mVideoView).release()
        val funason = JsonReaderUtils.getInstance().stringForKey("func")
        if (!TextUtils.isEmpty(funason) && funason != "[]") {
            val fucbean = mGson.fromJson(funason, fucModule::class.java)
            !fucbean.gj
        }
        videoModule = null
        if (listGjs != null) {
            if (resultVideoDetailBean != null) {
                if (resultVideoDetailBean!!.players.size > selectPosition) {
                    // On a fresh request every entry is reset to untried; on a retry (isrefresh
                    // true) the tried marks are kept so the same entry is not picked again.
                    if (!isrefresh) {
                        listGjs!!.forEach {
                            it.isFlag = false
                        }
                    }
                    for (item in listGjs!!) {
                        if (resultVideoDetailBean != null && item != null) {
                            // A source entry matches when its play_key contains the key of the
                            // selected player and it has not been tried yet; marking it tried
                            // makes each retry move on to the next matching entry.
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
        //有对应jx解析规则
        if (videoModule != null) {
            val headersTemp = HashMap<String, String>();
            if (videoModule!!.apiheaders != null) {
                if (videoModule!!.apiheaders.isNotEmpty()) {
                    for (head in videoModule!!.apiheaders) {
                        // Headers with an empty value are left out of the request.
                        if (!TextUtils.isEmpty(head.value))
                            headersTemp.put(head.name, head.value)
                    }
                }
            }
            //解析播放地址接口
            headers.clear();
            // Keeps the URL from before it is replaced by the resolved one, since mCurrentUrl is
            // overwritten once parsing succeeds.
            mCurrentUrlv1 = mCurrentUrl;
            // The request URL is the entry's url prefix followed by the current URL, and the
            // request is tagged with that current URL.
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
                            var playUrl =
                                JSONUtil.getByPath(jsonObject, "$." + videoModule!!.play_prop)
                            if (playUrl == null || TextUtils.isEmpty(playUrl as String)) {
                                // An empty or missing URL at play_prop counts as a failure: retry
                                // with the next untried entry. Once none is left, videoModule
                                // stays null and the else branch plays mCurrentUrl as it stands.
                                getPlayUrl(false, true)
                                return;
                            } else {
                                mCurrentUrl = playUrl as String

                            }
                            //解密
                            var tempurl = AESUtil.getInstance()
                                .decrypt(mCurrentUrl, "utf-8", "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                            // If decryption gives a blank result, the value is taken to be plain
                            // and the URL read from the response is kept.
                            mCurrentUrl = if (StrUtil.isBlank(tempurl)) mCurrentUrl else tempurl
                            //第一种返回拿到了header.split
                            if (videoModule!!.header_type == "split") {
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
                            // With "manual" the headers come from the entry's own list, added
                            // after any cleared or parsed headers.
                            if (videoModule!!.header_type == "manual") {
                                if (videoModule!!.headers != null && videoModule!!.headers.size > 0) {
                                    for (apiHeader in videoModule!!.headers!!) {
                                        headers.put(apiHeader.name, apiHeader.value)
                                    }
                                }
                            }

                            // The overload without headers is used when none were gathered.
                            if (headers.size > 0) findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                            else findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)
                            // Seeking happens only on a first attempt (flag true) and only when a
                            // position has been saved.
                            if (flag && mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(
                                mCurrDuration
                            )
                            findViewById<VideoView>(R.id.mVideoView).start()

                            onWatchNumber = true
                            getCurrentPosition()
                            //移除订阅对象
                            if (subscribe != null) {
                                subscribe!!.dispose()
                            }
                        } catch (e: Exception) {
                            // On any parsing error the player still gets mCurrentUrl, which may be
                            // the unresolved or undecrypted value, along with whatever headers
                            // were set.
                            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                            Log.e("播放url解析错误:", mCurrentUrl)
                            if (flag && mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(
                                mCurrDuration
                            )
                            // isQtpLoad suppresses autostart for one load only, since it is reset
                            // to false right after.
                            if (!this@VideoDisplayActivity.isQtpLoad) {
                                findViewById<VideoView>(R.id.mVideoView).start()

                            }
                            this@VideoDisplayActivity.isQtpLoad = false
                            onWatchNumber = true
                            getCurrentPosition()

                        }
                    }

                    override fun onError(anError: ANError?) {
                        // A network failure retries the same way, with flag false, so the retried
                        // playback never seeks to the saved position.
                        getPlayUrl(false, true)
                    }
                })
        } else {

            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
            if (flag && mCurrDuration != 0L) findViewById<VideoView>(R.id.mVideoView).seekTo(mCurrDuration)
            if (!isQtpLoad) {
                findViewById<VideoView>(R.id.mVideoView).start()
            }
            isQtpLoad = false
            onWatchNumber = true
            getCurrentPosition()
        }

        // false means a normal load; the URL may still be resolving in the background.
        return false

    }

}
