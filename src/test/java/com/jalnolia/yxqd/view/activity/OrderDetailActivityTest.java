/*
 * Tests the order detail screen and its snatch flow: the fields shown, refusals, the pay dialog
 * with and without a coupon, and the dialogs for unverified, disabled and low-balance accounts.
 * open builds the detail from the intent made by the app's goIntent and waits for its first reply.
 * snatch taps the button and waits for the next dialog, and confirm taps the dialog's button and
 * waits for a toast or a tip dialog. chooseCoupon runs the coupon picker and hands its result
 * back. Balances are read from the server, so each charge can be checked in numbers.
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
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /** Opens an order's detail as the home list does, and waits for its first reply. */
    private static OrderDetailActivity open(String id) {
        // A bare Activity serves only as the caller, so the intent comes from goIntent exactly as
        // the app builds it.
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        OrderDetailActivity.goIntent(caller, id);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Toasts are cleared so the wait and the test's later checks see only this screen's
        // toasts. The wait ends when the name is filled or, for a failing order, on any toast.
        ShadowToast.reset();
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Backend.await(() -> !text(activity, R.id.name).isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Robolectric records which drawable resource a background was created from. Comparing
        // that id tells the available and taken button styles apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Taps 抢单 and waits for the dialog that follows. */
    private static Dialog snatch(OrderDetailActivity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.snatch_order).performClick();
        Backend.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // A dialog counts only if it differs from the latest one before the tap and is
            // showing. It is either the pay dialog, which holds pay_amount, or a tip dialog, which
            // holds tip_text.
            return latest != before && latest.isShowing()
                    && (latest.findViewById(R.id.pay_amount) != null || latest.findViewById(R.id.tip_text) != null);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps 立即抢单 in the snatch dialog and waits for the reply. */
    private static void confirm(Dialog snatchDialog) {
        ShadowToast.reset();
        Dialog before = ShadowDialog.getLatestDialog();
        snatchDialog.findViewById(R.id.snatch_order).performClick();
        // && binds tighter than ||, so the wait ends on any toast, or on a new dialog that holds
        // tip_text.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tip_text) != null);
    }

    /** Picks the first usable coupon in the picker that the snatch dialog opens. */
    private static void chooseCoupon(OrderDetailActivity activity, Dialog snatchDialog) {
        snatchDialog.findViewById(R.id.choose_coupon).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        CouponEnableActivity picker = Robolectric.buildActivity(CouponEnableActivity.class, pick).setup().get();
        // The checkbox appears only once the picker's list has rows, so its presence means the
        // coupons have loaded.
        Backend.await(() -> picker.findViewById(R.id.checkbox) != null);
        picker.findViewById(R.id.checkbox).performClick();
        picker.findViewById(R.id.use_immediately).performClick();
        // Tapping use finishes the picker. Its result code and intent are then delivered to the
        // detail screen as if returned by the system, which updates the open snatch dialog.
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void showsEveryFieldOfTheOrderAndCallsOnlyAfterTheSnatch() throws Exception {
        backend.signIn("13800000001");
        OrderDetailActivity activity = open("102");

        assertEquals("李女士", text(activity, R.id.name));
        assertEquals("限时8折", text(activity, R.id.seckill));
        assertEquals("申请时间:12分钟前", text(activity, R.id.apply_time));
        assertEquals("10万", text(activity, R.id.loan_amount));
        assertEquals("12月", text(activity, R.id.time_length));
        assertEquals("35岁", text(activity, R.id.age));
        assertEquals("深圳市", text(activity, R.id.city));
        assertEquals("139****0102", text(activity, R.id.telephone));
        assertEquals("信息流", text(activity, R.id.source));
        assertEquals("上班族", text(activity, R.id.job));
        assertEquals("8000元", text(activity, R.id.month_income));
        assertEquals("银行代发", text(activity, R.id.income_type));
        // Fields the order lacks show a dash instead of staying empty.
        assertEquals("—", text(activity, R.id.social_security));
        assertEquals("—", text(activity, R.id.provident_fund));
        assertEquals("550～600分", text(activity, R.id.zhima));
        assertEquals("—", text(activity, R.id.microfinance));
        assertEquals("无信用卡", text(activity, R.id.credit_card));
        assertEquals("无房产", text(activity, R.id.have_house));
        assertEquals("按揭车", text(activity, R.id.have_cart));
        assertEquals("无", text(activity, R.id.insurance_information));
        // An open order gets the snatch button style. Order 115, already taken, gets the other
        // style and no discount tag.
        assertEquals(R.drawable.snatch_immediately_button_back, background(activity.findViewById(R.id.snatch_order)));

        // Calling the customer is refused until the order has been snatched.
        activity.findViewById(R.id.call_phone).performClick();
        assertEquals("抢单成功后可联系客户!", ShadowToast.getTextOfLatestToast());

        OrderDetailActivity taken = open("115");
        assertEquals(View.GONE, taken.findViewById(R.id.seckill).getVisibility());
        assertEquals(R.drawable.dialog_unbundled_account_cancel_button_back,
                background(taken.findViewById(R.id.snatch_order)));
    }

    @Test
    public void unknownAndMissingOrdersToastTheError() throws Exception {
        backend.signIn("13800000001");
        open("999");
        // An unknown id gets the server's lookup failure, and an empty id gets its
        // missing-parameter answer.
        assertEquals("查询订单详情失败", ShadowToast.getTextOfLatestToast());
        open("");
        assertEquals("缺少访问参数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void snatchingPaysThePriceAndCloses() throws Exception {
        backend.signIn("13800000001");
        OrderDetailActivity activity = open("102");

        Dialog dialog = snatch(activity);
        // Order 102 costs 50.0 and no coupon is chosen. The full 50.0 is paid, so the balance
        // drops from 500 to 450.
        assertEquals("50.0云币", text(dialog, R.id.order_price));
        assertEquals("1张可用", text(dialog, R.id.coupon_number));
        assertEquals("50.0", text(dialog, R.id.pay_amount));
        confirm(dialog);

        assertEquals("抢单成功，请去客户列表查看", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("450", backend.server.balance("13800000001"));

        // 特惠 orders take no coupon: the dialog hides the coupon row and comes without an error
        OrderDetailActivity special = open("111");
        Dialog specialDialog = snatch(special);
        // No toast here means the dialog opened without an error. Paying for order 111 then takes
        // the balance from 450 to 440.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, specialDialog.findViewById(R.id.choose_coupon).getVisibility());
        confirm(specialDialog);
        assertEquals("440", backend.server.balance("13800000001"));
    }

    @Test
    public void takenLockedAndRemovedOrdersAreRefused() throws Exception {
        backend.signIn("13800000001");
        String[][] cases = {{"115", "订单已被抢"}, {"116", "订单已锁定"}, {"117", "订单已下架"}};
        for (String[] c : cases) {
            OrderDetailActivity activity = open(c[0]);
            Dialog before = ShadowDialog.getLatestDialog();
            activity.findViewById(R.id.snatch_order).performClick();
            // Only the main looper is idled, so the refusal is expected to come from the loaded
            // order state. No new dialog may open.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertSame(before, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void aStaleVerifyStatusIsReadAgainBeforeSnatching() throws Exception {
        backend.signIn("13800000001");
        // The saved status is set to unverified although this user is verified. The pay dialog
        // still opens and the saved status becomes 1, so the status is fetched again before the
        // snatch is decided.
        SPreferencesUtil.getInstance().setVerifyStatus(0);
        OrderDetailActivity activity = open("101");

        assertEquals("30.0云币", text(snatch(activity), R.id.order_price));
        assertEquals(1, SPreferencesUtil.getInstance().getVerifyStatus());
    }

    @Test
    public void eachUnverifiedStatusGetsItsOwnDialog() throws Exception {
        // Each row holds: phone, tip text, ignore label, confirm label. Only a 去认证 confirm opens
        // IDCardVerifyActivity, while 知道了 starts nothing.
        String[][] cases = {
                {"13800000003", "您未完成信贷经理认证!", "再看看", "去认证"},
                {"13800000004", "您的信贷经理资格认证正在审核中，请耐心等待!", "关闭", "知道了"},
                {"13800000008", "您的信贷经理资格认证审核失败了，请重新认证!", "再看看", "去认证"}};
        for (String[] c : cases) {
            // Signing in again for each row switches the user, and a fresh detail screen is opened
            // for each.
            backend.signIn(c[0]);
            OrderDetailActivity activity = open("101");
            Dialog dialog = snatch(activity);
            assertEquals(c[1], text(dialog, R.id.tip_text));
            assertEquals(c[2], text(dialog, R.id.ignore));
            assertEquals(c[3], text(dialog, R.id.confirm));

            dialog.findViewById(R.id.confirm).performClick();
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (c[3].equals("去认证")) {
                assertEquals(IDCardVerifyActivity.class.getName(), next.getComponent().getClassName());
            } else {
                assertNull(next);
            }
        }
    }

    @Test
    public void aDisabledAccountCannotSnatch() throws Exception {
        backend.signIn("13800000006");
        OrderDetailActivity activity = open("101");
        confirm(snatch(activity));

        assertEquals("账户被禁用，请联系客服", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The refusal comes only after confirming, and the balance of 300 is left untouched.
        assertEquals("300", backend.server.balance("13800000006"));
    }

    @Test
    public void anOrderTakenMeanwhileIsReloadedAsTaken() throws Exception {
        backend.signIn("13800000001");
        OrderDetailActivity first = open("101");
        // Two detail screens of order 101 are open before either one snatches. The first pays 30,
        // leaving 500 - 30 = 470. The second is refused and reloads to show the taken style, and
        // the balance stays at 470.
        OrderDetailActivity second = open("101");
        confirm(snatch(first));

        confirm(snatch(second));
        assertEquals("订单已被抢", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> background(second.findViewById(R.id.snatch_order))
                == R.drawable.dialog_unbundled_account_cancel_button_back);
        assertFalse(second.isFinishing());
        assertEquals("470", backend.server.balance("13800000001"));
    }

    @Test
    public void aLowBalanceOffersARecharge() throws Exception {
        backend.signIn("13800000002");
        OrderDetailActivity activity = open("101");
        confirm(snatch(activity));

        // Confirming is expected to end in a tip dialog rather than a toast, because the balance
        // is too low.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("糟糕，余额不足了，不能抢单!", text(dialog, R.id.tip_text));
        assertEquals("再看看", text(dialog, R.id.ignore));
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingTheSnatchDialogAsksFirst() throws Exception {
        backend.signIn("13800000001");
        OrderDetailActivity activity = open("101");
        Dialog snatchDialog = snatch(activity);

        snatchDialog.findViewById(R.id.close).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Tapping close first asks for confirmation. Its confirm button keeps the snatch dialog
        // open, its ignore button closes both, and nothing is charged, so the balance stays 500.
        assertEquals("便宜不等人，请三思而行", text(ask, R.id.tip_text));
        assertEquals("我在想想", text(ask, R.id.confirm));
        ask.findViewById(R.id.confirm).performClick();
        assertFalse(ask.isShowing());
        assertTrue(snatchDialog.isShowing());

        snatchDialog.findViewById(R.id.close).performClick();
        ask = ShadowDialog.getLatestDialog();
        assertEquals("去意已决", text(ask, R.id.ignore));
        ask.findViewById(R.id.ignore).performClick();
        assertFalse(ask.isShowing());
        assertFalse(snatchDialog.isShowing());
        assertEquals("500", backend.server.balance("13800000001"));
    }

    @Test
    public void aChosenCouponLowersWhatIsPaid() throws Exception {
        backend.signIn("13800000001");
        OrderDetailActivity activity = open("102");
        Dialog dialog = snatch(activity);

        chooseCoupon(activity, dialog);

        // The chosen coupon takes 10 off the price of 50, giving 40.00 with two decimals. The
        // balance goes from 500 to 460.
        assertEquals("-10云币", text(dialog, R.id.coupon_number));
        assertEquals("40.00", text(dialog, R.id.pay_amount));
        confirm(dialog);
        assertEquals("抢单成功，请去客户列表查看", ShadowToast.getTextOfLatestToast());
        assertEquals("460", backend.server.balance("13800000001"));
    }

    @Test
    public void aNewSnatchDialogStartsWithoutTheCouponOfAClosedOne() throws Exception {
        backend.signIn("13800000001");
        OrderDetailActivity activity = open("101");
        Dialog first = snatch(activity);
        chooseCoupon(activity, first);
        // With the coupon, order 101 costs 30 - 10 = 20.00. Closing the dialog through its ignore
        // confirmation discards that choice.
        assertEquals("20.00", text(first, R.id.pay_amount));
        first.findViewById(R.id.close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ignore).performClick();

        // 抢单 takes a second tap only after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog second = snatch(activity);
        // The new dialog shows the full 30.0 and pays it, leaving 500 - 30 = 470.
        assertEquals("30.0", text(second, R.id.pay_amount));
        confirm(second);
        assertEquals("470", backend.server.balance("13800000001"));
        // The coupon was never spent, so order 102 still offers one usable coupon.
        assertEquals("1张可用", text(snatch(open("102")), R.id.coupon_number));
    }
}
