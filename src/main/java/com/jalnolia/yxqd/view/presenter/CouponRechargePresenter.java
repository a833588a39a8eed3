/*
 * Loads coupons for CouponRechargeActivity through CouponModel.selectCoupon, opening the view's
 * dialog before the request and closing it in both callbacks. The body is parsed as
 * BaseData<CouponData>, and the nested list goes to onGetCouponSuccess. When the list is missing,
 * the server reports an error other than 1002 or 1005, or the network fails, the view receives
 * null, with a toast in the error cases.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CouponData;
import com.jalnolia.yxqd.view.activity.CouponRechargeActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.CouponModel;

import java.util.Map;

public class CouponRechargePresenter extends BasePresenter {

    private final CouponRechargeActivity mView;
    private final CouponModel mModel;

    public CouponRechargePresenter(CouponRechargeActivity couponRechargeActivity) {
        this.mView = couponRechargeActivity;
        mModel = new CouponModel();
    }

    /**
     * The dialog shown here has to be closed by one of the two callbacks below; each of them calls
     * dismiss first.
     */
    public void selectCoupon(Map<String, Object> map) {
        mView.showDialog();
        mModel.selectCoupon(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<CouponData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CouponData>>() {
                }.getType());
                // A success flag with no data or a null list is treated as an empty result, not as
                // an error, so no toast is shown.
                if (baseData.isSucceed()) {
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetCouponSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetCouponSuccess(null);
                    }
                } else {
                    // Token codes 1005 and 1002 skip the coupon callback; 1003 toasts a fixed
                    // text; any other code toasts the server message or a fixed fallback.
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
                            // Every non-token error ends with null so the view is told the request
                            // produced no coupons.
                            mView.onGetCouponSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Runs the base StringCallback error handling before the dialog is closed and the
                // network toast is shown.
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络异常");
                mView.onGetCouponSuccess(null);
            }
        });
    }
}
