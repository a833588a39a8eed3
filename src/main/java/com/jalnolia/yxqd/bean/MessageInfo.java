/*
 * Holds one page of messages as a list of CMessage entries.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of messages.
 */
public class MessageInfo implements Serializable {
    private List<CMessage> list;

    public List<CMessage> getList() {
        return list;
    }
}
