package com.jalnolia.yxqd.bean;

/**
 * Wrapper around a single banner used for the main advert.
 */
public class MainAdvertData {
    private HomeBanner info;

    public HomeBanner getInfo() {
        return info;
    }

    public void setInfo(HomeBanner info) {
        this.info = info;
    }
}
