package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hot cities and provinces for the city picker.
 */
public class ProvinceData implements Serializable {
    /**
     * Either list can stay null on its own; check both.
     */
    private List<City> hot_city;
    private List<Province> provinces;

    public List<City> getHot_city() {
        return hot_city;
    }

    public List<Province> getProvinces() {
        return provinces;
    }
}
