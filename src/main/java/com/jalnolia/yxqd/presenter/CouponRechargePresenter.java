/*
 * Supplies coupons to CouponRechargeActivity by sending the caller's parameters to CouponModel and
 * unwrapping CouponData. selectCoupon shows the progress dialog, and whichever callback fires
 * hides it first. A success carrying a list passes that list on. An empty success, a
 * missing-parameter error, another server error or a network error all call
 * onGetCouponSuccess(null). An expired token or an invalid code only triggers onTokenInvalid.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CouponData;
import com.jalnolia.yxqd.model.CouponModel;
import com.jalnolia.yxqd.view.activity.CouponRechargeActivity;

import java.util.Map;

public class CouponRechargePresenter {

    private final CouponRechargeActivity mView;
    private final CouponModel mModel;

    public CouponRechargePresenter(CouponRechargeActivity view) {
        mView = view;
        mModel = new CouponModel();
    }

    /**
     * Nothing is validated here; the model receives params as given.
     */
    public void selectCoupon(Map<String, Object> params) {
        mView.showDialog();
        mModel.selectCoupon(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The anonymous TypeToken subclass keeps CouponData as the type argument, so the
                // data field is not left untyped.
                BaseData<CouponData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CouponData>>(){}.getType());
                if (baseData.isSucceed()) {
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetCouponSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetCouponSuccess(null);
                    }
                } else {
                    // Codes 1003, 1002 and 1005 get their own handling; any other code falls
                    // through to the message branch.
                    int error_code = baseData.getError_code();
                    if (error_code == 1003) {   //缺少访问参数
                        mView.showError("缺少访问参数");
                        mView.onGetCouponSuccess(null);
                    } else if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        mView.onTokenInvalid();
                    } else {
                        // The server's message is shown when present, otherwise a fixed fallback.
                        if (TextUtils.isEmpty(baseData.getError_message())) {
                            mView.showError("获取优惠券信息失败");
                        } else {
                            mView.showError(baseData.getError_message());
                        }
                        mView.onGetCouponSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
                // The network failure ends in the same null delivery as server failures.
                mView.onGetCouponSuccess(null);
            }
        });
    }

}
