/*
 * Holds the full detail of one bought order: the applicant's name, verification flag, order time,
 * contact, age, city, source channel, the same qualification codes as Customer, the status and the
 * payment. Every member after the fields is a plain getter, and no setters or constructor are
 * declared.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Detail of one bought order.
 */
public class CustomerDetail implements Serializable {
    private String nickname;
    private int is_realname;
    /**
     * Kept as raw text; this class does no parsing or formatting of the time.
     */
    private String payment_time;  //接单时间 ISO 格式
    private int amount;  //申请金额(元)
    private String mobile;
    private int age;
    private String city;
    private String channel_source;
    private int house;  //住房状态
    private int social_insurance;  //社保
    private int housing_fund;  //公积金
    private int car;  //车
    private int weilidai;  //微粒贷
    private int insurance_information;  //保单 2 有
    private int zhima;  //芝麻分
    private int credit_situation;  //征信
    private int occupation;  //职业
    private int income_type;  //收入方式
    private int income;  //月收入
    /**
     * An int code whose values are not named here; Customer's field of the same name carries the
     * 11/20/21/22 return-order codes.
     */
    private int status;
    /**
     * "true" or "false" as text.
     */
    private String cancel_flag;
    private int is_lend;
    /**
     * String here but float in Customer, so the two payment fields are not interchangeable without
     * conversion.
     */
    private String payment;  //支付的云币

    public String getNickname() {
        return nickname;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public int getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getChannel_source() {
        return channel_source;
    }

    public int getOccupation() {
        return occupation;
    }

    public int getSocial_insurance() {
        return social_insurance;
    }

    public int getHousing_fund() {
        return housing_fund;
    }

    public int getZhima() {
        return zhima;
    }

    public int getWeilidai() {
        return weilidai;
    }

    public int getIncome() {
        return income;
    }

    public int getIncome_type() {
        return income_type;
    }

    public int getCredit_situation() {
        return credit_situation;
    }

    public int getHouse() {
        return house;
    }

    public int getCar() {
        return car;
    }

    public int getInsurance_information() {
        return insurance_information;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Text rather than boolean; compare it with "true" instead of testing it directly.
     */
    public String getCancel_flag() {
        return cancel_flag;
    }

    public int getIs_lend() {
        return is_lend;
    }

    public String getPayment() {
        return payment;
    }
}
