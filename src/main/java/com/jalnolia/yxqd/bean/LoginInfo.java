package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Result of a login: the token and the user it belongs to.
 */
public class LoginInfo implements Serializable {
    /**
     * Stays false when the data omits it.
     */
    private boolean result;
    private String jwt;
    /**
     * The user id is text, not a number.
     */
    private String user_id;
    private String mobile;

    public boolean isResult() {
        return result;
    }

    public String getJwt() {
        return jwt;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getMobile() {
        return mobile;
    }
}
