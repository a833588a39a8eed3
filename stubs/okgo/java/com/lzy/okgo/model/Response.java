// A small replacement for OkGo 3 written for this app (the real library is not served).
package com.lzy.okgo.model;

/** What a callback receives: the converted body, the HTTP code (-1 without a reply) and any error. */
public final class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, okhttp3.Response raw, Throwable exception) {
        this.body = body;
        this.code = raw == null ? -1 : raw.code();
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, raw, null);
    }

    public static <T> Response<T> error(T body, okhttp3.Response raw, Throwable exception) {
        return new Response<>(body, raw, exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
