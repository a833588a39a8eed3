package com.jalnolia.yxqd.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的 Activity, 退出登录时一次关闭全部
 */
public class ActivityController {

    /**
     * The static list keeps strong references to each activity until remove or finishAll.
     */
    private static final List<Activity> mActivities = new ArrayList<>();

    public static void add(Activity activity) {
        // The contains check keeps each activity in the list at most once.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭所有记录的 Activity
     */
    public static void finishAll() {
        // A copy is walked because finishing may call remove() on the list
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Also drops entries that were already finishing and were skipped above.
        mActivities.clear();
    }
}
