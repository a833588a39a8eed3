/*
 * Tests the recharge screen against the Backend rule. Opening requires a signed-in, verified
 * account and waits for three packages. Choosing a package, and optionally a coupon, sets the pay
 * amount, and paying through Alipay or WeChat opens RechargeResultActivity with a success flag.
 * Alipay's answer is scripted with PayTask.answerNext. WeChat's reply is sent through the WeChat
 * SDK's MMessageActV2 to WXPayEntryActivity, which the test then builds. Every controller opened
 * is kept so the after-hook can tear it down, because screens subscribe to the static EventBus.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.wxapi.WXPayEntryActivity;
import com.stx.xhb.androidx.XBanner;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.jalnolia.yxqd.Screens.find;
import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Filled by open, one controller per screen opened, and emptied only with the test instance.
     */
    private final List<ActivityController<?>> mOpened = new ArrayList<>();

    @After
    public void closeScreens() {
        // EventBus is static: screens left open would still get the next test's pay results
        for (ActivityController<?> controller : mOpened) {
            // Lifecycle order matters: pause and stop must come before destroy.
            controller.pause().stop().destroy();
        }
        // Clears any scripted Alipay answer, so a success scripted by one test cannot carry over
        // to the next.
        PayTask.answerNext(null);
    }

    private RechargeActivity open(String phone) throws Exception {
        backend.signIn(phone);
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        mOpened.add(controller);
        RechargeActivity activity = controller.get();
        // For an unverified account the screen finishes during setup and its package list never
        // fills, so waiting would only time out.
        if (!activity.isFinishing()) {
            Backend.await(() -> list(activity).getAdapter().getItemCount() == 3);
        }
        return activity;
    }

    /** The package list, laid out as on screen (rows are valid to tap until the looper runs). */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rechargeMealRv);
        // Robolectric does not lay views out by itself. Measuring and laying out on a 1080x1920
        // area makes the RecyclerView bind its rows, so getChildAt returns them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps a view; the screen's listener drops a second tap within a second. */
    private static void tap(View view) {
        // Idling one second first moves the clock past the listener's one-second window and runs
        // pending main-thread tasks, so back-to-back taps in a test are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        // String.valueOf tolerates a CharSequence of any kind and turns a null text into "null"
        // instead of throwing.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Whether the result screen the recharge screen opened, once the payment has answered, shows success. */
    private static boolean awaitResult(RechargeActivity activity) {
        Intent[] started = new Intent[1];
        // The result screen opens only once the payment answer arrives off the main thread, so the
        // helper polls. The one-element array lets the lambda keep the intent it found.
        Backend.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RechargeResultActivity.class.getName(), started[0].getComponent().getClassName());
        // The default is false, so a missing flag counts as a failed payment.
        return started[0].getBooleanExtra("extra_recharge_result", false);
    }

    @Test
    public void opensWithThePackagesPayMethodsAndBanner() throws Exception {
        RechargeActivity activity = open("13800000001");
        View root = activity.getWindow().getDecorView();

        RecyclerView list = list(activity);
        // Row texts of the first package: amount, bonus and discount label.
        assertTrue(showsText(list, "100"));
        assertTrue(showsText(list, "送10云币"));
        assertTrue(showsText(list, "限时9.6折"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.alipay_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wechat_view).getVisibility());
        assertTrue(showsText(root, "充值金额"));

        // the recharge banner opens its page
        XBanner banner = find(root, XBanner.class);
        // The banner loads its images asynchronously, so the helper waits for one to exist before
        // clicking it.
        Backend.await(() -> find(banner, ImageView.class) != null);
        find(banner, ImageView.class).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("充值说明", page.getStringExtra("extra_title"));
        assertEquals("http://api.example/activity/#/recharge/instructions", page.getStringExtra("extra_url"));
    }

    @Test
    public void onlyAVerifiedUserMayRecharge() throws Exception {
        RechargeActivity activity = open("13800000003");

        // This account is not verified; the screen toasts and closes during setup.
        assertEquals("认证通过后才能充值", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPackageAndACouponSetThePayAmount() throws Exception {
        RechargeActivity activity = open("13800000001");

        // Before a package is chosen, both the coupon row and the pay button only toast.
        tap(activity.findViewById(R.id.couponView));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.immediate_payment));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        // The second row is the 300 package. Clicking it needs no tap() because there is no
        // throttle to pass.
        list(activity).getChildAt(1).performClick();
        assertEquals("￥300.0", text(activity, R.id.pay_number));

        // the coupon picker gets the package, its choice comes back
        tap(activity.findViewById(R.id.couponView));
        // The coupon picker is started with the chosen package. It is then built and run for real,
        // and its result is handed back by hand.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponRechargeActivity.class.getName(), pick.getComponent().getClassName());
        CouponRechargeActivity picker = Robolectric.buildActivity(CouponRechargeActivity.class, pick).setup().get();
        RecyclerView coupons = picker.findViewById(R.id.coupon_recycler_view);
        // The server offers exactly one coupon for this package, loaded asynchronously.
        Backend.await(() -> coupons.getAdapter().getItemCount() == 1);
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1080, 1920);
        coupons.getChildAt(0).findViewById(R.id.checkbox).performClick();
        tap(picker.findViewById(R.id.use_immediately));
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("-30云币", text(activity, R.id.coupon_number));
        // 300 minus the 30-coin coupon gives 270.0.
        assertEquals("￥270.0", text(activity, R.id.pay_number));

        // another package drops the coupon
        list(activity).getChildAt(0).performClick();
        // Choosing the 100 package clears the coupon text and sets the pay amount back to the
        // package price.
        assertEquals("", text(activity, R.id.coupon_number));
        assertEquals("￥100.0", text(activity, R.id.pay_number));
    }

    @Test
    public void anUnpaidAlipayOrderOpensTheFailedResult() throws Exception {
        RechargeActivity activity = open("13800000001");
        list(activity).getChildAt(0).performClick();
        // No Alipay answer is scripted here, which the screen treats as unpaid.
        tap(activity.findViewById(R.id.immediate_payment));

        assertFalse(awaitResult(activity));
        // The balance is unchanged.
        assertEquals("500", backend.server.balance("13800000001"));
        // the order stays open on the server until Alipay's notice comes
        assertEquals(1, backend.server.confirmDeposits("13800000001"));
    }

    /** Counts the user-info refreshes asked for. */
    public static class RefreshWatcher {
        /**
         * Counts only the refresh event string; any other string posted on the bus is ignored.
         */
        int count;

        @Subscribe
        public void event(String event) {
            if ("event_refresh_userinfo".equals(event)) {
                count++;
            }
        }
    }

    @Test
    public void aPaidAlipayOrderToastsRefreshesTheUserAndOpensTheSuccessResult() throws Exception {
        RefreshWatcher watcher = new RefreshWatcher();
        EventBus.getDefault().register(watcher);
        try {
            RechargeActivity activity = open("13800000001");
            list(activity).getChildAt(0).performClick();
            // Scripts Alipay's next answer before the tap starts the payment.
            PayTask.answerNext("9000");
            tap(activity.findViewById(R.id.immediate_payment));

            Intent[] result = new Intent[1];
            Backend.await(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertTrue(result[0].getBooleanExtra("extra_recharge_result", false));
            assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
            // Exactly one refresh is posted for one successful payment.
            assertEquals(1, watcher.count);

            // the success screen's button closes recharge as well
            shadowOf(activity).receiveResult(result[0], Activity.RESULT_OK, null);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(watcher);
        }
    }

    /** Sends WeChat's pay response to the app as WeChat does, and opens the entry screen with it. */
    private static WXPayEntryActivity wechatAnswers(int errCode) {
        // toBundle writes the response fields into the bundle. The token key and the wrapped
        // context, which reports WeChat's package name, make send accept the message as coming
        // from WeChat.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        android.app.Application app = RuntimeEnvironment.getApplication();
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(wechat, args));
        // send starts the entry screen from the application context, so the intent is read off the
        // application's shadow and then built into the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatsPayAnswerOpensTheResult() throws Exception {
        RechargeActivity activity = open("13800000001");
        list(activity).getChildAt(0).performClick();
        // Selects WeChat as the channel before paying.
        tap(activity.findViewById(R.id.wechat_view));
        tap(activity.findViewById(R.id.immediate_payment));
        // the order is made, then WeChat (not installed here) is asked to pay it
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());

        // An errCode of 0 is WeChat's success answer; the entry screen finishes after passing it
        // on.
        WXPayEntryActivity entry = wechatAnswers(0);

        assertTrue(entry.isFinishing());
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(awaitResult(activity));
        // The WeChat order created above is the one pending confirmation.
        assertEquals(1, backend.server.confirmDeposits("13800000001"));
    }

    @Test
    public void whenOnlyWeChatPayIsOfferedItIsTheChannelThatPays() throws Exception {
        // The server stops offering Alipay before the screen opens.
        backend.server.withdrawPay("alipay");
        RechargeActivity activity = open("13800000001");
        assertEquals(View.GONE, activity.findViewById(R.id.alipay_view).getVisibility());
        list(activity).getChildAt(0).performClick();
        // No channel is tapped; with Alipay hidden the payment goes through WeChat, as the dialog
        // and the WeChat answer below show.
        tap(activity.findViewById(R.id.immediate_payment));
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());

        wechatAnswers(0);
        assertTrue(awaitResult(activity));
    }
}
