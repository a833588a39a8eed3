/*
 * Handles the qualification verification screen: uploading images and submitting the verification
 * form in two variants, sent through IDCardVerifyModel. Each method opens the activity's dialog,
 * hides it in both callbacks, parses the body with Gson into BaseData, and maps codes 1002 and
 * 1005 to onTokenInvalid and 1003 to a fixed message. The upload returns the server filename
 * together with the caller's imgType. That filename is presumably sent later with the form in
 * submitVerify or submitVerifyV2.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.UploadIDCardInfo;
import com.jalnolia.yxqd.model.IDCardVerifyModel;
import com.jalnolia.yxqd.view.activity.QualificationVerifyActivity;

import java.util.Map;

/**
 * Description ：QualificationVerifyPresenter 资格认证Presenter层
 */

public class QualificationVerifyPresenter {
    private final QualificationVerifyActivity mView;
    /**
     * Serves the upload and both submit requests.
     */
    private final IDCardVerifyModel mModel;

    /**
     * Each presenter creates its own IDCardVerifyModel.
     */
    public QualificationVerifyPresenter(QualificationVerifyActivity view) {
        this.mView = view;
        mModel = new IDCardVerifyModel();
    }

    /**
     * imgType is handed back unchanged with the filename, so the view knows which image slot
     * the upload was for.
     */
    public void uploadImage(Map<String, Object> params, int imgType) {
        mView.showDialog();
        mModel.uploadImage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The TypeToken keeps UploadIDCardInfo as the data type so getFilename can be
                // read.
                BaseData<UploadIDCardInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<UploadIDCardInfo>>() {
                }.getType());
                // A true flag alone is not enough. Without non-null data and a non-empty filename,
                // the response drops into the error switch, and with an unlisted code it shows the
                // server message or the upload failure text.
                if (data.isSucceed() && data.getData() != null && !TextUtils.isEmpty(data.getData().getFilename())) {
                    //上传成功
                    mView.onUploadFileSuccess(data.getData().getFilename(), imgType);
                } else {
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            //登录失效，或者账号异地登录
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showError("上传图片失败");
                            } else {
                                mView.showError(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures show a fixed text and never call onUploadFileSuccess, so the
                // slot for imgType is left as it was.
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("图片上传失败");
            }
        });
    }

    /**
     * Both submit methods report success through the same onSubmitVerifySuccess. They differ only
     * in which model method sends the params.
     */
    public void submitVerify(Map<String, String> params) {
        mView.showDialog();
        mModel.submitVerify(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // Parsing into the raw BaseData class is enough, since only the success flag,
                // error code and message are read.
                BaseData data = new Gson().fromJson(response.body(), BaseData.class);
                if (data.isSucceed()) {
                    //提交成功
                    mView.onSubmitVerifySuccess();
                } else {
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            //登录失效，或者账号异地登录
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        // Unlisted codes show the server's message, or the fixed submit failure
                        // text when it is null or empty. A network failure in onError shows that
                        // same text.
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showError("提交认证信息失败");
                            } else {
                                mView.showError(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("提交认证信息失败");
            }
        });
    }

    /**
     * Same parsing and error handling as submitVerify, but the request goes through the model's
     * submitVerifyV2.
     */
    public void submitVerifyV2(Map<String, String> params) {
        mView.showDialog();
        mModel.submitVerifyV2(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), BaseData.class);
                if (data.isSucceed()) {
                    //提交成功
                    mView.onSubmitVerifySuccess();
                } else {
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            //登录失效，或者账号异地登录
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showError("提交认证信息失败");
                            } else {
                                mView.showError(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Hidden before the message, the same order as every other callback in this
                // presenter.
                mView.hiddenDialog();
                mView.showError("提交认证信息失败");
            }
        });
    }
}
