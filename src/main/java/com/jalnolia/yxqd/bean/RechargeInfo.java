/*
 * Serializable holder for a list of price options, a list of payment methods and a coupon switch,
 * each with a plain getter and setter. Both lists are null until set.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

public class RechargeInfo implements Serializable {
    private List<RechargePrice> prices;
    private List<RechargeMethod> pays;
    /**
     * Stored as a String, so test it as "1".equals(getCoupon_open()), which also safely gives
     * false when the value is null.
     */
    private String coupon_open;             //优惠券开关 0关 1开

    public String getCoupon_open() {
        return coupon_open;
    }

    public void setCoupon_open(String coupon_open) {
        this.coupon_open = coupon_open;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public List<RechargeMethod> getPays() {
        return pays;
    }

    public void setPays(List<RechargeMethod> pays) {
        this.pays = pays;
    }

    public List<RechargePrice> getPrices() {
        return prices;
    }

    public void setPrices(List<RechargePrice> prices) {
        this.prices = prices;
    }
}
