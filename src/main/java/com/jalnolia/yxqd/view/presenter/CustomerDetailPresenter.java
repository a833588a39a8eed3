/*
 * Drives CustomerDetailActivity with two requests to CustomerModel: selectCustomerDetail loads one
 * customer's data, and returnOrder submits a return for an order. Both show the view's dialog
 * before the request and report through view callbacks. Unlike the list presenters, failures here
 * only show a toast and never call the success callback with null. returnOrder closes the dialog
 * only on failure or a network error; on success it calls onReturnOrderSuccess with the dialog
 * still open.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CustomerData;
import com.jalnolia.yxqd.view.activity.CustomerDetailActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.CustomerModel;

import java.util.Map;

public class CustomerDetailPresenter extends BasePresenter {

    private final CustomerDetailActivity mView;
    private final CustomerModel mModel;

    public CustomerDetailPresenter(CustomerDetailActivity activity) {
        this.mView = activity;
        mModel = new CustomerModel();
    }

    public void selectCustomerDetail(Map<String, String> map) {
        mView.showDialog();
        mModel.selectCustomerDetail(map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken keeps BaseData<CustomerData> generic so Gson fills data as a
                // CustomerData.
                BaseData<CustomerData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CustomerData>>() {
                }.getType());
                // A successful reply with no data object is treated as a failure and only shows a
                // toast.
                if (baseData.isSucceed()) {
                    if (baseData.getData() != null) {
                        mView.onGetCustomerDetailSuccess(baseData.getData());
                    } else {
                        mView.showToast("查询客户详情失败");
                    }
                } else {
                    // 1001 has its own fixed message, 1002 and 1005 mean the token is rejected,
                    // 1003 toasts a fixed text, and unknown codes prefer the server's message.
                    switch (baseData.getError_code()) {
                        case 1001:
                            mView.showToast("查询客户详情失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showToast("请求失败");
                            } else {
                                mView.showToast(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only a toast follows a network failure, so the view keeps whatever it showed
                // before.
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }

    /**
     * map is passed to CustomerModel.returnOrder unchanged; the view learns the outcome only
     * through onReturnOrderSuccess, onTokenInvalid or a toast.
     */
    public void returnOrder(Map<String, String> map) {
        mView.showDialog();
        mModel.returnOrder(map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The raw BaseData class is enough here, since the reply's data is never read and
                // only the success flag and error fields are used.
                BaseData baseData = new Gson().fromJson(response.body(), BaseData.class);
                if (baseData.isSucceed()) {
                    // Success leaves the dialog showing; dismiss is called only on the failure
                    // branch and in onError.
                    mView.onReturnOrderSuccess();
                } else {
                    mView.dismiss();
                    switch (baseData.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            // A null or empty server message falls back to a fixed failure text.
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showToast("退单操作失败");
                            } else {
                                mView.showToast(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络异常");
            }
        });
    }
}
