/*
 * Drives the order detail screen through four requests: load the order, take (snatch) it, load the
 * user profile and load coupons. Each method shows the activity's dialog, sends the request
 * through one of three models, hides the dialog in both callbacks, and parses the body with Gson
 * into BaseData. Error codes 1002 and 1005 always go to onTokenInvalid. Other codes become
 * messages or dedicated view callbacks. The coupon request also calls onGetCouponSuccess(null) on
 * every failure path except 1002 and 1005, so the view can reset its coupon state.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CouponData;
import com.jalnolia.yxqd.bean.OrderDetail;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.model.CouponModel;
import com.jalnolia.yxqd.model.MineModel;
import com.jalnolia.yxqd.model.OrderDetailModel;
import com.jalnolia.yxqd.view.activity.OrderDetailActivity;

import java.util.Map;

/**
 * Description ：OrderDetailPresenter 订单详情页面 Presenter
 */

public class OrderDetailPresenter {
    /**
     * The activity that receives every callback; every method here calls its showDialog before the
     * request.
     */
    private final OrderDetailActivity mView;
    private final OrderDetailModel mModel;
    /**
     * Used only by selectUserinfo.
     */
    private final MineModel mMineModel;
    /**
     * Used only by selectCoupon.
     */
    private final CouponModel mCouponModel;

    /**
     * Each presenter creates its own model instances.
     */
    public OrderDetailPresenter(OrderDetailActivity view) {
        this.mView = view;
        mModel = new OrderDetailModel();
        mMineModel = new MineModel();
        mCouponModel = new CouponModel();
    }

    /**
     * The order detail is passed to onGetOrderDetailSuccess whenever the success flag is set, even
     * if getData is null.
     */
    public void selectOrderDetail(Map<String, String> params) {
        mView.showDialog();
        mModel.selectOrderDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The TypeToken keeps the OrderDetail type argument so Gson fills the data field
                // with an OrderDetail.
                BaseData<OrderDetail> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<OrderDetail>>(){}.getType());
                if (baseData.isSucceed()) {
                    //返回数据成功
                    mView.onGetOrderDetailSuccess(baseData.getData());
                } else {
                    //返回数据失败
                    switch (baseData.getError_code()) {
                        // Only 1001 and 1003 have fixed texts. Other unlisted codes show the
                        // server's message, or the generic fallback when it is null or empty.
                        case 1001:
                            mView.showError("查询订单详情失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("请求失败");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    /**
     * Only success or failure matters here, so the body is read without a data type.
     */
    public void snatchOrder(Map<String, String> params) {
        mView.showDialog();
        mModel.snatchOrder(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The raw TypeToken parses just the status fields; the data field is left untyped
                // because it is never read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.isSucceed()) {
                    mView.onSnatchOrderSuccess();
                } else {
                    // Beyond the shared 1002, 1005 and 1003 cases, 2000 shows a fixed text. 2001
                    // and 2002 go to their own view callbacks so the activity can react, for
                    // instance, when another user has already taken the order.
                    switch (baseData.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        case 2000:
                            mView.showError("账户被禁用，请联系客服");
                            break;
                        case 2001:
                            mView.onOrderSnatchByOther();
                            break;
                        case 2002:
                            mView.onBalanceNotEnough();
                            break;
                        default:
                            // The fallback text here differs from the other methods because this
                            // is the only one with extra business codes.
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("未知错误");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    /**
     * Matches MinePresenter.selectUserinfo in its error handling, but it opens the dialog itself
     * before the request.
     */
    public void selectUserinfo(Map<String, Object> params) {
        mView.showDialog();
        mMineModel.selectUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<Userinfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    mView.onGetUserinfoSuccess(baseData.getData());
                } else {
                    switch (baseData.getError_code()) {
                        case 1001:
                            mView.showError("查询用户信息失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("请求失败");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    /**
     * Every path ends in exactly one call to onGetCouponSuccess, except 1002 and 1005, which go
     * only to onTokenInvalid.
     */
    public void selectCoupon(Map<String, Object> params) {
        mView.showDialog();
        mCouponModel.selectCoupon(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<CouponData> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<CouponData>>(){}.getType());
                if (baseData.isSucceed()) {
                    //返回数据成功
                    if (baseData.getData() != null && baseData.getData().getList() != null) {
                        mView.onGetCouponSuccess(baseData.getData().getList());
                    } else {
                        mView.onGetCouponSuccess(null);
                    }
                } else {
                    //返回数据失败
                    switch (baseData.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            // The error text is shown first and null is passed on after it, so the
                            // view clears coupon data once the message is up.
                            mView.onGetCouponSuccess(null);
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("获取优惠券信息失败");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            mView.onGetCouponSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is hidden, the message shown and null passed on, matching the order
                // of the failure branches in onSuccess.
                mView.hiddenDialog();
                mView.showError("网络异常");
                mView.onGetCouponSuccess(null);
            }
        });
    }
}
