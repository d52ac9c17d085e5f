package com.mobile.ftfx_xatrjych.presenter.view;

import com.mobile.base.data.net.NullableResult;
import com.mobile.base.presenter.view.BaseView;
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean;
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean;
import com.mobile.ftfx_xatrjych.data.bean.BannerBean;

import java.util.List;

/**
 * Screens that list videos (SearchActivity, SingleVideoFragment). Java, so that implementations
 * may take List or MutableList.
 */
public interface VideoView extends BaseView {
    /**
     * These two callbacks take the same bean, which lets one screen tell two video requests apart.
     */
    void onGetVideosResult(NullableResult<VideoListBean> result);
    void onGetVideosResult2(NullableResult<VideoListBean> result);
    /**
     * Ads arrive as a bare list, while banners come wrapped in one BannerBean.
     */
    void onGetAdsResult(NullableResult<List<AdInfoBean>> result);
    void onGetBannersResult(NullableResult<BannerBean> result);
}
