/*
 * The collected-stars screen implements this to receive the star list reply, a NullableResult that
 * may carry no value.
 */
package com.mobile.ftfx_xatrjych.presenter.view;

import com.mobile.base.data.net.NullableResult;
import com.mobile.base.presenter.view.BaseView;
import com.mobile.ftfx_xatrjych.data.bean.StarListBean;

/**
 * The collected stars page.
 */
public interface CollectStarView extends BaseView {
    void onGetCollectStarResult(NullableResult<StarListBean> result);
}
