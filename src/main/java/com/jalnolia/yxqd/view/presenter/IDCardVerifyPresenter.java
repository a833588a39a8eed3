/*
 * Loads the user's profile through MineModel and uploads images through IDCardVerifyModel,
 * reporting each result to IDCardVerifyActivity. Both requests open a dialog first and close it on
 * every reply or network error. Both parse the body with Gson into BaseData and map failure codes
 * to toasts or to onTokenInvalid. The upload passes a caller-supplied type through to its success
 * callback, so one activity method can tell uploads apart.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.UploadIDCardInfo;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.view.activity.IDCardVerifyActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.IDCardVerifyModel;
import com.jalnolia.yxqd.view.model.MineModel;

import java.util.Map;

/**
 * 实名认证Presenter
 */

public class IDCardVerifyPresenter extends BasePresenter {

    private final IDCardVerifyActivity mView;
    private final IDCardVerifyModel mModel;
    /**
     * A second model used only for the profile query, so this presenter works with two models that
     * report to the same view.
     */
    private final MineModel mMineModel;

    public IDCardVerifyPresenter(IDCardVerifyActivity view) {
        this.mView = view;
        mModel = new IDCardVerifyModel();
        mMineModel = new MineModel();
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
                    // Success passes data on unchecked, so the activity receives null if the
                    // server sent none.
                    mView.onGetUserinfoSuccess(resultData.getData());
                } else {
                    switch (resultData.getError_code()) {
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        // 1001 gets its own fixed profile-failure toast here instead of the
                        // server's message.
                        case 1001:
                            mView.showToast("查询用户信息失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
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
                // The network-error text here is generic, while the upload's onError names the
                // failed image upload.
                mView.showToast("网络错误");
            }
        });
    }


    /**
     * 上传图片
     */
    public void uploadImage(Map<String, Object> params, final int type) {
        mView.showDialog();
        mModel.uploadImage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<UploadIDCardInfo> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<UploadIDCardInfo>>() {
                }.getType());
                // Success also needs a non-empty filename. A succeeded reply without one falls
                // into the code switch, and with no matching code it shows the server's message or
                // the upload-failed text.
                if (resultData.isSucceed() && resultData.getData() != null && !TextUtils.isEmpty(resultData.getData().getFilename())) {
                    // type comes back unchanged, so a value of 2 passed in returns as 2 with the
                    // filename, letting the activity match the file to the call that started it.
                    mView.onUploadFileSuccess(resultData.getData().getFilename(), type);
                } else {
                    switch (resultData.getError_code()) {
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            if (TextUtils.isEmpty(resultData.getError_message())) {
                                mView.showToast("上传图片失败");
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
                mView.showToast("图片上传失败");
            }
        });
    }

}
