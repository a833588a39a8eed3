// A small replacement for AppUpdate (azhon) written for this app (the real library is not served):
// only the members the app calls; downloads the apk into the app's cache dir.
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a new apk on a background thread, with its progress in a notification. */
public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager sManager;

    private final Context mContext;
    private String mApkName;
    private String mApkUrl;
    private int mSmallIcon;
    private volatile boolean mDownloading;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sManager == null) {
            sManager = new DownloadManager(context);
        }
        return sManager;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    /** Starts the download unless one is running; the file lands in the cache dir under the apk name. */
    public void download() {
        if (TextUtils.isEmpty(mApkUrl)) {
            throw new IllegalArgumentException("apkUrl can not be empty!");
        }
        if (TextUtils.isEmpty(mApkName) || !mApkName.endsWith(".apk")) {
            throw new IllegalArgumentException("apkName must end with .apk!");
        }
        if (mDownloading) {
            Log.d(TAG, "download: 当前正在下载,请勿重复下载!");
            return;
        }
        mDownloading = true;
        final String url = mApkUrl;
        final File apk = new File(getDownloadDir(), mApkName);
        // In this stub the download runs on a plain thread of the app's process, while AppUpdate
        // starts its own download service for it.
        new Thread(() -> {
            try {
                fetch(url, apk);
                notify("下载完成", apk.getName(), -1);
            } catch (IOException e) {
                Log.e(TAG, "download: " + url, e);
                notify("下载出错", e.getMessage(), -1);
            } finally {
                mDownloading = false;
            }
        }, "AppUpdate-download").start();
    }

    private File getDownloadDir() {
        File dir = mContext.getExternalCacheDir();
        return dir != null ? dir : mContext.getCacheDir();
    }

    private void fetch(String url, File apk) throws IOException {
        File tmp = new File(apk.getPath() + ".tmp");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(30_000);
        conn.setReadTimeout(30_000);
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            long total = conn.getContentLengthLong();
            notify("开始下载", "可稍后查看下载进度", 0);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len, last = 0;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress > last) {
                        last = progress;
                        notify("正在下载新版本", progress + "%", progress);
                    }
                }
            }
            if (apk.exists() && !apk.delete() || !tmp.renameTo(apk)) {
                throw new IOException("cannot write " + apk);
            }
        } finally {
            conn.disconnect();
            tmp.delete();
        }
    }

    /** progress 0..100 shows a bar, -1 a finished notice. */
    private void notify(String title, String text, int progress) {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null || mSmallIcon == 0) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        builder.setSmallIcon(mSmallIcon).setContentTitle(title).setContentText(text)
                .setOngoing(progress >= 0).setAutoCancel(progress < 0);
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        nm.notify(NOTIFY_ID, builder.build());
    }
}
