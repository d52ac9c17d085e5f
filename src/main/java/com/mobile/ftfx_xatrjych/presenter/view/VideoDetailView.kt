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
     * Non-null result type; onGetGJs below takes a nullable one, so its implementation has to handle
     * both a null wrapper and a null payload.
     */
    fun onGetJxResult(result: NullableResult<List<String>>)
    fun onGetVideosResult(result: NullableResult<VideoListBean>)
    fun onGetVideoDetailAdsResult(result: NullableResult<List<AdInfoBean>>)
    /**
     * The three ad callbacks share one payload type, so only the method tells the caller which ad
     * slot the list is for.
     */
    fun onGetVideoStopAdsResult(result: NullableResult<MutableList<AdInfoBean>>)
    fun onGetVideoFmAdsResult(result: NullableResult<MutableList<AdInfoBean>>)
    fun onGetGJs(result: NullableResult<List<VideoGJBean>>?)
    fun onCollectVideoResult(result: NullableResult<Any>)
    fun onUnCollectVideoResult(result: NullableResult<Any>)
    fun ongetFeedBack(result: NullableResult<Any>)
}
