/*
 * Computes and clears the app cache through CacheUtils on AsyncTask background threads, then
 * reports to SettingsActivity from onPostExecute on the main thread.
 */
package com.jalnolia.yxqd.view.presenter;

import android.os.AsyncTask;

import com.jalnolia.yxqd.utils.CacheUtils;
import com.jalnolia.yxqd.view.activity.SettingsActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;

public class SettingPresenter extends BasePresenter {

    private final SettingsActivity mView;

    public SettingPresenter(SettingsActivity view) {
        mView = view;
    }

    public void selectCacheSize() {
        mView.showDialog();
        new CacheAsyncTask().execute();
    }

    public void clearCache() {
        mView.showDialog();
        new ClearCacheAsyncTask().execute();
    }

    /**
     * Inner, non-static tasks that use the presenter's mView both as the Context for CacheUtils
     * and as the receiver of the result.
     */
    private class CacheAsyncTask extends AsyncTask<Object, Void, String> {

        @Override
        protected String doInBackground(Object... params) {
            // The size string from CacheUtils goes straight to the view, which gets it right after
            // the dialog is dismissed.
            return CacheUtils.getTotalCacheSize(mView);
        }

        @Override
        protected void onPostExecute(String s) {
            mView.dismiss();
            mView.onGetCacheSizeSuccess(s);
        }
    }

    private class ClearCacheAsyncTask extends AsyncTask<Object, Void, Void> {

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
