/*
 * Runs the login screen's requests: sending a verification code, logging in, loading the user's
 * info and registering the device token. Each method except bindDeviceToken shows the activity's
 * dialog and calls LoginModel or MineModel. Its callback parses the body with Gson into BaseData,
 * then picks between a success callback and showError. Known error codes map to fixed texts, and
 * other codes show the server's error_message or a generic fallback. No method here calls another,
 * and no state is shared between requests beyond the view and the two models.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.LoginInfo;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.model.LoginModel;
import com.jalnolia.yxqd.model.MineModel;
import com.jalnolia.yxqd.view.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter {
    private final LoginActivity mView;
    private final LoginModel mModel;
    private final MineModel mMineModel;

    public LoginPresenter(LoginActivity loginActivity) {
        mView = loginActivity;
        mModel = new LoginModel();
        mMineModel = new MineModel();
    }

    /**
     * A successful reply carries nothing the view needs, so only the flag is checked and the raw
     * BaseData type is enough.
     */
    public void getCode(Map<String, Object> map) {
        mView.showDialog();
        mModel.getCode(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.isSucceed()) {
                    mView.onGetAuthCodeSuccess();
                } else {
                    int errorCode = baseData.getError_code();
                    // Code 1001 shows a phone-format message and 1003 a missing-parameter message;
                    // any other code shows the server message, or a generic failure text when that
                    // message is empty.
                    switch (errorCode) {
                        case 1001:
                            mView.showError("请检查手机号格式是否正确");
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("请求失败");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    public void login(Map<String, Object> map) {
        mView.showDialog();
        mModel.login(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every path hides the dialog except a successful login, where the dialog is still
                // showing when onLoginSuccess is called.
                BaseData<LoginInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() { }.getType());
                if (baseData.isSucceed()) {
                    // 判断验证码是否失效
                    if (baseData.getData() == null || !baseData.getData().isResult()) {
                        // A succeeded reply still fails when data is null or its result is false,
                        // and shows the same text that error code 1001 gets below.
                        mView.hiddenDialog();
                        mView.showError("验证码未发送或已过期");
                    } else {
                        mView.onLoginSuccess(baseData.getData());
                    }
                } else {
                    mView.hiddenDialog();
                    int errorCode = baseData.getError_code();
                    switch (errorCode) {
                        case 1001:
                            mView.showError("验证码未发送或已过期");
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("请求失败");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    /**
     * Sends the same user-info request as the ID-card screen but maps codes differently: 3004
     * shows a disabled-user text, 1002 shows a login-state text instead of calling onTokenInvalid,
     * and 1005 falls to the default branch.
     */
    public void selectUserinfo(Map<String, Object> map) {
        mView.showDialog();
        mMineModel.selectUserinfo(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>() {
                }.getType());
                int errorCode = baseData.getError_code();
                if (baseData.isSucceed()) {
                    // getData() is passed on unchecked, so a succeeded reply with no data yields
                    // onGetUserinfoSuccess(null).
                    mView.onGetUserinfoSuccess(baseData.getData());
                } else {
                    switch (errorCode) {
                        case 3004:
                            mView.showError("用户被禁用");
                            break;
                        case 1001:
                            mView.showError("查询用户信息失败");
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        case 1002:
                            mView.showError("登录状态异常");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("请求失败");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    /**
     * 绑定 设备号
     */
    public void bindDeviceToken() {
        // Reads Constant.deviceToken at call time, so whatever that field holds then, null
        // included, is what gets sent.
        Map<String, Object> map = new HashMap<>();
        map.put("device_token", Constant.deviceToken);
        // The outcome is not reported to the view: the success handler does nothing, no dialog is
        // shown, and errors keep StringCallback's own onError.
        mModel.bindDeviceToken(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }
}
