/*
 * Posts an account cancellation request with no body, only the token from SPreferencesUtil in the
 * Json-Web-Token header, and hands the response to the OkGo callback.
 */
package com.jalnolia.yxqd.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

public class SettingModel {


    //注销账号
    public void deleteAccount(Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/v1/cacnel/account");
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

}
