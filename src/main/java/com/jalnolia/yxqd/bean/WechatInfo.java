package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Parameters of a WeChat Pay request; the names keep the case of the data.
 */
public class WechatInfo implements Serializable {
    /**
     * The names must match the data keys in case, so renaming a field leaves it null.
     */
    private String partnerid;
    private String prepayId;
    private String nonceStr;
    /**
     * Text, not a number.
     */
    private String timeStamp;
    private String paySign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
