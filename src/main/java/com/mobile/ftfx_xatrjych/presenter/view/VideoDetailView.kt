package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean

/**
 * Callbacks for the video detail screen, one per request the presenter makes.
 */
interface VideoDetailView : BaseView {
    fun onGetVideoDetailResult(response: NullableResult<VideoDetailBean>)
    /**
     * Nullable result type, so an implementation has to handle both a null wrapper and a null
     * payload.
     */
    fun onGetJxResult(it: NullableResult<List<String>>)
    fun onGetVideosResult(it: NullableResult<VideoListBean>)
    fun onGetVideoDetailAdsResult(it: NullableResult<List<AdInfoBean>>)
    /**
     * The three ad callbacks share one payload type, so only the method tells the caller which ad
     * slot the list is for.
     */
    fun onGetVideoStopAdsResult(it: NullableResult<MutableList<AdInfoBean>>)
    fun onGetVideoFmAdsResult(it: NullableResult<MutableList<AdInfoBean>>)
    fun onGetGJs(it: NullableResult<List<VideoGJBean>>?)
    fun onCollectVideoResult(result: NullableResult<Any>)
    fun onUnCollectVideoResult(result: NullableResult<Any>)
    fun ongetFeedBack(result: NullableResult<Any>)
}
