// A small replacement for OkGo 3 written for this app (the real library is not served).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/** GET; params go into the query string. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    private final Map<String, String> urlParams = new LinkedHashMap<>();

    public GetRequest(String url) {
        super(url);
    }

    /** Adds the entries (null names or values are skipped), replacing earlier values of a name. */
    public GetRequest<T> params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) urlParams.put(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return requestBuilder(builder.build().toString()).get().build();
    }
}
