/*
 * Holds one province of the province list: its id, kept as text, and its name.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * A province of the province list.
 */
public class Province implements Serializable {
    private String province_id;
    private String name;

    public String getProvince_id() {
        return province_id;
    }

    public String getName() {
        return name;
    }
}
