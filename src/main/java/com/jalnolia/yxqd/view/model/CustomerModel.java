/*
 * Wraps the backend calls for a customer's goods. The list is fetched by GET with query
 * parameters; detail and cancel are POSTs with a JSON body; a bodiless GET loads the banner list.
 * Every request attaches the token from SPreferencesUtil as the Json-Web-Token header and returns
 * at once, leaving success or failure to the OkGo callback. The methods share no state, so they
 * can be called in any order.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class CustomerModel {


    //客户列表查询
    public void selectCustomer(Map<String, String> map, Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/customer/goods/list");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectCustomerDetail(Map<String, String> map, Callback callback) {
        // Unlike the list query, detail and cancel send the map as a JSON body rather than as
        // query parameters.
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/goods/detail");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }

    public void returnOrder(Map<String, String> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/goods/cancel");
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }

    /**
     * Hits the same banner-list endpoint as HomeModel.selectHomeBanner and
     * RechargeModel.getAdvertisementList.
     */
    public void getAdvertisementList(Callback callback){
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/v1/banner/list");
        getRequest.headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

}
