/*
 * Requests the coupon list for CouponActivity through CouponModel and reports it back to the
 * activity. The dialog opens before the request and closes as each response arrives. A list
 * arrives only when the request succeeds and both CouponData and its list are non-null. Token
 * failures go to onTokenInvalid, and every other failure shows a message and then calls
 * onGetCouponSuccess(null).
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
import com.jalnolia.yxqd.view.activity.CouponActivity;

import java.util.Map;

public class CouponPresenter {

    private final CouponActivity mView;
    private final CouponModel mModel;

    public CouponPresenter(CouponActivity view) {
        mView = view;
        mModel = new CouponModel();
    }

    /**
     * The caller builds the whole request map, and it reaches the model untouched.
     */
    public void selectCoupon(Map<String, Object> params) {
        mView.showDialog();
        mModel.selectCoupon(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The response body is parsed as the shared envelope, with CouponData as its typed
                // payload.
                BaseData<CouponData> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<CouponData>>(){}.getType());
                if (baseData.isSucceed()) {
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
                        // This is the only path that never calls onGetCouponSuccess.
                        mView.onTokenInvalid();
                    } else {
                        // The server's text is preferred; the fixed message covers a null or empty
                        // one.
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
                // A failed request still ends in a null delivery, after the dialog is hidden.
                mView.onGetCouponSuccess(null);
            }
        });
    }

}
