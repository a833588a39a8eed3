/*
 * Loads the customer list for CustomerFragment through CustomerModel and passes back the list from
 * the CustomerInfo payload. No dialog is shown here, but both callbacks call hiddenDialog first.
 * Apart from token errors, every outcome ends in onGetCustomerSuccess, with null when there is no
 * list or the request failed.
 */
package com.jalnolia.yxqd.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CustomerInfo;
import com.jalnolia.yxqd.model.CustomerModel;
import com.jalnolia.yxqd.view.fragment.CustomerFragment;

import java.util.Map;

public class CustomerPresenter {

    private final CustomerFragment mView;
    private final CustomerModel mModel;

    public CustomerPresenter(CustomerFragment view) {
        mView = view;
        mModel = new CustomerModel();
    }

    /**
     * params go to the model unchanged.
     */
    public void selectCustomer(Map<String, String> params) {
        mModel.selectCustomer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<CustomerInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CustomerInfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    // Both CustomerInfo and its list must be non-null before the list is passed
                    // on.
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetCustomerSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetCustomerSuccess(null);
                    }
                } else {
                    int error_code = baseData.getError_code();
                    if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        mView.onTokenInvalid();
                    } else {
                        // Server failures other than token errors deliver null without showing any
                        // message.
                        mView.onGetCustomerSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
                // Only the network error path shows a message before it delivers null.
                mView.onGetCustomerSuccess(null);
            }
        });
    }

}
