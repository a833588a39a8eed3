// A stand-in for Umeng push's PushAgent written for this app: the served SDK (com.umeng.umsdk:push)
// never answers register or disable here, as Umeng's push service can't be had, which would keep
// the launch on the welcome screen and logout waiting. This class takes the SDK's place with only
// the members the app calls; it answers failure, later on the main thread, unless a test has set a
// device token for it to answer with.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Push registration and switching off; no push service here, so both answer failure. */
public class PushAgent {
    private static PushAgent sInstance;
    private static String sDeviceToken;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Only for tests: the device token that registration answers with; null answers failure. */
    public static void setDeviceToken(String deviceToken) {
        sDeviceToken = deviceToken;
    }

    /**
     * Unlike Umeng's SDK, nothing reaches a push service. The answer rests on setDeviceToken
     * alone.
     */
    public void register(final IUmengRegisterCallback callback) {
        final String token = sDeviceToken;
        answer(() -> {
            if (token == null) {
                callback.onFailure("-1", "push service unavailable");
            } else {
                callback.onSuccess(token);
            }
        });
    }

    public void disable(final IUmengCallback callback) {
        final String token = sDeviceToken;
        answer(() -> {
            if (token == null) {
                callback.onFailure("-1", "push service unavailable");
            } else {
                callback.onSuccess();
            }
        });
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
