/*
 * Serializable snapshot of one user account. It holds identity and kyc_ text fields, seven card
 * photo strings, balance and order totals, coupon counts and several status flags, each with a
 * getter and setter that store and return values unchanged. Money amounts and most counts are
 * Strings while flags are ints, so callers must parse before any arithmetic. For example,
 * Integer.parseInt on a null or empty coupon_nouse_num throws NumberFormatException. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes older serialized copies unreadable.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * No field is derived from another, and no setter checks its input.
 */
public class Userinfo implements Serializable {

    /**
     * An int status that reads as 0 when unset.
     */
    private int advanced_kyc_status;
    private String avatar;
    /**
     * Balance is text. Parse it with BigDecimal, because doubles drift: 0.1 + 0.2 as doubles gives
     * 0.30000000000000004.
     */
    private String balance;
    private String card_num;
    /**
     * Seven separate photo slots rather than a list, so code that walks them must map 1 to 7 onto
     * the named getters itself.
     */
    private String card_photo1;
    private String card_photo2;
    private String card_photo3;
    private String card_photo4;
    private String card_photo5;
    private String card_photo6;
    private String card_photo7;
    /**
     * Reads as 0 when unset, the same as a real status of 0.
     */
    private int card_status;
    private String created_at;
    private String fullname;
    //后台配置邀请码 用户写入
    private String invite_code;
    private String kyc_address;
    private String kyc_city;
    private String kyc_organization;
    /**
     * A String, so leading zeros and a plus prefix are kept.
     */
    private String mobile;
    private String personal_name;
    private String surname;
    /**
     * A plain int with no codes defined in this class.
     */
    private int status;
    private String updated_at;
    /**
     * Null until set, with no format check here.
     */
    private String uuid;
    /**
     * The order count and total money are both Strings and must be parsed before use.
     */
    private String order_num;
    private String order_total_money;

    /**
     * An int, unlike the String score_num below.
     */
    private int credit_score;  //人脸验证
    /**
     * An int, while the three coupon counts below are Strings, so they cannot be compared or
     * summed without parsing first.
     */
    private int coupon_use_num;  //优惠券可用数量

    /**
     * The name spells tatal, and its getter and setter use the same spelling.
     */
    private String coupon_tatal_num;  //优惠券总数量
    private String coupon_nouse_num;  //优惠券未使用数量
    private String coupon_expired_num; //优惠券已失效数量

    /**
     * Holds its 0 or 1 as text while is_sign uses an int, so the checks differ:
     * "1".equals(sign_protocol) versus is_sign == 1.
     */
    private String sign_protocol;     //借款协议签署  0待签 1已签
    private int is_sign;     //协议签署  0待签 1已签
    /**
     * Reads as 0 when unset, which is the same as the not-verified code.
     */
    private int is_verify_idcard;     //身份认证 0未 1已

    /**
     * Kept apart from balance, and nothing here adds recharge or gift amounts into it.
     */
    private String recharge_amount;     //充值金额
    private String gift_amount;         //赠送金额

    /**
     * A String count, so parse it before comparing it with zero.
     */
    private String cancel_num;   //借款注销数量


    private String score_num;   //借款分数

    /**
     * Returns raw text that may be null, and it is not tied to credit_score.
     */
    public String getScore_num() {
        return score_num;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    /**
     * Returns null until set, and no format is checked.
     */
    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getAdvanced_kyc_status() {
        return advanced_kyc_status;
    }

    public void setAdvanced_kyc_status(int advanced_kyc_status) {
        this.advanced_kyc_status = advanced_kyc_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getCard_photo1() {
        return card_photo1;
    }

    public void setCard_photo1(String card_photo1) {
        this.card_photo1 = card_photo1;
    }

    public String getCard_photo2() {
        return card_photo2;
    }

    public void setCard_photo2(String card_photo2) {
        this.card_photo2 = card_photo2;
    }

    public String getCard_photo3() {
        return card_photo3;
    }

    public void setCard_photo3(String card_photo3) {
        this.card_photo3 = card_photo3;
    }

    public String getCard_photo4() {
        return card_photo4;
    }

    public void setCard_photo4(String card_photo4) {
        this.card_photo4 = card_photo4;
    }

    public String getCard_photo5() {
        return card_photo5;
    }

    public void setCard_photo5(String card_photo5) {
        this.card_photo5 = card_photo5;
    }

    public String getCard_photo6() {
        return card_photo6;
    }

    public void setCard_photo6(String card_photo6) {
        this.card_photo6 = card_photo6;
    }

    public String getCard_photo7() {
        return card_photo7;
    }

    public void setCard_photo7(String card_photo7) {
        this.card_photo7 = card_photo7;
    }

    public int getCard_status() {
        return card_status;
    }

    public void setCard_status(int card_status) {
        this.card_status = card_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * fullname, personal_name and surname are stored separately, and none is built from the
     * others.
     */
    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getKyc_address() {
        return kyc_address;
    }

    public void setKyc_address(String kyc_address) {
        this.kyc_address = kyc_address;
    }

    public String getKyc_city() {
        return kyc_city;
    }

    public void setKyc_city(String kyc_city) {
        this.kyc_city = kyc_city;
    }

    public String getKyc_organization() {
        return kyc_organization;
    }

    public void setKyc_organization(String kyc_organization) {
        this.kyc_organization = kyc_organization;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPersonal_name() {
        return personal_name;
    }

    public void setPersonal_name(String personal_name) {
        this.personal_name = personal_name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Timestamp text with no parsing or format check in this class.
     */
    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_total_money() {
        return order_total_money;
    }

    public void setOrder_total_money(String order_total_money) {
        this.order_total_money = order_total_money;
    }

    public int getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(int credit_score) {
        this.credit_score = credit_score;
    }

    /**
     * Returns 0 when unset, with no link to the String coupon counts.
     */
    public int getCoupon_use_num() {
        return coupon_use_num;
    }

    public void setCoupon_use_num(int coupon_use_num) {
        this.coupon_use_num = coupon_use_num;
    }

    public String getCoupon_tatal_num() {
        return coupon_tatal_num;
    }

    public void setCoupon_tatal_num(String coupon_tatal_num) {
        this.coupon_tatal_num = coupon_tatal_num;
    }

    public String getCoupon_nouse_num() {
        return coupon_nouse_num;
    }

    public void setCoupon_nouse_num(String coupon_nouse_num) {
        this.coupon_nouse_num = coupon_nouse_num;
    }

    public String getCoupon_expired_num() {
        return coupon_expired_num;
    }

    public void setCoupon_expired_num(String coupon_expired_num) {
        this.coupon_expired_num = coupon_expired_num;
    }

    public String getSign_protocol() {
        return sign_protocol;
    }

    public void setSign_protocol(String sign_protocol) {
        this.sign_protocol = sign_protocol;
    }

    /**
     * Returns 0 both when unset and for the not-yet-signed code.
     */
    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getIs_verify_idcard() {
        return is_verify_idcard;
    }

    public void setIs_verify_idcard(int is_verify_idcard) {
        this.is_verify_idcard = is_verify_idcard;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getGift_amount() {
        return gift_amount;
    }

    public void setGift_amount(String gift_amount) {
        this.gift_amount = gift_amount;
    }

    /**
     * Raw count text that may be null or empty, so check it before parsing.
     */
    public String getCancel_num() {
        return cancel_num;
    }

    public void setCancel_num(String cancel_num) {
        this.cancel_num = cancel_num;
    }
}
