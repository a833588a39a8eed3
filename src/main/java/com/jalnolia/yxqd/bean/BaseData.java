package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Common response envelope; data holds the payload of each request.
 * error_code is read on failure (1002/1005 mean the token is no longer valid).
 */
public class BaseData<T> implements Serializable {
    /**
     * Stays false when the data omits it, so a missing flag reads as failure.
     */
    private boolean succeed;
    private String status;
    /**
     * Also 0 when absent, so read it only after isSucceed() is false.
     */
    private int error_code;
    private String error_message;
    private T data;

    public boolean isSucceed() {
        return succeed;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public T getData() {
        return data;
    }
}
