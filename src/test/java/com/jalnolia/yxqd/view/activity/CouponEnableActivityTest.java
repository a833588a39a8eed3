/*
 * Tests the coupon picker used when taking an order: it is started with the extras setBundle
 * builds from the order's type and id, loads the usable coupons from the backend, lets one row be
 * checked at a time, and on use finishes with the chosen Coupon as the extra_coupon result.
 * returnOrder posts a cancel as the signed-in user; once reviewReturn approves it, a
 * returned-order coupon joins the list. The second test covers a user with no usable coupon.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Coupon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponEnableActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** Opens the picker as the snatch dialog does, for an order of the given type. */
    private static CouponEnableActivity open(int goodType, int goodId) {
        // The caller is only created, not resumed; it serves as the context the intent is built
        // from.
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        Intent intent = new Intent(caller, CouponEnableActivity.class)
                .putExtras(CouponEnableActivity.setBundle(goodType, goodId));
        return Robolectric.buildActivity(CouponEnableActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean checked(View row) {
        // The ImageView has no checked flag of its own, so the state is read from the drawable
        // resource the image was created from and compared with the checked drawable.
        return shadowOf(((ImageView) row.findViewById(R.id.checkbox)).getDrawable()).getCreatedFromResId()
                == R.drawable.ic_login_checkbox_checked;
    }

    /** Asks the backend to take an order back, as the return dialog does. */
    private static void returnOrder(String token, int orderId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.sample.example/yxapi/mobile/customer/goods/cancel").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token signIn returned is sent in the Json-Web-Token header, so the cancel is made as
        // that user.
        connection.setRequestProperty("Json-Web-Token", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"order_id\":\"" + orderId + "\",\"reason_id\":\"1\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Only the succeed flag in the reply is checked; the body is searched as text rather than
        // parsed.
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .contains("\"succeed\":true"));
    }

    @Test
    public void listsTheUsableCouponsAndHandsBackTheOneChosen() throws Exception {
        String token = backend.signIn("13800000001");
        // an approved return gives a second coupon for this kind of order
        returnOrder(token, 501);
        // The approval is applied straight on the server object before the picker opens, so its
        // first load already includes the returned coupon.
        backend.server.reviewReturn(501, true);
        CouponEnableActivity activity = open(0, 102);
        RecyclerView list = activity.findViewById(R.id.coupon_recycler_view);
        // Two children: the returned coupon first, then the bought one.
        Backend.await(() -> list.getChildCount() == 2);

        View returned = list.getChildAt(0), bought = list.getChildAt(1);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        assertEquals("30元", text(returned, R.id.amount));
        assertEquals("退单返还券", text(returned, R.id.coupon_name));
        assertEquals("退单审核通过返还", text(returned, R.id.coupon_desc));
        // The returned coupon runs from today to seven days on, so the expected text is built from
        // the current date.
        assertEquals("有效期:" + LocalDate.now().format(day) + "~" + LocalDate.now().plusDays(7).format(day),
                text(returned, R.id.coupon_date));
        assertEquals("10元", text(bought, R.id.amount));
        assertEquals("简版订单可用", text(bought, R.id.coupon_desc));

        activity.findViewById(R.id.use_immediately).performClick();
        // With nothing checked, use only shows this toast; the screen does not finish.
        assertEquals("请选择一张优惠券", ShadowToast.getTextOfLatestToast());

        returned.findViewById(R.id.checkbox).performClick();
        // Idling lets the rows be rebound with their new images; the children are fetched again
        // afterwards rather than reused.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checked(list.getChildAt(0)) && !checked(list.getChildAt(1)));
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checking the second row unchecks the first: only one coupon is chosen at a time.
        assertTrue(!checked(list.getChildAt(0)) && checked(list.getChildAt(1)));

        // A second of looper time passes between the first tap on use and the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.use_immediately).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Coupon coupon = (Coupon) shadowOf(activity).getResultIntent().getSerializableExtra("extra_coupon");
        // Id 1 worth 10 is the bought coupon, the one left checked.
        assertEquals("1", coupon.getCoupon_id());
        assertEquals("10", coupon.getCoupon_money());
    }

    @Test
    public void withoutUsableCouponsTheEmptyTextShows() throws Exception {
        backend.signIn("13800000002");
        // User 13800000002 has no coupon usable for a type 1 order, so the list shows its empty
        // text instead of rows.
        CouponEnableActivity activity = open(1, 109);
        Backend.await(() -> showsText(activity.findViewById(R.id.coupon_recycler_view), "没有优惠券数据。"));
    }
}
