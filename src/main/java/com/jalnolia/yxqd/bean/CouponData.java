/*
 * Holds one page of coupons as a list, read through its one getter.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of coupons.
 */
public class CouponData implements Serializable {
    private List<Coupon> list;

    public List<Coupon> getList() {
        return list;
    }
}
