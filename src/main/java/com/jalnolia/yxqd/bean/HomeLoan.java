/*
 * Serializable record of one loan request, mostly made of int codes described by the inline
 * comments, plus the amount and term, two float prices and two display strings. Every int defaults
 * to 0 when unset. For good_type, good_status and is_rush, 0 is also a listed code, so a missing
 * value cannot be told apart from a real one.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Plain getter and setter pairs, with no validation and no value derived from another.
 */
public class HomeLoan implements Serializable {
    //0简版 1详情版
    private int good_type;
    //折扣后的费用
    private float good_price;
    /**
     * Float stores prices only approximately: 9.9f widened to double prints as 9.899999618530273,
     * so format with rounding before showing it.
     */
    private float good_origin_price;
    //0完成 1排队
    private int good_status;
    //是否加急0否 1是
    private int is_rush;
    private String nickname;
    //申请金额
    private int amount;
    /**
     * apply_time and apply_time_txt are separate fields, and nothing here derives one from the
     * other, so both must be filled.
     */
    private String apply_time;
    //贷款期限
    private int loan_length;
    //用途
    private int loan_use;
    //性别 1男 2女
    private int gender;
    /**
     * province and city are free text, unlike the coded ints around them, and are null when unset.
     */
    private String province;
    private String city;
    //职业 1上班族 2自由职业 3私营业主 4学生
    private int occupation;
    //收入方式 1现金 2转账 3工资卡转账
    private int income_type;
    //月收入 1 2000-5000 2 5000-10000 3 1000-30000
    private int income;
    //是否有车
    private int car;
    //住房状态
    private int house;
    //是否微粒贷
    private int weilidai;
    //芝麻分
    private int zhima;
    //社保是否在缴纳
    private int social_insurance;
    //是否缴纳公积金
    private int housing_fund;
    //是否办理保险
    private int insurance_information;
    //征信白户
    private int credit_situation;

    private String apply_time_txt;
    /**
     * discount_txt is not computed from the two prices, so it can disagree with them if only one
     * side is updated.
     */
    private String discount_txt;

    public String getDiscount_txt() {
        return discount_txt;
    }

    public void setDiscount_txt(String discount_txt) {
        this.discount_txt = discount_txt;
    }

    public String getApply_time_txt() {
        return apply_time_txt;
    }

    public void setApply_time_txt(String apply_time_txt) {
        this.apply_time_txt = apply_time_txt;
    }

    /**
     * Declared among the accessors. Since it has no initializer, its position makes no difference,
     * and it is null until set.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 both for an unset value and for code 0.
     */
    public int getGood_type() {
        return good_type;
    }

    public void setGood_type(int good_type) {
        this.good_type = good_type;
    }

    /**
     * Nothing here enforces good_price being at most good_origin_price.
     */
    public float getGood_price() {
        return good_price;
    }

    public void setGood_price(float good_price) {
        this.good_price = good_price;
    }

    public float getGood_origin_price() {
        return good_origin_price;
    }

    public void setGood_origin_price(float good_origin_price) {
        this.good_origin_price = good_origin_price;
    }

    public int getGood_status() {
        return good_status;
    }

    public void setGood_status(int good_status) {
        this.good_status = good_status;
    }

    public int getIs_rush() {
        return is_rush;
    }

    public void setIs_rush(int is_rush) {
        this.is_rush = is_rush;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * amount is an int, so a fractional amount cannot be stored and any fraction is lost before it
     * reaches this field.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    /**
     * The term is a bare int with no unit stored beside it.
     */
    public int getLoan_length() {
        return loan_length;
    }

    public void setLoan_length(int loan_length) {
        this.loan_length = loan_length;
    }

    public int getLoan_use() {
        return loan_use;
    }

    public void setLoan_use(int loan_use) {
        this.loan_use = loan_use;
    }

    /**
     * An unset gender reads as 0, which matches neither of the codes 1 or 2 on the field.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getOccupation() {
        return occupation;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public int getIncome_type() {
        return income_type;
    }

    public void setIncome_type(int income_type) {
        this.income_type = income_type;
    }

    /**
     * Returns the band code, not a money amount. Code 2 stands for the whole range on the field
     * comment.
     */
    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public int getWeilidai() {
        return weilidai;
    }

    public void setWeilidai(int weilidai) {
        this.weilidai = weilidai;
    }

    public int getZhima() {
        return zhima;
    }

    public void setZhima(int zhima) {
        this.zhima = zhima;
    }

    public int getSocial_insurance() {
        return social_insurance;
    }

    public void setSocial_insurance(int social_insurance) {
        this.social_insurance = social_insurance;
    }

    public int getHousing_fund() {
        return housing_fund;
    }

    public void setHousing_fund(int housing_fund) {
        this.housing_fund = housing_fund;
    }

    public int getInsurance_information() {
        return insurance_information;
    }

    public void setInsurance_information(int insurance_information) {
        this.insurance_information = insurance_information;
    }

    /**
     * Returns 0 when unset, like every other int getter here.
     */
    public int getCredit_situation() {
        return credit_situation;
    }

    public void setCredit_situation(int credit_situation) {
        this.credit_situation = credit_situation;
    }
}
