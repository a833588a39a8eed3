package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Version check result: whether an update exists, whether it is forced, and where to get it.
 */
public class AppUpdateInfo implements Serializable {
    /**
     * No constructor or setter writes these fields, so they stay 0 or null unless filled by field
     * name; keep the names equal to the data keys.
     */
    private int is_update;  //是否有更新 0否
    private int force_update;  //强制更新 0否
    private String update_description;
    private String new_version;
    private String apk_url;

    public int getIs_update() {
        return is_update;
    }

    public int getForce_update() {
        return force_update;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getApk_url() {
        return apk_url;
    }
}
