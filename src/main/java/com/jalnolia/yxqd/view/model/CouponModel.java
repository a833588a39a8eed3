/*
 * Posts coupon list queries as a JSON body built from the caller's map, with the token from
 * SPreferencesUtil attached as the Json-Web-Token header.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class CouponModel {


    public void selectCoupon(Map<String, Object> stringObjectMap, Callback callback){
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/v3/customer/coupon/list");
        // Gson turns the map into a JSON object whose field names are the caller's keys.
        String json = new Gson().toJson(stringObjectMap);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }

}
