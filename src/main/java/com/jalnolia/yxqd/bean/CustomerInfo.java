package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of bought orders.
 */
public class CustomerInfo implements Serializable {
    /**
     * Stays null when not filled, so check for null as well as for an empty page.
     */
    private List<Customer> list;

    public List<Customer> getList() {
        return list;
    }
}
