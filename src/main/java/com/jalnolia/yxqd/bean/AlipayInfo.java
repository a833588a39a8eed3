/*
 * Serializable holder for one payment parameter string, with a getter and setter.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

public class AlipayInfo implements Serializable {
    private String payParam;

    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }
}
