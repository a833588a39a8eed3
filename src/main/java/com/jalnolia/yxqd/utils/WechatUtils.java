package com.jalnolia.yxqd.utils;

import com.jalnolia.yxqd.App;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 SDK: 应用启动时注册, 支付和回调页面共用同一个 IWXAPI
 */
public class WechatUtils {

    //微信开放平台的 AppID, 与支付请求中的 appId 一致
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * This stays null until initWechat succeeds. getWechatApi retries while it is null and can
     * still return null.
     */
    private static IWXAPI mWxApi;

    /**
     * 在 App.onCreate 中调用, 把应用注册到微信
     */
    public static void initWechat() {
        try {
            // The third argument, true, asks the SDK to check the signature of the WeChat app it
            // talks to.
            mWxApi = WXAPIFactory.createWXAPI(App.getInstance(), APP_ID, true);
            // Returns false when WeChat is not installed; that only disables WeChat features
            mWxApi.registerApp(APP_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static IWXAPI getWechatApi() {
        if (mWxApi == null) {
            initWechat();
        }
        return mWxApi;
    }
}
