/*
 * Holds one bought order as shown in the customer list: its id, the applicant's contact details
 * and qualification codes, the requested amount and term, and what was paid. Every member after
 * the fields is a plain getter with no conversion, and the class declares no setters or
 * constructor.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * One bought order shown in the customer list.
 */
public class Customer implements Serializable {
    private int id;  //订单id
    private String mobile;
    private int status;  //11 可退单 20 退单中 21 已退单 22 退单驳回
    private int is_lend;
    private String nickname;
    private String city;
    private String apply_time;
    /**
     * The fields from here down to income are int codes passed through unchanged; only the
     * insurance field's value 2 is given a meaning in this class.
     */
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
    private int amount;  //申请金额(元)
    private int loan_length;  //贷款期限(月)
    /**
     * Float here, while CustomerDetail keeps payment as a String, so code moving a value between
     * the two types has to convert it.
     */
    private float payment;  //支付的云币
    /**
     * "true" or "false" as text.
     */
    private String cancel_flag;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_lend() {
        return is_lend;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getApply_time() {
        return apply_time;
    }

    public int getHouse() {
        return house;
    }

    public int getSocial_insurance() {
        return social_insurance;
    }

    public int getHousing_fund() {
        return housing_fund;
    }

    public int getCar() {
        return car;
    }

    public int getWeilidai() {
        return weilidai;
    }

    public int getInsurance_information() {
        return insurance_information;
    }

    public int getZhima() {
        return zhima;
    }

    public int getCredit_situation() {
        return credit_situation;
    }

    public int getOccupation() {
        return occupation;
    }

    public int getIncome_type() {
        return income_type;
    }

    public int getIncome() {
        return income;
    }

    public int getAmount() {
        return amount;
    }

    public int getLoan_length() {
        return loan_length;
    }

    public float getPayment() {
        return payment;
    }

    /**
     * Text rather than boolean, so callers must compare it with "true" instead of testing it
     * directly.
     */
    public String getCancel_flag() {
        return cancel_flag;
    }
}
