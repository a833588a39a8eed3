package com.jalnolia.yxqd.constant;

/**
 * Values shared across screens while the app runs.
 */
public class Constant {
    //定位得到的当前城市
    public static String currentCity;
    //友盟推送的设备token, 登录时上传
    public static String deviceToken;
    //启动链接中的 type 参数, MainActivity 据此打开对应页面
    public static String uriType;
}
