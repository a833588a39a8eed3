/*
 * Pull-to-refresh container that stops intercepting a gesture once it is judged horizontal,
 * leaving it to children such as a carousel. The decision is made once per gesture: DOWN records
 * the start point and clears the flag, MOVE compares the distances, and UP or CANCEL resets the
 * flag. All other cases defer to SwipeRefreshLayout.
 */
package com.jalnolia.yxqd.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新: 横向滑动 (如轮播图) 时不拦截, 交给子 View 处理.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * 本次手势已判定为横向滑动
     */
    private boolean mHorizontalDragged;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDragged) {
                    // Once a gesture is marked horizontal, it stays with the children until it
                    // ends, even if it later turns vertical.
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - mStartX);
                float distanceY = Math.abs(ev.getY() - mStartY);
                // A horizontal gesture must both pass the touch slop and move more sideways than
                // down. For example, with a 16px slop, 30px across and 10px down locks the gesture
                // as horizontal.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mHorizontalDragged = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDragged = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
