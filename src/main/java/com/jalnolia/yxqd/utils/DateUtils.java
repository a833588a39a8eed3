/*
 * Formats a millisecond timestamp relative to now, counting whole units within the last week and
 * showing a calendar date beyond it.
 */
package com.jalnolia.yxqd.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 相对当前的时间: 1分钟内 "刚刚", 1小时内 "x分钟前", 1天内 "x小时前", 7天内 "x天前", 更早显示日期 yyyy-MM-dd
     *
     * @param time 毫秒时间戳
     */
    public static String getShortTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // 比当前时间晚(手机时间不准)也算刚刚
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division truncates: a 150,000 ms difference is 2 minutes, shown as "2分钟前".
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        // SimpleDateFormat uses the device's default time zone for this date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
