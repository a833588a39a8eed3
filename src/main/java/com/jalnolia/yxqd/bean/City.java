package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * A city of the city lists; only the name is used.
 */
public class City implements Serializable {
    /**
     * The only field, so two cities with the same name cannot be told apart.
     */
    private String name;

    public String getName() {
        return name;
    }
}
