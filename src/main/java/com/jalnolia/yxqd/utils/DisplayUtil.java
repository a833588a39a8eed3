/*
 * Converts dp to pixels and reads display metrics and the status bar height from Android
 * resources.
 */
package com.jalnolia.yxqd.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕尺寸相关工具
 */
public class DisplayUtil {

    /**
     * dp 转 px, 按系统屏幕密度换算; 调用方自行转成 int
     */
    public static float dp2px(float dp) {
        // Uses the system resources' density, not a Context's: at density 2.0, 16dp gives 32.0px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 屏幕宽高等信息; context 为空(如 Fragment 已分离)时取系统的
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            return Resources.getSystem().getDisplayMetrics();
        }
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 状态栏(通知栏)高度, 取系统资源 status_bar_height, 没有时为 0
     */
    public static int getNotificationHeight() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the platform has no such dimen, which leads to the 0
        // result.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
