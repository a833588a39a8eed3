/*
 * Describes one recharge tier: its id, the original amount as text, the amount actually paid as a
 * float, and a remark.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * A recharge tier.
 */
public class RechargePrice implements Serializable {
    private int id;
    private String original_amount;
    private float final_amount;  //实付金额
    private String remark;

    public int getId() {
        return id;
    }

    public String getOriginal_amount() {
        return original_amount;
    }

    public float getFinal_amount() {
        return final_amount;
    }

    public String getRemark() {
        return remark;
    }
}
