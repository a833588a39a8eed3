// A small replacement for OkGo 3 written for this app (the real library is not served).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Turns the raw reply into T on OkHttp's thread; onSuccess and onError run on the main thread. */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
