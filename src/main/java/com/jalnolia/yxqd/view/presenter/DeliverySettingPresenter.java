/*
 * Loads, edits and toggles the delivery setting for DeliverySettingActivity. Each request goes
 * through DeliverySettingModel, and each JSON reply becomes one call on the activity. Every reply
 * is parsed with Gson into a BaseData wrapper. Success hands the config or the status to the
 * activity. Failure codes 1003, 1002 and 1005 get fixed handling, and any other code shows the
 * server's message or a fallback toast. In all three requests a network error ends in dismiss and
 * a fixed server-error toast. The activity and model are set once in the constructor and shared by
 * all three requests.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.DeliverySettingConfig;
import com.jalnolia.yxqd.view.activity.DeliverySettingActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.DeliverySettingModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 放款 Presenter
 */
public class DeliverySettingPresenter extends BasePresenter {

    /**
     * The activity that every callback reports to, held for the presenter's whole life, so replies
     * that arrive after a request was sent still call into it.
     */
    private final DeliverySettingActivity mView;
    /**
     * Created in the constructor rather than passed in, so each presenter owns its own model.
     */
    private final DeliverySettingModel mModel;

    public DeliverySettingPresenter(DeliverySettingActivity view) {
        this.mView = view;
        mModel = new DeliverySettingModel();
    }

    /**
     * 查询提现配置信息
     */
    public void selectDeliverySetting() {
        // The dialog opens before the request. The success and network-error callbacks below both
        // call dismiss, so it closes again whatever comes back.
        mView.showDialog();
        mModel.selectDeliverySetting(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so a reply that ends in a toast or in onTokenInvalid
                // has already closed the dialog.
                mView.dismiss();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds data
                // as a DeliverySettingConfig rather than a generic map.
                BaseData<DeliverySettingConfig> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<DeliverySettingConfig>>() {
                }.getType());
                if (resultData.isSucceed()) {
                    // A succeeded response that carries no data or no config goes through the
                    // same error-code handling as a failed one. The toast then depends on whatever
                    // code and message the server sent alongside.
                    if (resultData.getData() != null && resultData.getData().getConfig() != null) {
                        mView.onGetDeliverySettingSuccess(resultData.getData().getConfig());
                    } else {
                        switch (resultData.getError_code()) {
                            // Code 1003 shows a fixed missing-parameter toast and ignores any
                            // message the server sent.
                            case 1003:
                                mView.showToast("缺少访问参数");
                                break;
                            // 1002 and 1005 share one branch that hands off to onTokenInvalid and
                            // shows no toast.
                            case 1002:
                            case 1005:
                                mView.onTokenInvalid();
                                break;
                            default:
                                // Any other code lands here. A null or empty error_message shows
                                // the fixed load-failed text; otherwise the server's own text is
                                // shown, so code 4000 with message "x" shows "x".
                                if (TextUtils.isEmpty(resultData.getError_message())) {
                                    mView.showToast("获取信息失败");
                                } else {
                                    mView.showToast(resultData.getError_message());
                                }
                                break;
                        }
                    }
                } else {
                    // The same mapping as the no-data branch above, so a failed reply and an empty
                    // successful one look alike to the user.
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
                                mView.showToast("获取信息失败");
                            } else {
                                mView.showToast(resultData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base onError runs first, then the dialog closes and the fixed server-error
                // toast shows; the response body is not read.
                super.onError(response);
                mView.dismiss();
                mView.showToast("服务器错误");
            }
        });
    }

    /**
     * 修改放款提现账户信息
     */
    public void updateDeliverySetting(Map<String, Object> params) {
        // No dialog is opened here. The failure and network-error paths still call dismiss, while
        // the success path goes straight to onUpdateSettingSuccess without it.
        mModel.updateDeliverySetting(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // Data is typed as Object because only the success flag and the error fields are
                // read.
                BaseData<Object> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<Object>>() {
                }.getType());
                if (resultData.isSucceed()) {
                    mView.onUpdateSettingSuccess();
                } else {
                    mView.dismiss();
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
                                // The fallback here is a save-failed text, unlike the load-failed
                                // text used by the other two requests.
                                mView.showToast("保存失败");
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
                mView.showToast("服务器错误");
            }
        });
    }

    /***
     * 更新放款配置状态
     */
    public void updateDeliverySettingStatus(int status) {
        // The body carries only the status key. The same int is captured by the callback and
        // passed back on success, so the view learns which status was sent.
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        mModel.updateDeliverySettingStatus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // No dialog is opened for this request, yet dismiss still runs first on every
                // reply.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Object> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<Object>>() {
                }.getType());
                if (resultData.isSucceed()) {
                    mView.onUpdateDeliverySettingStatusSuccess(status);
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
                                // A failure with no server message shows the load-failed text, the
                                // same one the query uses, not the save-failed text.
                                mView.showToast("获取信息失败");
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
                mView.showToast("服务器错误");
            }
        });
    }

}
