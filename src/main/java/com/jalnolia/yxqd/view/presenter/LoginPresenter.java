/*
 * Carries out the login screen's network steps for LoginActivity: requesting a code, logging in,
 * fetching the user profile and binding a device token. The first three open a dialog and parse
 * the reply with Gson into BaseData. Each then calls a success method on the activity or shows a
 * toast chosen by error code. In those three, a network error dismisses the dialog and shows a
 * network-error toast. LoginModel serves the code, login and device requests, and MineModel serves
 * the profile query. No method here calls another, so the activity sets the order of steps.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.LoginInfo;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.view.activity.LoginActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.LoginModel;
import com.jalnolia.yxqd.view.model.MineModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */

public class LoginPresenter extends BasePresenter {

    private final LoginActivity mView;
    private final LoginModel mModel;
    /**
     * Used only by selectUserinfo.
     */
    private final MineModel mMineModel;

    public LoginPresenter(LoginActivity view) {
        this.mView = view;
        mModel = new LoginModel();
        mMineModel = new MineModel();
    }

    /**
     * 发送验证码
     */
    public void getCode(Map<String, Object> params) {
        mView.showDialog();
        mModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<Object>>() {
                }.getType());
                if (resultData.isSucceed()) {
                    mView.onGetAuthCodeSuccess();
                } else {
                    switch (resultData.getError_code()) {
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        // 1001 is mapped per request: here it means a bad phone-number format, in
                        // login an unsent or expired code, and in selectUserinfo a profile
                        // failure.
                        case 1001:
                            mView.showToast("请检查手机号格式是否正确");
                            break;
                        // There is no case for 1002 or 1005, so token codes fall to the default
                        // and show the server's message or the request-failed text.
                        default:
                            if (TextUtils.isEmpty(resultData.getError_message())) {
                                mView.showToast("请求失败");
                            } else {
                                mView.showToast(resultData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }


    /**
     * 登录
     */
    public void login(Map<String, Object> params) {
        mView.showDialog();
        mModel.login(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This method does not call dismiss on the way to onLoginSuccess; every other path
                // here closes the dialog.
                Gson gson = new Gson();
                BaseData<LoginInfo> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                if (resultData.isSucceed()) {
                    // A succeeded reply also needs its result flag to be true. A missing payload
                    // or a false flag shows the same expired-code toast as error 1001.
                    if (resultData.getData() != null && resultData.getData().isResult()) {
                        mView.onLoginSuccess(resultData.getData());
                    } else {
                        mView.dismiss();
                        mView.showToast("验证码未发送或已过期");
                    }
                } else {
                    mView.dismiss();
                    switch (resultData.getError_code()) {
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        case 1001:
                            mView.showToast("验证码未发送或已过期");
                            break;
                        default:
                            if (TextUtils.isEmpty(resultData.getError_message())) {
                                mView.showToast("请求失败");
                            } else {
                                mView.showToast(resultData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }

    /**
     * 请求用户信息
     */
    public void selectUserinfo(Map<String, Object> params) {
        mView.showDialog();
        mMineModel.selectUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Userinfo> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<Userinfo>>() {
                }.getType());
                if (resultData.isSucceed()) {
                    // Data may be null here and is passed on as is.
                    mView.onGetUserinfoSuccess(resultData.getData());
                } else {
                    switch (resultData.getError_code()) {
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        case 1001:
                            mView.showToast("查询用户信息失败");
                            break;
                        // Here 1002 only shows a toast rather than calling onTokenInvalid. 1005
                        // has no case and reaches the default.
                        case 1002:
                            mView.showToast("登录状态异常");
                            break;
                        // 3004 is handled only in this query, with a disabled-user toast.
                        case 3004:
                            mView.showToast("用户被禁用");
                            break;
                        default:
                            if (TextUtils.isEmpty(resultData.getError_message())) {
                                mView.showToast("请求失败");
                            } else {
                                mView.showToast(resultData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }

    /**
     * 绑定设备号
     */
    public void bindDeviceToken() {
        // Whatever Constant.deviceToken holds at call time is sent, null included.
        Map<String, Object> params = new HashMap<>();
        params.put("device_token", Constant.deviceToken);
        // No dialog is opened and the success handler is empty, so the activity hears nothing of
        // the outcome.
        mModel.bindDeviceToken(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

}
