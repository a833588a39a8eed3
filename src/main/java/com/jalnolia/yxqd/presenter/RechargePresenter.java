/*
 * Connects the recharge screen to RechargeModel. Each public method makes one asynchronous
 * request, and its OkGo StringCallback uses Gson to parse the body into a BaseData wrapper of the
 * expected type, then calls back into the activity. The three order-related methods show a loading
 * dialog first and hide it on both success and transport error. Failed responses are routed by
 * error_code: 1002 and 1005 both lead to onTokenInvalid, 1003 shows a fixed message, and any other
 * code shows the server's error_message or a fallback. selectAdvert shows no dialog and only
 * reports when the response succeeds with data.
 */
package com.jalnolia.yxqd.presenter;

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
import com.jalnolia.yxqd.model.RechargeModel;
import com.jalnolia.yxqd.view.activity.RechargeActivity;

import java.util.Map;

public class RechargePresenter {

    /**
     * Every callback below writes to this one activity instance, so results land on whichever
     * screen created the presenter.
     */
    private final RechargeActivity mView;
    private final RechargeModel mModel;

    public RechargePresenter(RechargeActivity view) {
        mView = view;
        mModel = new RechargeModel();
    }

    public void selectRechargeInfo() {
        mView.showDialog();
        mModel.selectRechargeInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseData<RechargeInfo>, so Gson fills getData() with a RechargeInfo and not an
                // untyped map.
                BaseData<RechargeInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<RechargeInfo>>(){}.getType());
                if (data.isSucceed()){
                    // The payload goes to the view without a null check, unlike the two payment
                    // methods below.
                    mView.onGetRechargeInfoSuccess(data.getData());
                }else {
                    // Codes 1002 and 1005 share one outcome, and only the default branch reads
                    // error_message, so a message sent with code 1003 is replaced by the fixed
                    // text.
                    switch (data.getError_code()){
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            // TextUtils.isEmpty is true for both null and "", so a missing message
                            // and a blank message both fall back to the generic text.
                            if (TextUtils.isEmpty(data.getError_message())){
                                mView.showError("获取信息失败");
                            }else {
                                mView.showError(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The library's base onError runs first, then the dialog is closed so it does not
                // stay up after a failed request.
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }
    public void alipayInfo(Map<String, String> params) {
        mView.showDialog();
        // Uses the same mModel.rechargeInfo call as wechatPayInfo; only the type the body is
        // parsed into differs.
        mModel.rechargeInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<AlipayInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<AlipayInfo>>(){}.getType());
                if (data.isSucceed()){
                    // A response marked as succeeded still counts as a failed order when data is
                    // null or getPayParam() is null or empty, so the view never receives an empty
                    // pay string.
                    if (data.getData() == null || TextUtils.isEmpty(data.getData().getPayParam())){
                        mView.showError("生成支付订单失败");
                    }else {
                        // Only the pay parameter string is handed on, not the whole AlipayInfo.
                        mView.onGetAlipayInfoSuccess(data.getData().getPayParam());
                    }
                }else {
                    switch (data.getError_code()){
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())){
                                mView.showError("生成支付订单失败");
                            }else {
                                mView.showError(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }
    public void wechatPayInfo(Map<String, String> params) {
        mView.showDialog();
        mModel.rechargeInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<WechatInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<WechatInfo>>(){}.getType());
                if (data.isSucceed()){
                    // Here only a null payload is rejected, and the whole WechatInfo object goes
                    // to the view.
                    if (data.getData() == null){
                        mView.showError("生成支付订单失败");
                    }else {
                        mView.onGetWechatPayInfoSuccess(data.getData());
                    }
                }else {
                    switch (data.getError_code()){
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())){
                                mView.showError("生成支付订单失败");
                            }else {
                                mView.showError(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }
    public void selectAdvert() {
        // No dialog is shown and onError is not overridden, so a failed request leaves the screen
        // unchanged.
        mModel.getAdvertisementList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<HomeBannerInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<HomeBannerInfo>>(){}.getType());
                // Both checks must pass before getRecharge_list() is read; on any other result the
                // view is not called.
                if (data.isSucceed() && data.getData() != null){
                    mView.onGetAdvertisementListSuccess(data.getData().getRecharge_list());
                }
            }
        });
    }

}
