/*
 * Plain holder for one DeliverySetting under config, and unlike the other beans shown, not
 * Serializable.
 */
package com.jalnolia.yxqd.bean;

public class DeliverySettingConfig {
    private DeliverySetting config;
    public DeliverySetting getConfig() {
        return config;
    }

    public void setConfig(DeliverySetting config) {
        this.config = config;
    }
}
