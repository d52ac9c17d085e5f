/*
 * The VIP code exchange screen implements this to receive the exchange reply, whose value may be
 * absent.
 */
package com.mobile.ftfx_xatrjych.presenter.view;

import com.mobile.base.data.net.NullableResult;
import com.mobile.base.presenter.view.BaseView;
import com.mobile.ftfx_xatrjych.data.bean.ExchangeVipBean;

/**
 * The VIP code exchange screen.
 */
public interface ExChangeVipView extends BaseView {
    void onExChangeResult(NullableResult<ExchangeVipBean> result);
}
