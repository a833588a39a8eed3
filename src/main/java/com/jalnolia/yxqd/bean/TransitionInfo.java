/*
 * Holds one page of balance records as a list of TransitionRecord entries.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of balance records.
 */
public class TransitionInfo implements Serializable {
    private List<TransitionRecord> list;

    public List<TransitionRecord> getList() {
        return list;
    }
}
