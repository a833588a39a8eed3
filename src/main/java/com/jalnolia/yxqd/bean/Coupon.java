package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * One coupon. The amount is kept as a string and parsed where it is used.
 */
public class Coupon implements Serializable {
    private String coupon_id;
    /**
     * Text, so parsing it where it is used can fail on an empty, null or non-numeric amount.
     */
    private String coupon_money;  //优惠金额
    /**
     * Also text: compare with "1", "2" or "3" as strings, not as ints.
     */
    private String status;  //1 可用 2 已使用 3 已过期
    private String name;
    private String remarks;
    private String create_time;
    private String end_time;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
