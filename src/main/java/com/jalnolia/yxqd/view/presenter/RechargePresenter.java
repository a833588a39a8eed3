/*
 * Backs the recharge screen: it loads the recharge options, asks the server for an Alipay or
 * WeChat payment order, and loads the recharge advertisements. The first three show the view's
 * dialog before the request and dismiss it in both callbacks, then parse the Gson envelope and
 * either hand the data to RechargeActivity or map error_code to token handling or a toast.
 * selectAdvert runs without a dialog and only ever reports success.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.AlipayInfo;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.RechargeInfo;
import com.jalnolia.yxqd.bean.WechatInfo;
import com.jalnolia.yxqd.view.activity.RechargeActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.RechargeModel;

import java.util.Map;

public class RechargePresenter extends BasePresenter {

    private final RechargeActivity mView;
    private final RechargeModel mModel;

    public RechargePresenter(RechargeActivity view) {
        mView = view;
        mModel = new RechargeModel();
    }

    /**
     * Loads the recharge options; on success the data is passed on as-is, so the view receives
     * null if the reply carried none.
     */
    public void selectRechargeInfo() {
        mView.showDialog();
        mModel.selectRechargeInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<RechargeInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<RechargeInfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    mView.onGetRechargeInfoSuccess(baseData.getData());
                } else {
                    switch (baseData.getError_code()) {
                        // token expired or invalid
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            return;

                        case 1003:
                            mView.showToast("缺少访问参数");
                            return;

                        default:
                            if (TextUtils.isEmpty(baseData.getError_message()))
                                mView.showToast("获取信息失败");
                            else
                                mView.showToast(baseData.getError_message());
                            return;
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

    /**
     * Uses the same model call, rechargeInfo, as wechatPayInfo; only the params the caller
     * supplies and the type the reply is parsed into differ.
     */
    public void alipayInfo(Map<String, String> params) {
        mView.showDialog();
        mModel.rechargeInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken keeps AlipayInfo as the data type; with the raw BaseData class
                // Gson would leave data untyped.
                BaseData<AlipayInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AlipayInfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    // A reply that claims success but carries no payParam string still counts as a
                    // failure, since that string is the only thing passed to the view; it gets the
                    // same toast as an unexplained server error.
                    if (baseData.getData() == null || TextUtils.isEmpty(baseData.getData().getPayParam())) {
                        mView.showToast("生成支付订单失败");
                    } else {
                        mView.onGetAlipayInfoSuccess(baseData.getData().getPayParam());
                    }
                } else {
                    // Same error mapping as the other presenters: token codes go to
                    // onTokenInvalid, 1003 gets a fixed toast, and anything else shows the server
                    // message or the order-failure fallback.
                    switch (baseData.getError_code()) {
                        // token expired or invalid
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            return;

                        case 1003:
                            mView.showToast("缺少访问参数");
                            return;

                        default:
                            if (TextUtils.isEmpty(baseData.getError_message()))
                                mView.showToast("生成支付订单失败");
                            else
                                mView.showToast(baseData.getError_message());
                            return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Network failures show a generic network toast rather than the order-failure text
                // used for server errors.
                mView.showToast("网络异常");
            }
        });
    }

    public void wechatPayInfo(Map<String, String> params) {
        mView.showDialog();
        mModel.rechargeInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<WechatInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<WechatInfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    // Unlike the Alipay path, only a null data object counts as failure; the
                    // WechatInfo fields themselves are not checked before the view gets them.
                    if (baseData.getData() == null) {
                        mView.showToast("生成支付订单失败");
                    } else {
                        mView.onGetWechatPayInfoSuccess(baseData.getData());
                    }
                } else {
                    switch (baseData.getError_code()) {
                        // token expired or invalid
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            return;

                        case 1003:
                            mView.showToast("缺少访问参数");
                            return;

                        default:
                            if (TextUtils.isEmpty(baseData.getError_message()))
                                mView.showToast("生成支付订单失败");
                            else
                                mView.showToast(baseData.getError_message());
                            return;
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

    /**
     * Runs silently: no dialog is shown and no onError is overridden here, so a network failure or
     * a failed reply sends nothing to the view.
     */
    public void selectAdvert() {
        mModel.getAdvertisementList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<HomeBannerInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<HomeBannerInfo>>(){}.getType());
                if (baseData.isSucceed() && baseData.getData() != null) {
                    // Only the recharge_list part of the HomeBannerInfo payload is handed on, and
                    // that list itself may still be null.
                    mView.onGetAdvertisementListSuccess(baseData.getData().getRecharge_list());
                }
            }
        });
    }

}
