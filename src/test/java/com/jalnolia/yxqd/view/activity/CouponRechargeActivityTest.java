/*
 * Tests the coupon picker the recharge screen opens for a deposit package, started from an
 * application-context intent carrying setBundle's extras. open signs in user 13800000001 and waits
 * until the adapter holds an item; checkbox lays the list out on a phone-sized area on each call,
 * so a holder exists for the position, and checked compares the image's source resource with the
 * checked drawable. The test covers choosing, un-choosing, the toast when nothing is chosen, and
 * the RESULT_OK hand-back of the Coupon.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Coupon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponRechargeActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** The picker as the recharge screen opens it for a package. */
    private CouponRechargeActivity open(int depositId) throws Exception {
        backend.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponRechargeActivity.class)
                .putExtras(CouponRechargeActivity.setBundle(depositId));
        CouponRechargeActivity activity = Robolectric.buildActivity(CouponRechargeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.coupon_recycler_view);
        // The wait is on the adapter's item count, not on children, since the list is only laid
        // out later, inside checkbox.
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static ImageView checkbox(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.coupon_recycler_view);
        list.measure(0, 0);
        // The holder is looked up afresh after each layout because a click can rebind the row; a
        // kept reference could show a stale image.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox);
    }

    private static boolean checked(ImageView checkbox) {
        return shadowOf(checkbox.getDrawable()).getCreatedFromResId() == R.drawable.ic_login_checkbox_checked;
    }

    private static void use(Activity activity) {
        // Each tap on use follows a second of looper time, which also runs whatever the earlier
        // clicks posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.use_immediately).performClick();
    }

    @Test
    public void aCouponOfThePackageIsChosenOnceAndHandedBack() throws Exception {
        CouponRechargeActivity activity = open(2);
        // only the usable recharge coupon the 300 package reaches
        RecyclerView list = activity.findViewById(R.id.coupon_recycler_view);
        // Exactly one item: the user's other coupons are not offered for this package.
        assertEquals(1, list.getAdapter().getItemCount());
        // The root view takes in the whole window, so the texts are found wherever in the row they
        // sit.
        View screen = checkbox(activity, 0).getRootView();
        assertTrue(showsText(screen, "30元"));
        assertTrue(showsText(screen, "充值满300元可用"));

        // tapping the chosen coupon again un-chooses it
        checkbox(activity, 0).performClick();
        assertTrue(checked(checkbox(activity, 0)));
        checkbox(activity, 0).performClick();
        assertFalse(checked(checkbox(activity, 0)));
        use(activity);
        assertEquals("请选择一张优惠券", ShadowToast.getTextOfLatestToast());
        // After the toast the screen stays open, so the same activity goes on to the successful
        // choice.
        assertFalse(activity.isFinishing());

        checkbox(activity, 0).performClick();
        use(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Coupon coupon = (Coupon) shadowOf(activity).getResultIntent().getSerializableExtra("extra_coupon");
        // Id 3 worth 30 is the one coupon listed.
        assertEquals("3", coupon.getCoupon_id());
        assertEquals("30", coupon.getCoupon_money());
        assertTrue(activity.isFinishing());
    }
}
