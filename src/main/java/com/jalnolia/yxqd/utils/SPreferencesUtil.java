/*
 * Stores the login session, the verification state and the agreement flag as typed key-value pairs
 * in one private SharedPreferences file, behind a lazily created singleton. Every getter returns a
 * fixed default when its key is absent. Every setter writes with apply(), so a read right after a
 * write in the same process sees the new value while the disk write may still be pending.
 * clearSession removes only the session and verification keys.
 */
package com.jalnolia.yxqd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnolia.yxqd.App;

/**
 * 本地保存的登录信息和用户设置
 */
public class SPreferencesUtil {

    private static final String PREFERENCES_NAME = "yxqd_preferences";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String KEY_TELEPHONE = "telephone";
    private static final String KEY_VERIFY_STATUS = "verify_status";
    private static final String KEY_VERIFY_CITY = "verify_city";
    private static final String KEY_IS_AGREE = "is_agree";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile SPreferencesUtil mInstance;

    private SPreferencesUtil() {
    }

    public static SPreferencesUtil getInstance() {
        if (mInstance == null) {
            synchronized (SPreferencesUtil.class) {
                if (mInstance == null) {
                    mInstance = new SPreferencesUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looked up on every call (the framework caches it per file), so it always belongs to the
     * current application.
     */
    private SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // An empty string, not null, means no token, and UserUtil.isLogin treats empty as logged
        // out.
        return getPreferences().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        getPreferences().edit().putString(KEY_TOKEN, token).apply();
    }

    public String getUid() {
        return getPreferences().getString(KEY_UID, "");
    }

    public void setUid(String uid) {
        getPreferences().edit().putString(KEY_UID, uid).apply();
    }

    public String getTelephone() {
        return getPreferences().getString(KEY_TELEPHONE, "");
    }

    public void setTelephone(String telephone) {
        getPreferences().edit().putString(KEY_TELEPHONE, telephone).apply();
    }

    /**
     * 认证状态: 0 未认证, 1 已认证, 2 审核中, 3 认证失败
     */
    public int getVerifyStatus() {
        // Defaults to 0, the not-verified state, on a fresh install or after clearSession.
        return getPreferences().getInt(KEY_VERIFY_STATUS, 0);
    }

    public void setVerifyStatus(int verifyStatus) {
        getPreferences().edit().putInt(KEY_VERIFY_STATUS, verifyStatus).apply();
    }

    /**
     * 认证时选择的城市
     */
    public String getVerifyCity() {
        return getPreferences().getString(KEY_VERIFY_CITY, "");
    }

    public void setVerifyCity(String verifyCity) {
        getPreferences().edit().putString(KEY_VERIFY_CITY, verifyCity).apply();
    }

    /**
     * 是否已同意用户协议和隐私政策
     */
    public boolean isAgree() {
        return getPreferences().getBoolean(KEY_IS_AGREE, false);
    }

    public void setIsAgree(boolean isAgree) {
        getPreferences().edit().putBoolean(KEY_IS_AGREE, isAgree).apply();
    }

    /**
     * 退出登录: 清除登录相关信息, 保留是否同意协议
     */
    void clearSession() {
        // Package-private and reached through UserUtil.userSignOut. All removals share one editor
        // and one apply(), so the keys are cleared together rather than one at a time.
        getPreferences().edit()
                .remove(KEY_TOKEN)
                .remove(KEY_UID)
                .remove(KEY_TELEPHONE)
                .remove(KEY_VERIFY_STATUS)
                .remove(KEY_VERIFY_CITY)
                .apply();
    }
}
