package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * A choice of the delivery settings screen: its label, the value sent for it, and whether it is
 * ticked. Built locally.
 */
public class DeliveryConfig implements Serializable {
    private String name;
    private int value;
    /**
     * Starts false; only setChecked changes it.
     */
    private boolean checked;

    /**
     * name and value are fixed once built; only checked can change.
     */
    public DeliveryConfig(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
