package com.jalnolia.yxqd.view.widget.photoview;

import android.view.MotionEvent;

/**
 * A single fling is handed here first; returning true marks the event consumed.
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive a notification when a single fling has occured
     * @param e1 - MotionEvent that started fling action
     * @param e2 - MotionEvent that ended fling action
     * @param velocityX
     * @param velocityY
     * @return true if the event is consumed, else false
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
