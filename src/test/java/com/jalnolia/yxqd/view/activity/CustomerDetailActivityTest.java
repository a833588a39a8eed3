/*
 * Tests the customer detail screen for a taken order: open builds it from setBundle's order id and
 * waits until the name is filled or a toast appears, so a failed lookup also ends the wait. The
 * tests check the shown fields, the return button's state for orders under review or already
 * returned, and the return dialog, whose success disables the button and takes the customer off
 * the Customer tab of a MainActivity kept in mMain. closeTheApp settles and destroys that
 * activity. The last test reads the refusal toasts for orders that cannot be returned.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.constant.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static com.jalnolia.yxqd.Screens.showsText;
import static com.jalnolia.yxqd.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CustomerDetailActivityTest {

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<MainActivity> mMain;

    @Before
    public void noLaunchLink() {
        // Constant.uriType is static, so a value left by an earlier test would carry into this
        // one; each test starts with it null.
        Constant.uriType = null;
    }

    @After
    public void closeTheApp() {
        if (mMain != null) {
            // replies still on their way would reach fragments of a destroyed screen
            Backend.settle();
            // The activity is taken through pause, stop and destroy in lifecycle order, only after
            // its replies have been handled.
            mMain.pause().stop().destroy();
        }
    }

    /** Opens a customer's detail as the Customer tab does, and waits for its reply. */
    private static CustomerDetailActivity open(int orderId) {
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        Intent intent = new Intent(caller, CustomerDetailActivity.class).putExtras(CustomerDetailActivity.setBundle(orderId));
        // Clearing toasts first lets the wait below tell this screen's toast from one left by an
        // earlier open.
        ShadowToast.reset();
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        // A failed lookup leaves the name empty and shows a toast, so either condition ends the
        // wait instead of timing out.
        Backend.await(() -> !text(activity, R.id.name).isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the return button, which must be open to a tap, and gives the toast that follows. */
    private static String tapReturn(CustomerDetailActivity activity) {
        assertTrue(activity.findViewById(R.id.return_order).isEnabled());
        activity.findViewById(R.id.return_order).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheCustomerWithAMaskedPhoneAndThePaymentTime() throws Exception {
        backend.signIn("13800000001");
        CustomerDetailActivity activity = open(501);

        assertEquals("胡先生", text(activity, R.id.name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.is_realname).getVisibility());
        LocalDateTime paid = LocalDateTime.parse(text(activity, R.id.apply_time).replace("接单时间:", ""),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // The expected time is two hours before now; a minute of slack covers the time between the
        // backend setting it and this check.
        assertTrue(Math.abs(Duration.between(LocalDateTime.now().minusMinutes(120), paid).toMinutes()) <= 1);
        assertEquals("10万", text(activity, R.id.loan_amount));
        // The middle four digits of the phone number are masked.
        assertEquals("139****0115", text(activity, R.id.telephone));
        assertEquals("34岁", text(activity, R.id.age));
        assertEquals("深圳市", text(activity, R.id.city));
        assertEquals("信息流", text(activity, R.id.source));
        assertEquals("上班族", text(activity, R.id.job));
        assertEquals("8000元", text(activity, R.id.month_income));
        assertEquals("银行代发", text(activity, R.id.income_type));
        assertEquals("—", text(activity, R.id.social_security));
        assertEquals("—", text(activity, R.id.provident_fund));
        assertEquals("—", text(activity, R.id.zhima));
        assertEquals("—", text(activity, R.id.microfinance));
        assertEquals("无信用卡", text(activity, R.id.credit_card));
        assertEquals("无房产", text(activity, R.id.have_house));
        assertEquals("无车产", text(activity, R.id.have_cart));
        assertEquals("无", text(activity, R.id.insurance_information));
        assertEquals("退单", text(activity, R.id.return_order));
        assertTrue(activity.findViewById(R.id.return_order).isEnabled());
    }

    @Test
    public void theButtonIsClosedWhileAReturnIsUnderWayOrDone() throws Exception {
        backend.signIn("13800000001");
        // Order 503 is under review: the label stays the same but the button is closed; order 504
        // is already returned and its label changes.
        CustomerDetailActivity returning = open(503);
        assertEquals("退单", text(returning, R.id.return_order));
        assertFalse(returning.findViewById(R.id.return_order).isEnabled());
        CustomerDetailActivity returned = open(504);
        assertEquals("已退单", text(returned, R.id.return_order));
        assertFalse(returned.findViewById(R.id.return_order).isEnabled());
    }

    @Test
    public void returningAnOrderNeedsTheAgreementAndAReason() throws Exception {
        backend.signIn("13800000001");
        // the Customer tab stays open behind the detail
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        mMain.get().findViewById(R.id.customer).performClick();
        // Idling runs the tab switch before waiting on the list's reply.
        shadowOf(Looper.getMainLooper()).idle();
        View list = mMain.get().findViewById(R.id.customer_recycler_view);
        Backend.await(() -> showsText(list, "胡先生 | 深圳市"));

        CustomerDetailActivity activity = open(501);
        // Only the dialog matters here; the toast tapReturn gives back is not used.
        tapReturn(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("30元", text(dialog, R.id.amount));
        assertEquals("退单审核通过后开始计时，7天有效期", text(dialog, R.id.coupon_date));
        dialog.findViewById(R.id.agreement).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        // The agreement text opens a page activity with its address in the extra_url extra.
        assertEquals("http://app.example/activity/#/chargeback/agreement", agreement.getStringExtra("extra_url"));

        dialog.findViewById(R.id.return_order).performClick();
        // The agreement is checked before the reason: with neither given, its toast comes first.
        assertEquals("是否同意退单协议", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.agreement_checkbox).performClick();
        dialog.findViewById(R.id.return_order).performClick();
        assertEquals("请选择一个退单原因", ShadowToast.getTextOfLatestToast());
        withText(dialog.getWindow().getDecorView(), "客户无贷款需求").performClick();
        dialog.findViewById(R.id.return_order).performClick();
        // With the agreement ticked and a reason chosen, the dialog closes and the return is sent.
        assertFalse(dialog.isShowing());

        // The button closes once the reply arrives; the label stays unchanged, as for order 503,
        // because the return is only under review.
        Backend.await(() -> !activity.findViewById(R.id.return_order).isEnabled());
        assertEquals("退单", text(activity, R.id.return_order));
        // The Customer tab behind the detail reloads: the returned customer leaves it and another
        // takes its place.
        Backend.await(() -> showsText(list, "林女士 | 广州市") && !showsText(list, "胡先生 | 深圳市"));

        // once the return is turned down, the order can't be returned again
        backend.server.reviewReturn(501, false);
        // A freshly opened detail still has the button enabled, since tapReturn asserts it, but
        // after a refused review the tap only gives this toast.
        assertEquals("订单不允许退单", tapReturn(open(501)));
    }

    @Test
    public void returnsAreRefusedInTheCodesOrder() throws Exception {
        backend.signIn("13800000001");
        // No customer exists for order 999, so the lookup fails with a toast.
        CustomerDetailActivity unknown = open(999);
        assertEquals("查询客户详情失败", ShadowToast.getTextOfLatestToast());
        // Even with no customer loaded, the button stays enabled and a tap explains why nothing
        // can be returned.
        assertEquals("未获取到客户信息", tapReturn(unknown));

        // Each of these orders fails a different rule: paid out, taken under an hour ago, or taken
        // more than 48 hours ago.
        assertEquals("已放款不能退单", tapReturn(open(506)));
        assertEquals("接单后1个小时内不能退单", tapReturn(open(502)));
        assertEquals("接单超过48个小时后不能退单", tapReturn(open(505)));
    }
}
