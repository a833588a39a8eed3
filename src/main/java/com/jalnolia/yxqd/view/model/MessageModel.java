/*
 * Talks to the message endpoints: a filtered message list by GET with query parameters, marking
 * messages read by a JSON POST, and an unread count by bodiless GET. Every request carries the
 * token from SPreferencesUtil as the Json-Web-Token header and returns immediately. Results come
 * through the caller's OkGo callback.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class MessageModel {


    //消息查询
    public void selectMessage(Map<String, String> map, Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/v2/customer/message/list");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    //修改消息为已读
    public void readMessage(Map<String, String> map, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/message/read");
        // The map goes into the body as a JSON object of strings, so numeric IDs arrive as quoted
        // strings.
        String json = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }

    //查询未读消息个数
    public void selectUnreadMessageCount(Callback callback){
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/customer/message/info");
        getRequest.headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

}
