/*
 * Tests the Customer tab of MainActivity against the Backend rule. It covers the rows and badges
 * of each of the three tabs, the empty text, paging and pull-to-refresh, an order snatched from
 * the detail screen, calling a customer, and the return button. The very tall h3000dp screen lets
 * every row of a page be laid out, because names() and row() read only attached child views.
 * openCustomerTab() sets mController, mMain, mTab and mList, and every helper after it depends on
 * them. buy() places orders directly over HTTP, as another device would, before or during a test.
 * closeTheApp() lets pending replies settle before tearing the activity down.
 */
package com.jalnolia.yxqd.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.Screens;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.view.activity.CustomerDetailActivity;
import com.jalnolia.yxqd.view.activity.MainActivity;
import com.jalnolia.yxqd.view.activity.OrderDetailActivity;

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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CustomerFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Kept so that closeTheApp() can drive the activity through pause, stop and destroy; it is
     * null when a test never opened the tab.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private View mTab;
    private RecyclerView mList;

    @Before
    public void noLaunchLink() {
        // Constant.uriType is static and survives between tests, so it is cleared to keep a
        // leftover launch link from redirecting MainActivity.
        Constant.uriType = null;
    }

    @After
    public void closeTheApp() {
        if (mController != null) {
            // replies still on their way would reach fragments of a destroyed screen
            Backend.settle();
            mController.pause().stop().destroy();
        }
    }

    /** Opens the app for the signed-in user and goes to the Customer tab. */
    private void openCustomerTab() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
        // Clears anything MainActivity started during setup, so later assertions see only starts
        // caused by the tab.
        shadowOf(mMain).clearNextStartedActivities();
        mMain.findViewById(R.id.customer).performClick();
        // Idling the main looper runs the tab switch's fragment transaction, so the
        // CustomerFragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the tab by fragment type, because the fragment manager also holds the other tabs'
        // fragments.
        for (Fragment fragment : mMain.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerFragment) {
                mTab = fragment.getView();
            }
        }
        mList = mTab.findViewById(R.id.customer_recycler_view);
        // Either rows or the empty text ends the wait, so this works for users with and without
        // customers.
        Backend.await(() -> !names().isEmpty() || showsText(mList, "全网订单，有效成交~"));
    }

    private void showTab(int id, String firstRow) {
        // Advances the main looper by one second before the click, letting delayed main-thread
        // work run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mTab.findViewById(id).performClick();
        // Waits for the expected row to be first, not merely present, so rows left over from the
        // previous tab cannot satisfy it.
        Backend.await(() -> names().indexOf(firstRow) == 0);
    }

    /** The "name | city" of each row shown, top to bottom. */
    private List<String> names() {
        // Children without a name_and_city view, such as a footer or the empty view, are skipped.
        // Only laid-out rows are read, so the order matches the screen from top to bottom.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mList.getChildCount(); i++) {
            TextView name = mList.getChildAt(i).findViewById(R.id.name_and_city);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Returns the first attached row whose text matches exactly. The failure message lists every
     * visible row.
     */
    private View row(String nameAndCity) {
        for (int i = 0; i < mList.getChildCount(); i++) {
            TextView name = mList.getChildAt(i).findViewById(R.id.name_and_city);
            if (name != null && nameAndCity.contentEquals(name.getText())) {
                return mList.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + nameAndCity + " in " + names());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Buys an order for the signed-in user straight from the backend, as another device would. */
    private static void buy(String token, int goodsId) throws Exception {
        // Posts straight to the backend with the user's token in the Json-Web-Token header,
        // bypassing the app. The goods id is sent as a JSON string, for example
        // {"goods_id":"101"}.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.sample.example/yxapi/mobile/customer/goods/buy").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Json-Web-Token", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"goods_id\":\"" + goodsId + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // The reply body must contain "succeed":true; anything else fails the test at the point of
        // purchase.
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .contains("\"succeed\":true"));
    }

    private void pull() throws Exception {
        // The list is scrolled to the top first, because SwipeRefreshLayout only starts a pull
        // while its child cannot scroll further up.
        mList.scrollToPosition(0);
        Screens.pull((SwipeRefreshLayout) mList.getParent());
    }

    /**
     * Returns the drawable resource the view's background was inflated from, which separates the
     * enabled and disabled refund styles.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachTabListsItsOrdersWithTheirBadges() throws Exception {
        backend.signIn("13800000001");
        openCustomerTab();

        // The whole first page is compared in display order.
        assertEquals(List.of("林女士 | 广州市", "胡先生 | 深圳市", "宋女士 | 广州市", "谢先生 | 惠州市", "梁先生 | 东莞市"), names());
        View row = row("胡先生 | 深圳市");
        assertEquals("可退单", text(row, R.id.order_status));
        assertEquals("8小时前", text(row, R.id.create_time));
        assertEquals("10万元", text(row, R.id.loan_amount));
        assertEquals("12个月", text(row, R.id.loan_length));
        assertEquals("上班族", text(row, R.id.job));
        assertEquals("月收入8000元   银行代发", text(row, R.id.incomeInfo));
        assertEquals("30云币", text(row, R.id.price));
        assertEquals(View.GONE, row.findViewById(R.id.have_house).getVisibility());
        // An order that can be returned uses the normal refund background, while the rejected one
        // below uses the disabled background.
        assertEquals(R.drawable.customer_refund_button_background, background(row.findViewById(R.id.refund)));
        View refused = row("梁先生 | 东莞市");
        assertEquals("退单驳回", text(refused, R.id.order_status));
        assertEquals(R.drawable.customer_refund_button_background_disable, background(refused.findViewById(R.id.refund)));

        // type2 and type3 each hold a single order, in the returning and returned states.
        showTab(R.id.type2, "罗先生 | 广州市");
        assertEquals(1, names().size());
        assertEquals("退单中", text(row("罗先生 | 广州市"), R.id.order_status));
        showTab(R.id.type3, "高女士 | 东莞市");
        assertEquals(1, names().size());
        assertEquals("已退单", text(row("高女士 | 东莞市"), R.id.order_status));
    }

    @Test
    public void withoutCustomersTheEmptyTextShows() throws Exception {
        backend.signIn("13800000002");
        openCustomerTab();
        assertTrue(names().isEmpty());
        assertTrue(showsText(mList, "全网订单，有效成交~"));
    }

    @Test
    public void loadMoreFetchesTheNextPageAndPullingRefreshes() throws Exception {
        String token = backend.signIn("13800000001");
        // Buying goods 101 to 108 first gives this user more rows than fit on one page, so load
        // more has a next page to fetch.
        for (int id = 101; id <= 108; id++) {
            buy(token, id);
        }
        openCustomerTab();
        assertEquals("黄女士 | 深圳市", names().get(0));

        // Each poll scrolls to the last item again, which keeps triggering load more until a row
        // from the older orders appears.
        Backend.await(() -> {
            mList.scrollToPosition(mList.getAdapter().getItemCount() - 1);
            return names().contains("梁先生 | 东莞市");
        });

        // An order bought after the tab opened must appear only after the pull, and at the top.
        buy(token, 109);
        pull();
        Backend.await(() -> names().indexOf("周先生 | 深圳市") == 0);
        // The refresh indicator must be cleared once the reload is handled.
        assertFalse(((SwipeRefreshLayout) mList.getParent()).isRefreshing());
    }

    @Test
    public void aSnatchedOrderShowsUpInTheTab() throws Exception {
        backend.signIn("13800000001");
        openCustomerTab();

        // goIntent is called with snatch set to true, and its recorded intent is used to build the
        // detail screen, which opens straight into the payment dialog.
        OrderDetailActivity.goIntent(mMain, "101", true);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(mMain).getNextStartedActivity()).setup().get();
        // Waits for the payment dialog's own content, not just any dialog, before tapping snatch.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pay_amount) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.snatch_order).performClick();
        // The detail screen finishes after a successful snatch.
        Backend.await(detail::isFinishing);

        // The new order reaches the top of the Customer tab without a manual pull.
        Backend.await(() -> names().indexOf("张先生 | 深圳市") == 0);
        View row = row("张先生 | 深圳市");
        assertEquals("可退单", text(row, R.id.order_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.have_house).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.have_social_security).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.have_cart).getVisibility());
    }

    @Test
    public void contactingACustomerNeedsAPhoneAndAnOpenOrder() throws Exception {
        backend.signIn("13800000001");
        openCustomerTab();

        // The dialog captured here proves that tapping a row without a phone number opens no new
        // dialog and only shows a toast.
        Dialog before = ShadowDialog.getLatestDialog();
        row("谢先生 | 惠州市").findViewById(R.id.contact_customer).performClick();
        assertEquals("电话信息为空", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        // With a phone number, a confirm dialog shows the number, and confirming closes it and
        // starts ACTION_DIAL with a tel: URI.
        row("梁先生 | 东莞市").findViewById(R.id.contact_customer).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13900000121", ((TextView) call.findViewById(R.id.tip_text)).getText().toString());
        call.findViewById(R.id.confirm).performClick();
        assertFalse(call.isShowing());
        Intent dial = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000121", dial.getDataString());

        // A row on the type2 tab neither opens a dialog nor starts anything when contact is
        // tapped.
        showTab(R.id.type2, "罗先生 | 广州市");
        row("罗先生 | 广州市").findViewById(R.id.contact_customer).performClick();
        assertSame(call, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(mMain).getNextStartedActivity());
    }

    @Test
    public void theReturnButtonRefusesLentOrdersAndOpensTheDetail() throws Exception {
        backend.signIn("13800000001");
        openCustomerTab();

        // A lent order is refused with a toast and starts nothing.
        row("宋女士 | 广州市").findViewById(R.id.refund).performClick();
        assertEquals("已放款不能退单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mMain).getNextStartedActivity());

        row("胡先生 | 深圳市").findViewById(R.id.refund).performClick();
        Intent detail = shadowOf(mMain).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order id travels as an int extra, so getIntExtra with a default of 0 would reveal a
        // missing id.
        assertEquals(501, detail.getIntExtra("extra_order_id", 0));
    }
}
