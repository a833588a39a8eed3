package com.jalnolia.yxqd.interf;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated clicks: a click within MIN_CLICK_DELAY_TIME of the last
 * accepted one is ignored. Subclasses handle clicks in onMyClick.
 */
public abstract class OnNoFastClickListener implements View.OnClickListener {
    //两次点击的最小间隔(毫秒)
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one interval back, so the first click passes even when elapsedRealtime is under 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks do not move lastClickTime. For example, 5000 is accepted, 5600 dropped
        // and 6000 accepted.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMyClick(v);
        }
    }

    public abstract void onMyClick(View v);
}
