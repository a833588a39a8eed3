/*
 * Loads coupons for CouponActivity: selectCoupon opens the dialog, CouponModel.selectCoupon sends
 * the request, and the callback closes the dialog and parses the body as BaseData<CouponData>. On
 * success the view gets the coupon list, or null when the data or list is absent. Error codes 1002
 * and 1005 call onTokenInvalid; every other error and any network failure toasts and delivers
 * null.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CouponData;
import com.jalnolia.yxqd.view.activity.CouponActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.CouponModel;

import java.util.Map;

public class CouponPresenter extends BasePresenter {

    private final CouponActivity mView;
    private final CouponModel mModel;

    public CouponPresenter(CouponActivity couponActivity) {
        this.mView = couponActivity;
        mModel = new CouponModel();
    }

    public void selectCoupon(Map<String, Object> map) {
        mView.showDialog();
        // Only the nested CouponData list is passed on; the rest of the CouponData object is not
        // read.
        mModel.selectCoupon(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken keeps the generic parameter so Gson fills data as a CouponData
                // rather than a map.
                BaseData<CouponData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CouponData>>() {
                }.getType());
                if (baseData.isSucceed()) {
                    // Short-circuit evaluation guards getList: when data is null, getList is never
                    // called.
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetCouponSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetCouponSuccess(null);
                    }
                } else {
                    // 1003 has its own fixed toast; unlisted codes prefer the server's message
                    // when it is non-empty.
                    switch (baseData.getError_code()) {
                        case 1005:
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            //缺少访问参数
                            mView.showToast("缺少访问参数");
                            mView.onGetCouponSuccess(null);
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showToast("获取优惠券信息失败");
                            } else {
                                mView.showToast(baseData.getError_message());
                            }
                            mView.onGetCouponSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures still call onGetCouponSuccess with null, so the view's handling
                // of a failure is the same as for an empty result.
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络异常");
                mView.onGetCouponSuccess(null);
            }
        });
    }
}
