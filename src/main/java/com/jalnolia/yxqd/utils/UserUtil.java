package com.jalnolia.yxqd.utils;

import android.text.TextUtils;

/**
 * 登录状态
 */
public class UserUtil {

    /**
     * 保存了 token 即为已登录
     */
    public static boolean isLogin() {
        // Only the token is checked. Uid and verify status play no part in the logged-in state.
        return !TextUtils.isEmpty(SPreferencesUtil.getInstance().getToken());
    }

    /**
     * 退出登录: 清除 token、用户信息和认证信息, 是否同意协议保留
     */
    public static void userSignOut() {
        SPreferencesUtil.getInstance().clearSession();
    }
}
