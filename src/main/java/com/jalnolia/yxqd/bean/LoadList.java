package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of orders of the home list.
 */
public class LoadList implements Serializable {
    /**
     * Stays null when not filled, so check for null as well as for an empty page.
     */
    private List<HomeLoan> list;

    public List<HomeLoan> getList() {
        return list;
    }
}
