/*
 * Runs the settings screen's cache work off the main thread. Each public method shows the dialog
 * and starts a new AsyncTask whose doInBackground calls CacheUtils with the activity as context,
 * and whose onPostExecute reports back on the UI thread.
 */
package com.jalnolia.yxqd.presenter;

import android.os.AsyncTask;

import com.jalnolia.yxqd.utils.CacheUtils;
import com.jalnolia.yxqd.view.activity.SettingsActivity;

public class SettingPresenter {
    private final SettingsActivity mView;

    public SettingPresenter(SettingsActivity view) {
        mView = view;
    }

    public void selectCacheSize() {
        mView.showDialog();
        // A fresh task is built on every call because an AsyncTask instance can be executed only
        // once.
        new CacheAsyncTask().execute();
    }
    private class CacheAsyncTask extends AsyncTask<Object, Void, String>{

        @Override
        protected String doInBackground(Object... params) {
            return CacheUtils.getTotalCacheSize(mView);
        }

        @Override
        protected void onPostExecute(String s) {
            mView.hiddenDialog();
            // The String from CacheUtils is passed on exactly as returned.
            mView.onGetCacheSizeSuccess(s);
        }
    }

    public void clearCache() {
        mView.showDialog();
        new ClearCacheAsyncTask().execute();
    }

    private class ClearCacheAsyncTask extends AsyncTask<Object, Void, Void>{

        @Override
        protected Void doInBackground(Object... params) {
            CacheUtils.clearAllCache(mView);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            mView.onClearCacheSuccess();
        }
    }
}
