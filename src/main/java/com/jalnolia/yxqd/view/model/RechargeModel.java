/*
 * Covers deposits: a GET for deposit info, a JSON POST that submits a deposit, and the shared
 * banner-list GET. Every call attaches the token from SPreferencesUtil as the Json-Web-Token
 * header and returns before the response arrives; the OkGo callback receives that response.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class RechargeModel {


    //充值信息查询
    public void selectRechargeInfo(Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/v2/deposit/info");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    //充值
    public void rechargeInfo(Map<String, String> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/v2/deposit/add");
        // Because the map is Map<String, String>, any amount is sent as a JSON string, not a
        // number.
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }

    public void getAdvertisementList(Callback callback){
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/v1/banner/list");
        getRequest.headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

}
