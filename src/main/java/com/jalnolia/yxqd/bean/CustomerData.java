/*
 * Serializable wrapper that pairs a nested CustomerDetail with three time values kept as plain
 * strings, each reached through a getter and setter.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

public class CustomerData implements Serializable {
    /**
     * Serializing this object also serializes this CustomerDetail, and that fails unless
     * CustomerDetail is itself Serializable.
     */
    private CustomerDetail data;
    private String cancel_gt_time;
    private String cancel_lt_time;
    /**
     * The field, getter and setter all spell cancal, so renaming one means renaming all three
     * together.
     */
    private String cancal_coupon_valid_time;

    public CustomerDetail getData() {
        return data;
    }

    public void setData(CustomerDetail data) {
        this.data = data;
    }

    public String getCancel_gt_time() {
        return cancel_gt_time;
    }

    public void setCancel_gt_time(String cancel_gt_time) {
        this.cancel_gt_time = cancel_gt_time;
    }

    public String getCancel_lt_time() {
        return cancel_lt_time;
    }

    public void setCancel_lt_time(String cancel_lt_time) {
        this.cancel_lt_time = cancel_lt_time;
    }

    public String getCancal_coupon_valid_time() {
        return cancal_coupon_valid_time;
    }

    public void setCancal_coupon_valid_time(String cancal_coupon_valid_time) {
        this.cancal_coupon_valid_time = cancal_coupon_valid_time;
    }
}
