/*
 * Serializable detail record of one order. It shares most field names and int codes with HomeLoan
 * and adds age, mobile, channel_source, datahi, is_realname and work_duration, but it has no id or
 * good_status. Nothing here copies values between the two classes, so a field added to one does
 * not appear in the other. All accessors store and return values unchanged. Ints default to 0 and
 * Strings to null.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * With no id field, an instance on its own does not say which order it describes.
 */
public class OrderDetail implements Serializable {
    private String discount_txt;
    private String apply_time_txt;
    /**
     * age is an int, so an unset age reads as 0 rather than missing.
     */
    private int age;
    /**
     * Whole units only, so a fractional amount is lost before it reaches this field.
     */
    private int amount;
    /**
     * Raw time text, separate from apply_time_txt, and neither is derived from the other.
     */
    private String apply_time;
    private int car;
    private String channel_source;
    private String city;
    private int credit_situation;
    private String datahi;
    private int gender;
    /**
     * The original and discounted prices are floats, so decimal amounts are approximate: 9.9f
     * widened to double prints as 9.899999618530273.
     */
    private float good_origin_price;
    private float good_price;
    private int house;
    private int housing_fund;
    private int income;
    private int income_type;
    private int insurance_information;
    /**
     * An int flag that reads as 0 when unset.
     */
    private int is_realname;
    private int loan_length;
    private int loan_use;
    /**
     * Kept as a String, so leading zeros or a plus prefix survive, where an int or long would drop
     * them.
     */
    private String mobile;
    private String nickname;
    private int occupation;
    private String province;
    private int social_insurance;
    private int weilidai;
    /**
     * An int, so only whole units can be held, with 0 when unset.
     */
    private int work_duration;
    private int zhima;
    /**
     * These two last fields mirror HomeLoan's is_rush and good_type but carry no code comments
     * here.
     */
    private int is_rush;
    private int good_type;

    /**
     * Returns 0 both when unset and when the stored code is 0.
     */
    public int getGood_type() {
        return good_type;
    }

    public void setGood_type(int good_type) {
        this.good_type = good_type;
    }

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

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

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public String getChannel_source() {
        return channel_source;
    }

    public void setChannel_source(String channel_source) {
        this.channel_source = channel_source;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCredit_situation() {
        return credit_situation;
    }

    public void setCredit_situation(int credit_situation) {
        this.credit_situation = credit_situation;
    }

    public String getDatahi() {
        return datahi;
    }

    public void setDatahi(String datahi) {
        this.datahi = datahi;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Nothing ties this value to good_price or discount_txt, and each is set separately.
     */
    public float getGood_origin_price() {
        return good_origin_price;
    }

    public void setGood_origin_price(float good_origin_price) {
        this.good_origin_price = good_origin_price;
    }

    public float getGood_price() {
        return good_price;
    }

    public void setGood_price(float good_price) {
        this.good_price = good_price;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public int getHousing_fund() {
        return housing_fund;
    }

    public void setHousing_fund(int housing_fund) {
        this.housing_fund = housing_fund;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getIncome_type() {
        return income_type;
    }

    public void setIncome_type(int income_type) {
        this.income_type = income_type;
    }

    public int getInsurance_information() {
        return insurance_information;
    }

    public void setInsurance_information(int insurance_information) {
        this.insurance_information = insurance_information;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public int getIs_rush() {
        return is_rush;
    }

    public void setIs_rush(int is_rush) {
        this.is_rush = is_rush;
    }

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
     * Returns the stored text as is, with no masking or formatting applied here.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * A bare int code with no mapping defined in this class.
     */
    public int getOccupation() {
        return occupation;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getSocial_insurance() {
        return social_insurance;
    }

    public void setSocial_insurance(int social_insurance) {
        this.social_insurance = social_insurance;
    }

    public int getWeilidai() {
        return weilidai;
    }

    public void setWeilidai(int weilidai) {
        this.weilidai = weilidai;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public int getWork_duration() {
        return work_duration;
    }

    public void setWork_duration(int work_duration) {
        this.work_duration = work_duration;
    }

    public int getZhima() {
        return zhima;
    }

    public void setZhima(int zhima) {
        this.zhima = zhima;
    }
}
