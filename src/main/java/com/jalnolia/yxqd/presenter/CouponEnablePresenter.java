/*
 * Loads the coupons that CouponEnableActivity shows, through CouponModel. selectCoupon opens the
 * dialog and sends the request, and the callback closes the dialog and unwraps the list from the
 * CouponData envelope. Apart from token errors, which go to onTokenInvalid, each path calls
 * onGetCouponSuccess exactly once, passing null when there is no list or the request failed.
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
import com.jalnolia.yxqd.view.activity.CouponEnableActivity;

import java.util.Map;

public class CouponEnablePresenter {

    private final CouponEnableActivity mView;
    private final CouponModel mModel;

    public CouponEnablePresenter(CouponEnableActivity view) {
        mView = view;
        mModel = new CouponModel();
    }

    /**
     * params are handed to CouponModel as they are; no keys are added or checked here.
     */
    public void selectCoupon(Map<String, Object> params) {
        mView.showDialog();
        mModel.selectCoupon(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // Gson needs the TypeToken to fill the generic data field as CouponData rather
                // than an untyped map.
                BaseData<CouponData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CouponData>>(){}.getType());
                if (baseData.isSucceed()) {
                    // Both the data object and its list must exist before the list is passed on;
                    // otherwise null is delivered.
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetCouponSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetCouponSuccess(null);
                    }
                } else {
                    int error_code = baseData.getError_code();
                    if (error_code == 1003) {   //缺少访问参数
                        mView.showError("缺少访问参数");
                        mView.onGetCouponSuccess(null);
                    } else if (error_code == 1002 || error_code == 1005) { //token过期,code无效
                        mView.onTokenInvalid();
                    } else {
                        // An empty or missing server message falls back to the fixed
                        // coupon-failure text.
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
                // Network errors still deliver null so that the view can leave its loading state.
                mView.onGetCouponSuccess(null);
            }
        });
    }

}
