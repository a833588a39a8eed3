/*
 * Loads coupons for CouponEnableActivity through CouponModel.selectCoupon, with the request
 * wrapped between showDialog and dismiss. The body is parsed as BaseData<CouponData>, and only the
 * inner list is handed to onGetCouponSuccess. A missing data object or list, an error code other
 * than 1002 or 1005, or a network failure delivers null instead, after a toast where one applies.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CouponData;
import com.jalnolia.yxqd.view.activity.CouponEnableActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.CouponModel;

import java.util.Map;

public class CouponEnablePresenter extends BasePresenter {

    private final CouponEnableActivity mView;
    private final CouponModel mModel;

    public CouponEnablePresenter(CouponEnableActivity couponEnableActivity) {
        this.mView = couponEnableActivity;
        mModel = new CouponModel();
    }

    /**
     * map is handed to the model as is; its values are typed Object, unlike the String maps used
     * by the customer presenters.
     */
    public void selectCoupon(Map<String, Object> map) {
        mView.showDialog();
        mModel.selectCoupon(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<CouponData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CouponData>>() {
                }.getType());
                if (baseData.isSucceed()) {
                    // Both levels are checked because a successful reply may lack the data object
                    // or its list; for example, data present without a list still gives null to
                    // the view.
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetCouponSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetCouponSuccess(null);
                    }
                } else {
                    // 1005 and 1002 go to onTokenInvalid alone and leave onGetCouponSuccess
                    // uncalled for this request.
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
                            // An empty or null server message is replaced by a fixed text.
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
                // super.onError runs first, then the dialog closes, a toast appears and null is
                // delivered so the view still receives an answer.
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络异常");
                mView.onGetCouponSuccess(null);
            }
        });
    }
}
