/*
 * Loads the customer's profile with a JSON POST and uploads an image as a multipart form. Both
 * carry the token from SPreferencesUtil in the Json-Web-Token header, and both are answered
 * through the caller's OkGo callback.
 */
package com.jalnolia.yxqd.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.io.File;
import java.util.Map;

public class MineModel {


    //客户信息查询
    public void selectUserinfo(Map<String, Object> stringObjectMap, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/customer/info");
        String json = new Gson().toJson(stringObjectMap);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(json)
                .execute(callback);
    }


    //上传图片
    public void uploadImage(Map<String, Object> stringObjectMap, Callback callback) {
        File file = new File((String) stringObjectMap.get("file"));

        PostRequest<String> postRequest = OkGo.post("http://api.sample.example/yxapi/mobile/v2/upload");
        // isMultipart(true) forces a multipart body. The map must hold the path String under
        // "file" and an Integer under "type", or the casts throw before anything is sent.
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .isMultipart(true)
                .params("file", file)
                .params("type", (Integer) stringObjectMap.get("type"))
                .execute(callback);
    }

}
