/*
 * Holds the automatic delivery settings: on or off, city, amount and age ranges, income types and
 * other labels as comma-separated text, all-or-any matching, and a price increase. Only city and
 * status have setters.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Automatic order delivery (派单) settings.
 */
public class DeliverySetting implements Serializable {
    private int id;
    private int status;  //1 开启
    private String city;
    /**
     * The min and max pairs bound amount and age; nothing here checks that min is not above max.
     */
    private int min_amount;
    private int max_amount;
    private int min_age;
    private int max_age;
    private String income_type;  //收入形式, 逗号分隔
    private String label;  //其他条件, 逗号分隔
    private int options;  //1 满足全部资质 0 满足其一
    private int increase_price;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCity() {
        return city;
    }

    public int getMin_amount() {
        return min_amount;
    }

    public int getMax_amount() {
        return max_amount;
    }

    public int getMin_age() {
        return min_age;
    }

    public int getMax_age() {
        return max_age;
    }

    public String getIncome_type() {
        return income_type;
    }

    public String getLabel() {
        return label;
    }

    public int getOptions() {
        return options;
    }

    public int getIncrease_price() {
        return increase_price;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
