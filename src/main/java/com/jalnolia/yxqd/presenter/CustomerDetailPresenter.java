/*
 * Handles two customer actions for CustomerDetailActivity through CustomerModel: loading a
 * customer's details and returning an order. Both methods show the dialog before the request.
 * selectCustomerDetail hides it as soon as any response arrives and reports failures only as
 * messages, never as a null delivery. returnOrder hides it only on failure paths, so on success
 * the dialog is still open when onReturnOrderSuccess runs. Code 1002 or 1005 sends either method
 * to onTokenInvalid.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CustomerData;
import com.jalnolia.yxqd.model.CustomerModel;
import com.jalnolia.yxqd.view.activity.CustomerDetailActivity;

import java.util.Map;

public class CustomerDetailPresenter {

    private final CustomerDetailActivity mView;
    private final CustomerModel mModel;

    public CustomerDetailPresenter(CustomerDetailActivity view) {
        mView = view;
        mModel = new CustomerModel();
    }

    /**
     * The details reach the view only through onGetCustomerDetailSuccess with non-null data; every
     * other outcome just shows text.
     */
    public void selectCustomerDetail(Map<String, String> params) {
        mView.showDialog();
        mModel.selectCustomerDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // CustomerData is the typed payload inside the shared envelope, kept by the
                // TypeToken.
                BaseData<CustomerData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CustomerData>>(){}.getType());
                if (baseData.isSucceed()) {
                    if (baseData.getData() != null) {
                        mView.onGetCustomerDetailSuccess(baseData.getData());
                    } else {
                        // A success with no data is treated like a failure and gets the same
                        // message as code 1001.
                        mView.showError("查询客户详情失败");
                    }
                } else {
                    switch (baseData.getError_code()) {
                        // Code 1001 gets a fixed message, even when the server sent its own text.
                        case 1001:
                            mView.showError("查询客户详情失败");
                            break;
                        case 1003:  //缺少访问参数
                            mView.showError("缺少访问参数");
                            break;
                        case 1002:  //token过期
                        case 1005:  //code无效
                            mView.onTokenInvalid();
                            break;
                        default:
                            // Only unlisted codes use the server's message, with a generic
                            // fallback when it is empty.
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
     * The dialog opened here is closed by the failure paths and onError, not by the success path.
     */
    public void returnOrder(Map<String, String> params) {
        mView.showDialog();
        mModel.returnOrder(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the envelope fields are read here, so the raw BaseData class is enough and
                // no type argument is needed.
                BaseData baseData = new Gson().fromJson(response.body(), BaseData.class);
                if (baseData.isSucceed()) {
                    // hiddenDialog is not called before this call.
                    mView.onReturnOrderSuccess();
                } else {
                    mView.hiddenDialog();
                    int error_code = baseData.getError_code();
                    // Unlike the detail query, code 1003 has no special case here and falls into
                    // the message branch.
                    if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        mView.onTokenInvalid();
                    } else {
                        if (TextUtils.isEmpty(baseData.getError_message())) {
                            mView.showError("退单操作失败");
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
                // Transport errors close the dialog and show a message; onReturnOrderSuccess is
                // not called.
                mView.showError("网络异常");
            }
        });
    }

}
