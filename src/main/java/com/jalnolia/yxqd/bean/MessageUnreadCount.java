/*
 * Holds the number of unread messages as a single int.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Number of unread messages.
 */
public class MessageUnreadCount implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
