/*
 * Callbacks for an order detail screen. The order details, Userinfo and a coupon list come with
 * data. Snatch success, snatched by someone else and balance not enough are calls that carry no
 * data.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.Coupon;
import com.jalnolia.yxqd.bean.OrderDetail;
import com.jalnolia.yxqd.bean.Userinfo;

import java.util.List;

public interface IOrderDetailView {
    void onGetOrderDetailSuccess(OrderDetail orderDetail);

    void onSnatchOrderSuccess();

    void onOrderSnatchByOther();

    void onBalanceNotEnough();

    void onGetUserinfoSuccess(Userinfo userinfo);

    void onGetCouponSuccess(List<Coupon> couponList);
}
