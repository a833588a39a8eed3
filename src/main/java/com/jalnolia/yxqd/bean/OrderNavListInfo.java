package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Tabs of the home order list.
 */
public class OrderNavListInfo implements Serializable {
    /**
     * Stays null when not filled; one tab per item.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One tab: its title and the order type it lists.
     */
    public static class DataBean implements Serializable {
        private String title;
        /**
         * 0 when absent, which cannot be told from a real type 0.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
