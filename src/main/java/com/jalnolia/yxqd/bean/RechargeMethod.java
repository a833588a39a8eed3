package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * A payment method: alipay or wxpay.
 */
public class RechargeMethod implements Serializable {
    /**
     * Matched as exact text, so the case must agree with "alipay" or "wxpay".
     */
    private String name;

    public String getName() {
        return name;
    }
}
