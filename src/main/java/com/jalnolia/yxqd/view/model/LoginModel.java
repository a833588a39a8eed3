/*
 * Handles sign-in requests: asking for an SMS code, logging in or registering, and binding a
 * device token, each by posting the caller's map as JSON. The first two send no Json-Web-Token
 * header. bindDeviceToken does attach one, so it relies on a token already stored in
 * SPreferencesUtil.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class LoginModel {


    //获取验证码
    public void getCode(Map<String, Object> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/vcode/sms");
        String json = new Gson().toJson(map);
        // Posted without the token header, unlike most requests in this package.
        postRequest.upJson(json).execute(callback);
    }

    //登录注册
    public void login(Map<String, Object> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/login");
        String json = new Gson().toJson(map);
        postRequest.upJson(json).execute(callback);
    }


    //绑定设备token
    public void bindDeviceToken(Map<String, Object> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/bind/device");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json).execute(callback);
    }
}
