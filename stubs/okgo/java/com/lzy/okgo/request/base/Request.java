// A small replacement for OkGo 3 written for this app (the real library is not served).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;

/**
 * Shared part of GET and POST: url, headers (the common ones first) and the asynchronous call.
 * As in OkGo 3, HTTP 404 and 5xx and failures without a reply go to onError, every other status
 * to onSuccess.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
        headers.put(OkGo.getInstance().getCommonHeaders());
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The OkHttp request this object stands for. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder requestBuilder(String fullUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(fullUrl);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    public void execute(Callback<T> callback) {
        final int retryCount = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException && retried < retryCount && !call.isCanceled()) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, Response.error(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response raw = response) {
                    int code = raw.code();
                    // Unlike OkGo 3, which hands onError a response without a body and with its
                    // own HttpException, this stub still tries to convert the body and wraps the
                    // status in an IOException.
                    if (code == 404 || code >= 500) {
                        T body = null;
                        try {
                            body = callback.convertResponse(raw);
                        } catch (Throwable ignored) {
                            // keep the error without a body
                        }
                        IOException e = new IOException("network error: HTTP " + code + " " + raw.message());
                        deliver(callback, Response.error(body, raw, e), false);
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(raw);
                    } catch (Throwable t) {
                        deliver(callback, Response.error(null, raw, t), false);
                        return;
                    }
                    deliver(callback, Response.success(body, raw), true);
                }
            }
        });
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response, boolean success) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) callback.onSuccess(response);
            else callback.onError(response);
        });
    }
}
