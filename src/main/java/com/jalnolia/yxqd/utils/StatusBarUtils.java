/*
 * Toggles the light-status-bar system UI flag on an Activity's decor view, which turns the status
 * bar icons dark or light.
 */
package com.jalnolia.yxqd.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏图标颜色
 */
public class StatusBarUtils {

    /**
     * 设置状态栏图标为深色(dark 为 true, 用于浅色背景)或浅色; Android 6.0 以下不支持, 不做处理
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read first and only the one bit is changed, so any other system UI
        // flags already set survive.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
