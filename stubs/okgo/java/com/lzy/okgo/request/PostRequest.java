// A small replacement for OkGo 3 written for this app (the real library is not served).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST. The body is the upJson text when set; otherwise a multipart form when a file was added
 * or isMultipart(true) was asked, else a url-encoded form (empty when nothing was added).
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final Map<String, String> textParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();
    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    /** A file part with this name; the file name and a type guessed from it go along. */
    public PostRequest<T> params(String key, File file) {
        if (key != null && file != null) fileParams.put(key, file);
        return this;
    }

    /** A text part (the number in decimal). */
    public PostRequest<T> params(String key, int value) {
        if (key != null) textParams.put(key, String.valueOf(value));
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return requestBuilder(url).post(body()).build();
    }

    private RequestBody body() {
        if (json != null) return RequestBody.create(JSON, json);
        if (fileParams.isEmpty() && !multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : textParams.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : textParams.entrySet()) form.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            File file = e.getValue();
            form.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(guessType(file.getName()), file));
        }
        return form.build();
    }

    private static MediaType guessType(String name) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(name.replace("#", ""));
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
