/*
 * Sends identity-verification requests: an image upload as a form post, and four JSON posts that
 * submit verification data, check an ID card and fetch an e-signature URL. Every request carries
 * the token from SPreferencesUtil as the Json-Web-Token header. Each is asynchronous, with the
 * result delivered to the caller's OkGo callback. The methods keep no state between calls.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.io.File;
import java.util.Map;

public class IDCardVerifyModel {

    //上传图片
    public void uploadImage(Map<String, Object> stringObjectMap, Callback callback) {
        // The map must hold the local file path as a String under "file". If the entry is missing,
        // the File constructor throws NullPointerException; if it is not a String, the cast throws
        // ClassCastException. Either way this happens before any request is built.
        File file = new File((String) stringObjectMap.get("file"));

        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/v2/upload");
        // Adding a File parameter makes OkGo send the post as multipart form data. The "type"
        // value must be stored as an Integer, or the cast throws ClassCastException.
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .params("file", file)
                .params("type", (Integer) stringObjectMap.get("type"))
                .execute(callback);
    }

    public void submitVerify(Map<String, String> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/auth/add");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }
    //提交认证 version2
    public void submitVerifyV2(Map<String, String> map, Callback callback) {
        // Same JSON-body request as submitVerify, sent to a different endpoint.
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/v2/customer/auth/add");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }


    //实名认证
    public void verifyIdCard(Map<String, String> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/v1/customer/idcard/verify");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }


    //获取电子签字url
    public void getESignUrl(Map<String, String> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/get/sign/flows/protocol");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }

}
