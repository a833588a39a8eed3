package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Result of a WeChat payment, posted through EventBus.
 */
public class WechatPayResult implements Serializable {
    /**
     * False until setSuccess(true), so a result built without it reads as a failure.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
