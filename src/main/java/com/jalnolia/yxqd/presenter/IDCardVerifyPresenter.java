/*
 * Drives the ID-card verification screen. It loads the user's info through MineModel and uploads
 * card images through IDCardVerifyModel, reporting each outcome to the IDCardVerifyActivity. Both
 * requests show the activity's dialog before sending and hide it first in either callback. Replies
 * are parsed with Gson into BaseData, and failures become a message by error code: 1002 and 1005
 * go to onTokenInvalid, and other codes go to showError with a fixed text or the server's own
 * message.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.UploadIDCardInfo;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.model.IDCardVerifyModel;
import com.jalnolia.yxqd.model.MineModel;
import com.jalnolia.yxqd.view.activity.IDCardVerifyActivity;

import java.util.Map;

public class IDCardVerifyPresenter {
    private final IDCardVerifyActivity mView;
    private final IDCardVerifyModel mModel;
    private final MineModel mMineModel;

    public IDCardVerifyPresenter(IDCardVerifyActivity verifyActivity) {
        mView = verifyActivity;
        mModel = new IDCardVerifyModel();
        mMineModel = new MineModel();
    }

    /**
     * On success, getData() is passed on without a null check, so a succeeded reply without data
     * arrives as null; code 1001 maps to a fixed query-failed text.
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
                    mView.onGetUserinfoSuccess(baseData.getData());
                } else {
                    switch (errorCode) {
                        case 1001:
                            mView.showError("查询用户信息失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            // The server's error_message is shown when present; an empty or null
                            // message falls back to the fixed request-failed text.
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
                // A transport failure shows a fixed network-error text, since there is no server
                // reason to show.
                mView.showError("网络错误");
            }
        });
    }

    /**
     * type is not part of the request; the callback hands it back unchanged with the returned
     * filename.
     */
    public void uploadImage(Map<String, Object> map, final int type) {
        mView.showDialog();
        mModel.uploadImage(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<UploadIDCardInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<UploadIDCardInfo>>() {
                }.getType());
                int errorCode = baseData.getError_code();
                // Success needs the flag, a data object and a non-empty filename; e.g. a succeeded
                // reply with filename "" is treated as a failure and goes to the error-code
                // switch.
                if (baseData.isSucceed() && baseData.getData() != null
                        && !TextUtils.isEmpty(baseData.getData().getFilename())) {

                    mView.onUploadFileSuccess(baseData.getData().getFilename(), type);
                } else {
                    // Unlike selectUserinfo, there is no 1001 case here, so code 1001 shows the
                    // server message or the upload-failed fallback.
                    switch (errorCode) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("上传图片失败");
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
                mView.showError("图片上传失败");
            }
        });
    }
}
