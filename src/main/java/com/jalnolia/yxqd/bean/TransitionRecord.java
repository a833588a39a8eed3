/*
 * Describes one balance record: its direction, amount, remark and creation time, all kept as text.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * One balance record.
 */
public class TransitionRecord implements Serializable {
    /**
     * Type is text, so "0" and "1" are compared as strings, not ints.
     */
    private String type;  //0 支出 1 收入
    private String amount;
    private String remark;
    private String created_at;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreated_at() {
        return created_at;
    }
}
