/*
 * Two callbacks: the cache size as a ready-made string, and a call with no data once clearing
 * finishes.
 */
package com.jalnolia.yxqd.view.activity.iview;

public interface ISettingsView {
    void onGetCacheSizeSuccess(String size);

    void onClearCacheSuccess();
}
