package com.jalnolia.yxqd;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reads what a screen shows, as a person would: views by type and by their text.
 */
public final class Screens {

    private Screens() {
    }

    /** The first view of the given type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth first, the view itself before its children: a root that matches is returned before
        // anything inside it.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view showing exactly this text, or null. */
    public static TextView withText(View view, String text) {
        // An exact whole-text match, not a substring. contentEquals compares characters, so styled
        // text matches too. A null text throws.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean showsText(View view, String text) {
        return withText(view, text) != null;
    }

    /**
     * Pulls a list down with a finger. The spinner tells the refresh listener at the end of its
     * animation, which only runs when the screen is drawn; that call is made here.
     */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // Runs pending layout first, so getWidth below is the laid-out width; an unlaid layout
        // gives x = 0.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Thirty moves of 20 px each, from y = 30 to 610, after the down at y = 10. All events
        // share one timestamp t.
        for (int y = 30; y <= 610; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 610, 0));
        // Refreshing after the up means the drag passed the distance that starts a refresh.
        assertTrue("the list did not start refreshing", layout.isRefreshing());
        // The listener is read from the library's private field mListener; if the library renames
        // it, this line throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
