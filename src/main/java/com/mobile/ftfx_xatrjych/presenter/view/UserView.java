/*
 * User-centre screens implement this. Feedback, user details, registration and login replies each
 * arrive as a NullableResult. UserPresenter here calls only the feedback and user details
 * callbacks.
 */
package com.mobile.ftfx_xatrjych.presenter.view;

import com.mobile.base.data.net.NullableResult;
import com.mobile.base.presenter.view.BaseView;
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean;
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean;

/**
 * The user centre.
 */
public interface UserView extends BaseView {
    void ongetFeedBack(NullableResult<Object> result);
    void onGetUserInfoResult(NullableResult<UserInfoBean> result);
    void onRegisterResult(NullableResult<LoginInfoBean> result);
    void onGetLoginResult(NullableResult<LoginInfoBean> result);
}
