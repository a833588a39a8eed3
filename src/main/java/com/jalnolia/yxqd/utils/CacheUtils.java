/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. Both public methods walk the directory trees recursively:
 * getFolderSize sums file lengths, and deleteDirContents and deleteFile remove children depth
 * first.
 */
package com.jalnolia.yxqd.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存(内部和外部 cache 目录)的大小和清理
 */
public class CacheUtils {

    /**
     * 缓存总大小, 格式化后如 "0KB", "12.5KB", "3.08MB"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (isExternalStorageMounted()) {
            // getExternalCacheDir can return null, and getFolderSize counts null as 0 bytes.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存: 删除 cache 目录下的全部文件, 目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteDirContents(context.getCacheDir());
        if (isExternalStorageMounted()) {
            deleteDirContents(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static void deleteDirContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }

    private static void deleteFile(File file) {
        // A directory is emptied before its own delete, because File.delete fails on a non-empty
        // directory. The boolean results are ignored and the walk goes on past files that stay.
        if (file.isDirectory()) {
            deleteDirContents(file);
        }
        file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or missing permission, and such a directory
        // counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转成 KB/MB/GB/TB, 保留两位小数并去掉末尾的 0; 不到 1KB 显示 "0KB"
     */
    private static String getFormatSize(long size) {
        // Each unit divides by 1024: 1536 bytes gives 1.5 KB, shown as "1.5KB", while 1023 bytes
        // is under 1 KB and returns "0KB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Rounds HALF_UP to two places, then strips trailing zeros: 2.499 becomes 2.5. 10.00
        // strips to 1E+1, which toPlainString prints as "10".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
