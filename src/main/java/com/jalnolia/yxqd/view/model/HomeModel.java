/*
 * Issues the GET requests that feed a home screen: banners, a loan list, index info, a function
 * bar and an order navigation list. Each method builds its request, attaches the token from
 * SPreferencesUtil as the Json-Web-Token header and returns at once. OkGo later delivers the
 * response to the given callback. Only selectLoanList takes parameters.
 */
package com.jalnolia.yxqd.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class HomeModel {

    public void selectHomeBanner(Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/v1/banner/list");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    //商品列表查询
    public void selectLoanList(Map<String, String> map, Callback callback) {
        // The map is sent as query-string parameters; an empty map sends the bare URL.
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/goods/list");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .params(map).execute(callback);
    }

    public void selectMainAdvert(Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/index/info");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * getFunctionBar and getOrderNavList send no parameters, so the token header is their only
     * per-user input.
     */
    public void getFunctionBar(Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/new/function/bar/list");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    public void getOrderNavList(Callback callback){
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/new/order/nav/list");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
