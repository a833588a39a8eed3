/*
 * Tests the coupon list screen against the Backend rule's server after signing in a seed user.
 * open signs in user 13800000001 and waits for three coupon rows; rows lays the RecyclerView out
 * over a very tall area and counts only children holding a coupon name, which leaves the load-more
 * footer out. The tests cover the usable tab's row texts and its tap leading back to the home tab
 * of a running MainActivity, the empty message for user 13800000003, and the used and expired tabs
 * loading page by page.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.fragment.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Rule
    public final Backend backend = new Backend();

    private CouponActivity open() throws Exception {
        backend.signIn("13800000001");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Waiting for three rows means the reply has been applied and bound; it is also the layout
        // that later lets row find holders.
        Backend.await(() -> rows(activity) == 3);
        return activity;
    }

    private static RecyclerView list(CouponActivity activity) {
        return activity.findViewById(R.id.coupon_recycler_view);
    }

    /** Coupon rows shown, without the load-more footer. */
    private static int rows(CouponActivity activity) {
        RecyclerView list = list(activity);
        list.measure(0, 0);
        // A 20000-pixel height gives the list room to bind all its rows at once instead of only
        // those a phone screen would fit, so the count follows the data.
        list.layout(0, 0, 1080, 20000);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The footer has no coupon_name view, so it is never counted, whether it is loading or
            // not.
            if (list.getChildAt(i).findViewById(R.id.coupon_name) != null) {
                rows++;
            }
        }
        return rows;
    }

    private static View row(CouponActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // is only called after rows has laid the list out.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void usableCouponsAreListedAndOneBringsBackTheMainScreen() throws Exception {
        CouponActivity activity = open();
        // MainActivity is moved to the mine tab first, so its return to the home tab after the
        // coupon tap can be seen.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.tab(running.get(), R.id.mine).performClick();

        assertTrue(showsText(row(activity, 0), "10元"));
        assertTrue(showsText(row(activity, 0), "抢单优惠券"));
        assertTrue(showsText(row(activity, 0), "简版订单可用"));
        assertTrue(showsText(list(activity), "30元"));
        // The status stamp is invisible on a usable coupon; the used tab shows it.
        assertEquals(View.INVISIBLE, row(activity, 0).findViewById(R.id.status).getVisibility());
        String date = String.valueOf(((TextView) row(activity, 0).findViewById(R.id.coupon_date)).getText());
        // The dates come from the backend, so only their shape is checked: the prefix, then two
        // yyyy/MM/dd dates joined by a tilde.
        assertTrue(date, date.matches("有效期:\\d{4}/\\d{2}/\\d{2}~\\d{4}/\\d{2}/\\d{2}"));

        row(activity, 0).performClick();

        // Robolectric records the started intent instead of delivering it, so it is read here and
        // handed on below.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // 首页只有一个: 已打开的首页接收这次启动 (onNewIntent) 并显示首页页签
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                activity.getPackageManager().getActivityInfo(main.getComponent(), 0).launchMode);
        // The recorded intent is delivered by hand to the running MainActivity through newIntent;
        // settle then lets the tab switch and any requests it makes finish.
        running.newIntent(main);
        Backend.settle();
        assertTrue(MainActivityTest.shown(running.get()) instanceof HomeFragment);
    }

    @Test
    public void anEmptyTabSaysSo() throws Exception {
        backend.signIn("13800000003");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Both conditions are needed: zero rows also holds before the reply has arrived.
        Backend.await(() -> rows(activity) == 0 && showsText(list(activity), "暂无优惠券数据！"));
    }

    @Test
    public void theUsedAndExpiredTabsShowTheirCouponsPageByPage() throws Exception {
        CouponActivity activity = open();

        // 11 used coupons: a page of 10, then the rest as the list reaches its end
        activity.findViewById(R.id.type2).performClick();
        // Eleven rows can only be reached once both pages are loaded, so this waits for the second
        // request too.
        Backend.await(() -> rows(activity) == 11);
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.status).getVisibility());
        row(activity, 0).performClick();
        // A used coupon's row does nothing on tap: nothing is started and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.type3).performClick();
        // The expired tab's two coupons replace the used ones rather than adding to them.
        Backend.await(() -> rows(activity) == 2);
        assertTrue(showsText(list(activity), "8元"));
        assertTrue(showsText(list(activity), "20元"));
    }
}
