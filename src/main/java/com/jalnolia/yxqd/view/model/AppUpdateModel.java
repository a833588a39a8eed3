/*
 * Starts an asynchronous version-check GET that carries the token from SPreferencesUtil as the
 * Json-Web-Token header, and passes the response straight to the caller's OkGo callback.
 */
package com.jalnolia.yxqd.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

public class AppUpdateModel {


    public void appUpdateCheck(Callback callback) {
        GetRequest<String> getRequest = OkGo.get("http://api.sample.example/yxapi/mobile/check/version");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
