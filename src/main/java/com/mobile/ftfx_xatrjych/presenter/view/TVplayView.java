/*
 * Topic, ranking and short-video pages implement this to receive a page's content, requested by
 * id.
 */
package com.mobile.ftfx_xatrjych.presenter.view;

import com.mobile.base.data.net.NullableResult;
import com.mobile.base.presenter.view.BaseView;
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean;

/**
 * Topic, ranking and short-video pages.
 */
public interface TVplayView extends BaseView {
    void getPageByIdResult(NullableResult<TVplayBean> result);
}
