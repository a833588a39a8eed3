/*
 * Declares one callback that gives the implementing view a list of Coupon objects.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.Coupon;

import java.util.List;

public interface ICouponRechargeView {
    void onGetCouponSuccess(List<Coupon> couponList);
}
