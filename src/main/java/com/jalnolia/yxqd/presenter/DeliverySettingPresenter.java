/*
 * Reads and updates the delivery settings for DeliverySettingActivity through
 * DeliverySettingModel. selectDeliverySetting opens the dialog and passes only the config object
 * on. updateDeliverySettingStatus sends a single status value and, on success, echoes that same
 * value back to the view. updateDeliverySetting saves a caller-built map and closes the dialog
 * only on failure. Neither update method opens the dialog itself, yet both call hiddenDialog. All
 * three methods share one error scheme: code 1003 shows the missing-parameter text, 1002 and 1005
 * call onTokenInvalid, and other codes show the server message or a fallback.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.DeliverySettingConfig;
import com.jalnolia.yxqd.model.DeliverySettingModel;
import com.jalnolia.yxqd.view.activity.DeliverySettingActivity;

import java.util.HashMap;
import java.util.Map;

public class DeliverySettingPresenter {

    private final DeliverySettingActivity mView;
    private final DeliverySettingModel mModel;

    public DeliverySettingPresenter(DeliverySettingActivity view) {
        mView = view;
        mModel = new DeliverySettingModel();
    }

    /**
     * Unlike the list presenters, this method delivers nothing on failure; the view only gets a
     * message or a token callback.
     */
    public void selectDeliverySetting() {
        mView.showDialog();
        mModel.selectDeliverySetting(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The TypeToken keeps DeliverySettingConfig as the typed payload, and the config
                // is then read from inside it.
                BaseData<DeliverySettingConfig> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<DeliverySettingConfig>>(){}.getType());
                // Success alone is not enough: the data and its config must also be non-null.
                // Otherwise the error branch runs, even on a successful response.
                if (baseData.isSucceed() && baseData.getData() != null && baseData.getData().getConfig() != null) {
                    mView.onGetDeliverySettingSuccess(baseData.getData().getConfig());
                } else {
                    int error_code = baseData.getError_code();
                    if (error_code == 1003) {   //缺少访问参数
                        mView.showError("缺少访问参数");
                    } else if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        mView.onTokenInvalid();
                    } else {
                        // The server's message is used when present, with the fixed fetch-failure
                        // text as the fallback.
                        if (TextUtils.isEmpty(baseData.getError_message())) {
                            mView.showError("获取信息失败");
                        } else {
                            mView.showError(baseData.getError_message());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // Network failures of all three methods show the same server-error text.
                mView.showError("服务器错误");
            }
        });
    }

    /**
     * status is final so that the anonymous callback can capture it and pass it to
     * onUpdateDeliverySettingStatusSuccess.
     */
    public void updateDeliverySettingStatus(final int status) {
        // The request body holds only the status key, for example {status=1} when status is 1.
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        mModel.updateDeliverySettingStatus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // Only the envelope's flag, code and message are read, so no payload type is
                // given.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.isSucceed()) {
                    // The view receives the value it asked for, not a value read back from the
                    // server.
                    mView.onUpdateDeliverySettingStatusSuccess(status);
                } else {
                    int error_code = baseData.getError_code();
                    if (error_code == 1003) {   //缺少访问参数
                        mView.showError("缺少访问参数");
                    } else if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        mView.onTokenInvalid();
                    } else {
                        if (TextUtils.isEmpty(baseData.getError_message())) {
                            mView.showError("获取信息失败");
                        } else {
                            mView.showError(baseData.getError_message());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("服务器错误");
            }
        });
    }

    /**
     * The caller builds the whole map of settings to save, and it is sent unchanged.
     */
    public void updateDeliverySetting(Map<String, Object> params) {
        mModel.updateDeliverySetting(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.isSucceed()) {
                    // hiddenDialog is not called on this path, only on the failure paths below and
                    // in onError.
                    mView.onUpdateSettingSuccess();
                } else {
                    // Failure closes the dialog before it branches on the code.
                    mView.hiddenDialog();
                    int error_code = baseData.getError_code();
                    if (error_code == 1003) {   //缺少访问参数
                        mView.showError("缺少访问参数");
                    } else if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        mView.onTokenInvalid();
                    } else {
                        if (TextUtils.isEmpty(baseData.getError_message())) {
                            // If the server sends no message, the save-failure text is shown
                            // instead.
                            mView.showError("保存失败");
                        } else {
                            mView.showError(baseData.getError_message());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // A transport error closes the dialog and shows the server-error text;
                // onUpdateSettingSuccess is not called.
                mView.showError("服务器错误");
            }
        });
    }

}
