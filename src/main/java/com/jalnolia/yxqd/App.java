/*
 * Sets up process-wide state when the application starts. It stores itself in a static field,
 * registers with the picture selector's app holder, starts the WeChat helper and configures the
 * global OkGo HTTP client. initOkGo builds common headers from the manifest channel value, the
 * version data and the package name. It then installs an OkHttp client with 60-second timeouts,
 * body-level logging, no caching and no automatic retries. The static instance is assigned before
 * initOkGo runs because that method passes it to ApplicationUtil and OkGo.
 */
package com.jalnolia.yxqd;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.jalnolia.yxqd.pictureselector.PictureSelectorEngineImp;
import com.jalnolia.yxqd.utils.ApplicationUtil;
import com.jalnolia.yxqd.utils.WechatUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class App extends Application implements IApp {
    /**
     * Null until onCreate runs, so getInstance returns null if called earlier.
     */
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        PictureAppMaster.getInstance().setApp(this);
        WechatUtils.initWechat();
        initOkGo();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // Builds a new engine object on every call instead of sharing one.
        return new PictureSelectorEngineImp();
    }

    public static App getInstance() {
        return app;
    }

    /**
     * 网络初始化配置
     */
    private void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("k-client", "android");
        // Null when the manifest has no UMENG_CHANNEL string or the package lookup fails.
        headers.put("umeng-channel", readUmengChannel());
        headers.put("k-number", String.valueOf(ApplicationUtil.getVersionNum(app)));
        headers.put("k-version", String.valueOf(ApplicationUtil.getVersionName(app)));
        headers.put("bundle-id", getPackageName());


        // 60000 ms below is 60 seconds, applied separately to read, write and connect.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        // 拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("okgo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // At BODY level the logger prints headers and full bodies of each request and response.
        builder.addInterceptor(loggingInterceptor);
        //让OkHttpClient 管理调度所有请求
        OkGo.getInstance().init(app)
                .addCommonHeaders(headers)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0);
    }

    /**
     * 读取渠道号
     */
    private String readUmengChannel() {
        try {
            PackageManager packageManager = getPackageManager();
            // GET_META_DATA is needed, or applicationInfo.metaData is left unfilled.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // The null default makes a missing key, or a value that is not a string, come back as
            // null.
            Object value = applicationInfo.metaData.getString("UMENG_CHANNEL", null);
            return (value == null ? null : value.toString());
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
