// A small replacement for OkGo 3 written for this app (the real library is not served).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Ordered header names and values; a null name or value is ignored, as OkGo does. */
public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }
}
