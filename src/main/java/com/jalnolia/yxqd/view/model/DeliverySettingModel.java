/*
 * Reads and changes a customer's distribution settings on the backend. The read is a bodiless GET.
 * The two updates POST the caller's map as JSON, one to the status-toggle endpoint and one to the
 * save endpoint. Each call attaches the token from SPreferencesUtil as the Json-Web-Token header
 * and reports back only through the OkGo callback.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class DeliverySettingModel {


    //经销商设定查询
    public void selectDeliverySetting(Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/customer/distribute/info");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    //开启/关闭经销商功能
    public void updateDeliverySettingStatus(Map<String, Object> stringObjectMap, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/distribute/update");
        // The map values are Objects, so Gson writes Boolean and Number values as JSON literals
        // rather than quoted strings.
        String json = new Gson().toJson(stringObjectMap);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }


    //修改经销商设定
    public void updateDeliverySetting(Map<String, Object> stringObjectMap, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/distribute/save");
        String json = new Gson().toJson(stringObjectMap);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }

}
