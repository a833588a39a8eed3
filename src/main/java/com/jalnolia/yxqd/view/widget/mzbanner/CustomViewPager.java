/*
 * A ViewPager whose internal scroller is replaced through reflection with one that can force a
 * fixed animation duration. It also catches IllegalArgumentException thrown from ViewPager touch
 * handling and reports the event as not handled.
 */
package com.jalnolia.yxqd.view.widget.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 轮播用的 ViewPager: 自动翻页时滑动时长可调, 并吞掉多指触摸时 ViewPager 偶发的越界异常.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Null when the reflection failed; setScrollDuration then does nothing and the pager keeps its
     * own scroller.
     */
    private FixedDurationScroller mScroller;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    private void initScroller(Context context) {
        try {
            // Looks up the pager's private fields by name. If either field is missing or
            // inaccessible, the catch below leaves the default scrolling in place.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reuses the pager's own interpolator, so only the duration differs from normal
            // paging.
            mScroller = new FixedDurationScroller(context, (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, mScroller);
        } catch (Exception e) {
            // 取不到就用 ViewPager 自带的滑动
            mScroller = null;
        }
    }

    /**
     * 翻页动画时长, 毫秒; 0 或以下恢复 ViewPager 默认
     */
    public void setScrollDuration(int duration) {
        if (mScroller != null) {
            // Read on the next startScroll, so it affects the following page animation, not one
            // already running.
            mScroller.mDuration = duration;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the touch is not intercepted and children still receive it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static class FixedDurationScroller extends Scroller {
        private int mDuration;

        FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A positive mDuration replaces the duration the pager asked for; otherwise the
            // pager's value is used.
            super.startScroll(startX, startY, dx, dy, mDuration > 0 ? mDuration : duration);
        }
    }
}
