/*
 * Registers the device for Umeng push and turns any exception thrown during registration into an
 * onFailure call on the same callback.
 */
package com.jalnolia.yxqd.utils;

import com.jalnolia.yxqd.App;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟推送
 */
public class UmengUtils {

    /**
     * 注册推送, 成功时回调中得到 deviceToken.
     * 注册本身出错时也回调 onFailure, 调用方据此继续跳转页面, 不会卡住或崩溃
     */
    public static void initUmeng(IUmengRegisterCallback callback) {
        try {
            PushAgent.getInstance(App.getInstance()).register(callback);
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null.
                callback.onFailure("-1", String.valueOf(e.getMessage()));
            }
        }
    }
}
