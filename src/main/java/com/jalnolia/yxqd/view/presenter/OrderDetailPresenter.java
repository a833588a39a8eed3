/*
 * Backs OrderDetailActivity with four requests: order detail and order snatching through
 * OrderDetailModel, user info through MineModel, and coupons through CouponModel. Every method
 * calls showDialog() before its request and dismiss() first in both callbacks. Each response is
 * parsed with Gson into BaseData. A success flag sends the payload to a dedicated view method.
 * Failure codes go through a switch, where 1002 and 1005 lead to onTokenInvalid and other codes
 * lead to fixed or server-supplied toasts. The methods share only the view and the final model
 * references, so they carry no state between calls.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.CouponData;
import com.jalnolia.yxqd.bean.OrderDetail;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.view.activity.OrderDetailActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.model.CouponModel;
import com.jalnolia.yxqd.view.model.MineModel;
import com.jalnolia.yxqd.view.model.OrderDetailModel;

import java.util.Map;

public class OrderDetailPresenter extends BasePresenter {

    private final OrderDetailActivity mView;
    private final OrderDetailModel mModel;
    private final MineModel mMineModel;
    private final CouponModel mCouponModel;

    public OrderDetailPresenter(OrderDetailActivity view) {
        this.mView = view;
        this.mModel = new OrderDetailModel();
        this.mMineModel = new MineModel();
        this.mCouponModel = new CouponModel();
    }

    /**
     * 查询订单详情
     */
    public void selectOrderDetail(Map<String, String> param) {
        mView.showDialog();
        mModel.selectOrderDetail(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<OrderDetail> data = gson.fromJson(response.body(), new TypeToken<BaseData<OrderDetail>>() {
                }.getType());
                if (data.isSucceed()) {
                    // As in selectUserinfo, success hands over getData() even when it is null.
                    mView.onGetOrderDetailSuccess(data.getData());
                } else {
                    // 1001 and 1003 have fixed toasts. The default prefers the server's
                    // error_message and falls back to "请求失败" (request failed) when that is empty.
                    switch (data.getError_code()) {
                        case 1001:
                            mView.showToast("查询订单详情失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showToast("请求失败");
                            } else {
                                mView.showToast(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A transport failure shows only a toast; onGetOrderDetailSuccess is not called,
                // so the screen keeps whatever it showed before.
                mView.showToast("网络错误");
            }
        });
    }

    /**
     * 抢单
     */
    public void snatchOrder(Map<String, String> param) {
        mView.showDialog();
        mModel.snatchOrder(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // A raw BaseData TypeToken is enough here, since only the flag and the error
                // fields are read; a successful snatch carries no payload to the view.
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                if (data.isSucceed()) {
                    mView.onSnatchOrderSuccess();
                } else {
                    // Snatching has more outcomes than the other calls. 2000 shows a fixed toast.
                    // 2001 and 2002 go to onOrderSnatchByOther and onBalanceNotEnough, so the
                    // activity can respond with more than a message. The order of 1005 before 1002
                    // has no effect.
                    switch (data.getError_code()) {
                        case 1005:
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        case 2000:
                            mView.showToast("账户被禁用，请联系客服");
                            break;
                        case 2001:
                            mView.onOrderSnatchByOther();
                            break;
                        case 2002:
                            mView.onBalanceNotEnough();
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                // Here the fallback text is "未知错误" (unknown error), not the "请求失败"
                                // used by the lookups.
                                mView.showToast("未知错误");
                            } else {
                                mView.showToast(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }

    /**
     * 查询用户信息
     */
    public void selectUserinfo(Map<String, Object> params) {
        mView.showDialog();
        // Same request and error mapping as MinePresenter.selectUserinfo. The difference is that
        // this copy calls showDialog() first, so the dismiss() calls below pair with it.
        mMineModel.selectUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Userinfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<Userinfo>>() {
                }.getType());

                if (data.isSucceed()) {
                    mView.onGetUserinfoSuccess(data.getData());
                } else {
                    switch (data.getError_code()) {
                        case 1001:
                            mView.showToast("查询用户信息失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showToast("请求失败");
                            } else {
                                mView.showToast(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }

    /**
     * 查询优惠券
     */
    public void selectCoupon(Map<String, Object> params) {
        mView.showDialog();
        mCouponModel.selectCoupon(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<CouponData> data = gson.fromJson(response.body(), new TypeToken<BaseData<CouponData>>() {
                }.getType());
                if (data.isSucceed()) {
                    // A succeeded response with no data or no list reports null rather than
                    // skipping the view.
                    if (data.getData() == null || data.getData().getList() == null) {
                        mView.onGetCouponSuccess(null);
                    } else {
                        mView.onGetCouponSuccess(data.getData().getList());
                    }
                } else {
                    // Unlike the other methods here, the coupon failures also call
                    // onGetCouponSuccess(null) after the toast. The activity's coupon handler
                    // therefore runs on every path except 1002 and 1005.
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showToast("缺少访问参数");
                            mView.onGetCouponSuccess(null);
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showToast("获取优惠券信息失败");
                            } else {
                                mView.showToast(data.getError_message());
                            }
                            mView.onGetCouponSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络异常");
                // A transport failure shows "网络异常" (network error) and then reports null, matching
                // the failure branches above.
                mView.onGetCouponSuccess(null);
            }
        });
    }
}
