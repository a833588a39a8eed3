/*
 * Posts JSON requests for a goods detail view and for buying an order. Both serialize the caller's
 * map with Gson, attach the token from SPreferencesUtil as the Json-Web-Token header and deliver
 * the outcome to the OkGo callback.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class OrderDetailModel {

    //商品详情查询
    public void selectOrderDetail(Map<String, String> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/goods/detail");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json).execute(callback);
    }

    //抢单
    public void snatchOrder(Map<String, String> map, Callback callback) {
        // Same request shape as selectOrderDetail with only the endpoint changed; the caller's map
        // is the only per-order input.
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/goods/buy");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json).execute(callback);
    }
}
