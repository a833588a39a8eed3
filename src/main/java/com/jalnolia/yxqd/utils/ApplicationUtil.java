/*
 * Reads the app's own PackageInfo and returns its versionName or versionCode, falling back to an
 * empty string or 0 when the lookup fails.
 */
package com.jalnolia.yxqd.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class ApplicationUtil {

    /**
     * 版本名, 如 1.0.7; 取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null || packageInfo.versionName == null) {
            return "";
        }
        return packageInfo.versionName;
    }

    /**
     * 版本号(versionCode); 取不到时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionNum(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return 0;
        }
        // versionCode is the deprecated int field, hence the suppression at method level.
        return packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 requests only the basic package fields. NameNotFoundException is printed and
            // mapped to null for both callers.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
