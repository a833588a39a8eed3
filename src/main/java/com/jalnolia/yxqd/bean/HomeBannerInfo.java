/*
 * Serializable holder for one HomeBanner, five HomeBanner lists and three string values, all read
 * and written through plain accessors. Nothing sets a default, so every list stays null until it
 * is assigned and must be checked before iterating.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerInfo implements Serializable {
    /**
     * A single banner kept apart from the lists below.
     */
    private HomeBanner adinfo;
    /**
     * Each getter returns the stored list itself, not a copy, so a caller that adds or removes
     * items changes this object.
     */
    private List<HomeBanner> list;
    private List<HomeBanner> welfare_list;
    private List<HomeBanner> customer_list;
    private List<HomeBanner> home_list;  //首页
    private List<HomeBanner> recharge_list;

    /**
     * These three values are Strings rather than ints, so callers must compare them as text, and
     * each is null when unset.
     */
    private String api_order;
    private String h5_order;
    private String order_show;

    public String getApi_order() {
        return api_order;
    }

    public void setApi_order(String api_order) {
        this.api_order = api_order;
    }

    public String getH5_order() {
        return h5_order;
    }

    public void setH5_order(String h5_order) {
        this.h5_order = h5_order;
    }

    public String getOrder_show() {
        return order_show;
    }

    public void setOrder_show(String order_show) {
        this.order_show = order_show;
    }

    public HomeBanner getAdinfo() {
        return adinfo;
    }

    public void setAdinfo(HomeBanner adinfo) {
        this.adinfo = adinfo;
    }

    /**
     * Returns null, not an empty list, when nothing was set.
     */
    public List<HomeBanner> getList() {
        return list;
    }

    public void setList(List<HomeBanner> list) {
        this.list = list;
    }

    public List<HomeBanner> getWelfare_list() {
        return welfare_list;
    }

    public void setWelfare_list(List<HomeBanner> welfare_list) {
        this.welfare_list = welfare_list;
    }

    public List<HomeBanner> getCustomer_list() {
        return customer_list;
    }

    public void setCustomer_list(List<HomeBanner> customer_list) {
        this.customer_list = customer_list;
    }

    /**
     * Like the other list getters, it can return null.
     */
    public List<HomeBanner> getHome_list() {
        return home_list;
    }

    public void setHome_list(List<HomeBanner> home_list) {
        this.home_list = home_list;
    }

    public List<HomeBanner> getRecharge_list() {
        return recharge_list;
    }

    public void setRecharge_list(List<HomeBanner> recharge_list) {
        this.recharge_list = recharge_list;
    }
}
