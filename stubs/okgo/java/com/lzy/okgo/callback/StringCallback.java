// A small replacement for OkGo 3 written for this app (the real library is not served).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Hands the reply body over as a String. */
public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        return body == null ? null : body.string();
    }

    /** Logs the failure; subclasses call it through super.onError. */
    @Override
    public void onError(Response<String> response) {
        Logger.getLogger("OkGo").log(Level.WARNING, "request failed (code " + response.code() + "): "
                + response.getException());
    }
}
