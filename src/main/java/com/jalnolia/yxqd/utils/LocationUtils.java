/*
 * Runs a single high-accuracy AMap location fix with address data and hands the result to the
 * caller's listener. It then stops and destroys the client on the main thread.
 */
package com.jalnolia.yxqd.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位
 */
public class LocationUtils {

    /**
     * 单次定位(带地址信息, 用于取城市); 结果交给 listener 后销毁定位客户端.
     * 定位 SDK 初始化失败时不定位, 也不回调
     */
    public static void initLocation(Context context, AMapLocationListener listener) {
        try {
            // The application context keeps the client from holding on to the calling Activity.
            AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Once-location mode delivers a single result, which is why the listener tears the
            // client down after its first call.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(location -> {
                listener.onLocationChanged(location);
                // 定位完成, 回调结束后再释放定位客户端
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Cleanup errors are only logged, so a failing stop or destroy cannot crash
                    // the main looper.
                    try {
                        locationClient.stopLocation();
                        locationClient.onDestroy();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
            });
            locationClient.startLocation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
