/*
 * Queries the customer's fund transaction records by GET, sending the map entries as query
 * parameters and the token from SPreferencesUtil as the Json-Web-Token header. The OkGo callback
 * gets the result.
 */
package com.jalnolia.yxqd.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class TransitionRecordModel {


    //客户资金记录查询
    public void selectTransitionRecord(Map<String, String> map, Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/customer/trade/list");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

}
