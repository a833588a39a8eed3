/*
 * Drives the qualification verification screen: each public method shows the view's progress
 * dialog, hands the request to IDCardVerifyModel, and in the callback dismisses the dialog, parses
 * the JSON reply into a BaseData envelope with Gson and calls back into
 * QualificationVerifyActivity. One method uploads an image and returns the stored filename, while
 * the two submit methods send form data and report only success or failure. Every failure path
 * maps the server's error_code the same way: token codes go to onTokenInvalid, while 1003 and all
 * other codes end in a toast.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.UploadIDCardInfo;
import com.jalnolia.yxqd.view.activity.QualificationVerifyActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.IDCardVerifyModel;

import java.util.Map;

public class QualificationVerifyPresenter extends BasePresenter {

    /**
     * Held for the presenter's whole life, because the asynchronous callbacks below call into it
     * whenever the request returns.
     */
    private final QualificationVerifyActivity mView;
    private final IDCardVerifyModel mModel;

    public QualificationVerifyPresenter(QualificationVerifyActivity view) {
        mView = view;
        mModel = new IDCardVerifyModel();
    }

    /**
     * imgType is never sent to the server; the callback captures it and passes it back with the
     * filename, so the view can tell which of its images this upload belongs to.
     */
    public void uploadImage(Map<String, Object> params, final int imgType) {
        mView.showDialog();
        mModel.uploadImage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken keeps the generic argument, so data is built as UploadIDCardInfo
                // rather than left as a generic map.
                BaseData<UploadIDCardInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<UploadIDCardInfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    // Success needs both the succeed flag and a non-empty filename; a succeeded
                    // reply without a filename does not return here and drops into the error
                    // switch, which handles it by whatever error_code it carries.
                    if (baseData.getData() != null && !TextUtils.isEmpty(baseData.getData().getFilename())) {
                        mView.onUploadFileSuccess(baseData.getData().getFilename(), imgType);
                        return;
                    }
                }
                switch (baseData.getError_code()) {
                    // token expired or invalid
                    case 1002:
                    case 1005:
                        mView.onTokenInvalid();
                        return;

                    // Code 1003 always gets a fixed toast, and any message from the server is
                    // ignored.
                    case 1003:
                        mView.showToast("缺少访问参数");
                        return;

                    default:
                        // Other codes prefer the server's error_message and fall back to a fixed
                        // upload-failure text when it is null or empty.
                        if (TextUtils.isEmpty(baseData.getError_message()))
                            mView.showToast("上传图片失败");
                        else
                            mView.showToast(baseData.getError_message());
                        return;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is dismissed on transport failure too, so it does not stay on screen
                // after the request ends.
                mView.dismiss();
                mView.showToast("图片上传失败");
            }
        });
    }

    public void submitVerify(Map<String, String> params) {
        mView.showDialog();
        mModel.submitVerify(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Parsed with the raw class and no TypeToken because the reply's data is not used;
                // only the succeed flag and the error fields matter here.
                BaseData baseData = new Gson().fromJson(response.body(), BaseData.class);
                if (baseData.isSucceed()) {
                    mView.onSubmitVerifySuccess();
                } else {
                    switch (baseData.getError_code()) {
                        // token expired or invalid
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            return;

                        case 1003:
                            mView.showToast("缺少访问参数");
                            return;

                        default:
                            if (TextUtils.isEmpty(baseData.getError_message()))
                                mView.showToast("提交认证信息失败");
                            else
                                mView.showToast(baseData.getError_message());
                            return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("提交认证信息失败");
            }
        });
    }

    /**
     * Handles the reply exactly like submitVerify, but goes through the model's second submit
     * call; both report through onSubmitVerifySuccess, so the view cannot tell which one ran.
     */
    public void submitVerifyV2(Map<String, String> params) {
        mView.showDialog();
        mModel.submitVerifyV2(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), BaseData.class);
                if (baseData.isSucceed()) {
                    mView.onSubmitVerifySuccess();
                } else {
                    switch (baseData.getError_code()) {
                        // token expired or invalid
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            return;

                        case 1003:
                            mView.showToast("缺少访问参数");
                            return;

                        default:
                            if (TextUtils.isEmpty(baseData.getError_message()))
                                mView.showToast("提交认证信息失败");
                            else
                                mView.showToast(baseData.getError_message());
                            return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("提交认证信息失败");
            }
        });
    }

}
