/*
 * Loads the customer list for CustomerFragment through CustomerModel.selectCustomer, parsing the
 * reply as BaseData<CustomerInfo> and passing its list, or null, to onGetCustomerSuccess.
 * selectCustomer opens no dialog itself, but both callbacks call dismiss on the fragment. Only a
 * network failure shows a toast; server-side errors other than the token codes deliver null
 * silently.
 */
package com.jalnolia.yxqd.view.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CustomerInfo;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.fragment.CustomerFragment;
import com.jalnolia.yxqd.view.model.CustomerModel;

import java.util.Map;

public class CustomerPresenter extends BasePresenter {

    private final CustomerFragment mView;
    private final CustomerModel mModel;

    public CustomerPresenter(CustomerFragment customerFragment) {
        this.mView = customerFragment;
        mModel = new CustomerModel();
    }

    /**
     * map is passed to the model unchanged; results arrive only through the fragment's callbacks.
     */
    public void selectCustomer(Map<String, String> map) {
        mModel.selectCustomer(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<CustomerInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CustomerInfo>>() {
                }.getType());
                if (baseData.isSucceed()) {
                    // Both the data object and its list must be present; for example, data with a
                    // null list delivers null.
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetCustomerSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetCustomerSuccess(null);
                    }
                } else {
                    // Apart from 1002 and 1005, which call onTokenInvalid, every error code
                    // delivers null without a toast or message.
                    switch (baseData.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            mView.onGetCustomerSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base error handling runs first; the fragment then gets a toast and null, as
                // on the error-code path.
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络异常");
                mView.onGetCustomerSuccess(null);
            }
        });

    }
}
