/*
 * Checks both states of the recharge result screen, opened through
 * RechargeResultActivity.setBundle exactly as the recharge screen opens it. For success and for
 * failure it compares the icon by drawable resource and looks for the fixed texts. It then taps
 * the single button and checks the result code the screen finishes with. RechargeActivityTest
 * relies on that RESULT_OK from the success button to close the recharge screen as well.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.jalnolia.yxqd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.jalnolia.yxqd.Screens.showsText;
import static com.jalnolia.yxqd.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeResultActivityTest {

    /** The result screen as the recharge screen opens it. */
    private static RechargeResultActivity open(boolean success) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class)
                .putExtras(RechargeResultActivity.setBundle(success));
        return Robolectric.buildActivity(RechargeResultActivity.class, intent).setup().get();
    }

    private static int icon(Activity activity) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the icon can be
        // compared by R.drawable id rather than by its pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.result_icon)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(View button) {
        // Idling one second first moves the clock past the one-second click throttle before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
    }

    @Test
    public void successShowsItsViewsAndItsButtonClosesRechargeToo() {
        RechargeResultActivity activity = open(true);
        View root = activity.getWindow().getDecorView();

        assertEquals(R.drawable.ic_recharge_success, icon(activity));
        assertTrue(showsText(root, "云币已到账，快去抢单吧"));
        tap(withText(root, "去抢单"));

        // The success button returns RESULT_OK, the code that RechargeActivityTest feeds back to
        // close recharge.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failureShowsItsViewsAndTryAgainGoesBackToRecharge() {
        RechargeResultActivity activity = open(false);
        View root = activity.getWindow().getDecorView();

        assertEquals(R.drawable.ic_recharge_failed, icon(activity));
        assertTrue(showsText(root, "充值失败"));
        assertTrue(showsText(root, "无法完成操作"));
        assertTrue(showsText(root, "系统异常，充值失败，请稍后再试!"));
        tap(withText(root, "再试一次"));

        // The try-again button returns RESULT_CANCELED instead, and the screen still finishes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
