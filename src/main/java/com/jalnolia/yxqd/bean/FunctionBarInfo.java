/*
 * Holds the home menu icons as a list of HomeBanner entries under data.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Icons of the home menu.
 */
public class FunctionBarInfo implements Serializable {
    private List<HomeBanner> data;

    public List<HomeBanner> getData() {
        return data;
    }
}
