/*
 * Loads province and city lists from the backend with asynchronous GET requests, each carrying the
 * token from SPreferencesUtil in the Json-Web-Token header. Both methods pick one of two endpoints
 * by the wholeCountry flag. Results reach the caller only through the supplied OkGo callback.
 */
package com.jalnolia.yxqd.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import java.util.Map;

public class CountryModel {
    //省列表查询
    public void selectProvince(boolean wholeCountry, Callback callback) {
        String url = "http://api.sample.example/yxapi/mobile/v2/province/list";
        // When wholeCountry is true the default endpoint is replaced by the other list path;
        // otherwise the first URL is used.
        if (wholeCountry)
            url = "http://api.sample.example/yxapi/mobile/province/list";

        GetRequest<String> getRequest = OkGo.get(url);
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken()).execute(callback);
    }

    //市列表查询
    public void selectCity(boolean wholeCountry, Map<String, String> map, Callback callback) {
        String url = "http://api.sample.example/yxapi/mobile/v2/city/list";
        if (wholeCountry)
            url = "http://api.sample.example/yxapi/mobile/city/list";

        GetRequest<String> getRequest = OkGo.get(url);
        // The map entries are sent as query-string parameters, and the token is read fresh on
        // every call.
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
