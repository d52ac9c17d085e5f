/*
 * The play feedback screen implements this; the reply's value is untyped (Object).
 */
package com.mobile.ftfx_xatrjych.presenter.view;

import com.mobile.base.data.net.NullableResult;
import com.mobile.base.presenter.view.BaseView;

/**
 * The play feedback screen.
 */
public interface PlayReportView extends BaseView {
    void onPlayReportResult(NullableResult<Object> result);
}
