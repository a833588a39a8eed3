/*
 * Tests MainActivity's home tab against the Backend rule. It covers the ad dialog, banner, menu
 * and order tabs, paged order loading, pull-to-refresh, tab switching, the city picker, filter
 * ranges, and the row and snatch taps. setUp() replaces OkGo's client with one whose interceptor
 * records every goods/list URL in orderRequests, so each test can assert the exact query
 * parameters of the n-th request. request(n) waits until that request and all other calls have
 * finished, then idles the main looper so the replies are applied before any checks. open() must
 * run before the other helpers, because it sets main, list and orders.
 */
package com.jalnolia.yxqd.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.HomeLoan;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.view.activity.DeliverySettingActivity;
import com.jalnolia.yxqd.view.activity.IDCardVerifyActivity;
import com.jalnolia.yxqd.view.activity.MainActivity;
import com.jalnolia.yxqd.view.activity.OrderDetailActivity;
import com.jalnolia.yxqd.view.activity.ProvinceActivity;
import com.jalnolia.yxqd.view.activity.RechargeActivity;
import com.jalnolia.yxqd.view.activity.WebViewActivity;
import com.jalnolia.yxqd.view.adapter.HomeSnatchOrderAdapter;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;

import static com.jalnolia.yxqd.Screens.showsText;
import static com.jalnolia.yxqd.Screens.withText;
import static com.jalnolia.yxqd.Screens.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    /** Every goods/list request the app sends, in order. */
    private final List<HttpUrl> orderRequests = Collections.synchronizedList(new ArrayList<>());

    private MainActivity main;
    private RecyclerView list;
    private HomeSnatchOrderAdapter orders;

    @Before
    public void setUp() {
        // Both fields are static and persist between tests, so they are reset here to keep a
        // previous test's city or launch link out.
        Constant.currentCity = null;
        Constant.uriType = null;
        // The recording interceptor is added to a copy of OkGo's current client and then proceeds
        // unchanged, so requests still reach the backend.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/goods/list")) {
                orderRequests.add(chain.request().url());
            }
            return chain.proceed(chain.request());
        }).build());
    }

    /**
     * Signs the user in, keeping the verified city as the login screen does, opens the main screen
     * (home tab) and waits for the order tabs.
     */
    private View open(String phone) throws Exception {
        backend.signIn(phone);
        // Users without a kyc_city store null, which is how the login screen leaves the verified
        // city for them.
        JsonElement city = backend.server.user(phone).get("kyc_city");
        SPreferencesUtil.getInstance().setVerifyCity(city == null ? null : city.getAsString());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.snatch_order_recycler_view);
        orders = (HomeSnatchOrderAdapter) list.getAdapter();
        TabLayout tabs = main.findViewById(R.id.tableLayout);
        // Four tabs mean the tab data has been loaded and applied.
        Backend.await(() -> tabs.getTabCount() == 4);
        // The drawer layout is returned as the root for text searches, so they also reach views
        // outside the home list.
        return main.findViewById(R.id.drawer_layout);
    }

    /** No call of the app is waiting for its reply. */
    private static boolean settled() {
        // True when OkGo's dispatcher has no running calls. This only covers calls made through
        // OkGo's client.
        return OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    /** Waits until the n-th order request and every other call have been answered and handled. */
    private HttpUrl request(int n) {
        // The wait requires both the request count and an idle network. The later equality check
        // fails if more than n list requests were sent, for example a double load after one tab
        // switch.
        Backend.await(() -> orderRequests.size() >= n && settled());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(n, orderRequests.size());
        return orderRequests.get(n - 1);
    }

    private List<String> names() {
        return orders.getData().stream().map(HomeLoan::getNickname).collect(Collectors.toList());
    }

    private void click(int id) {
        // Advances the clock one second before each click, so delayed main-thread work has run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(id).performClick();
    }

    private Intent next() {
        // Each call consumes one started intent, so the calls must follow the order in which
        // activities were started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loadChainShowsBannersAdMenuTabsAndOrdersAndClicksRouteThroughIntentUtils() throws Exception {
        // The ad's link is a launch URI, and tapping the ad must route it to
        // DeliverySettingActivity.
        backend.server.setHomeAd("ad_home.png", "派单设置", "yxqd://app?type=6");
        View home = open("13800000001");
        request(1);

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        for (String text : new String[]{"充值", "认证", "客户", "任务", "全部", "简版", "详版", "特惠", "张先生"}) {
            assertTrue(text, showsText(home, text));
        }
        ad.findViewById(R.id.image).performClick();
        assertFalse(ad.isShowing());
        assertEquals(DeliverySettingActivity.class.getName(), next().getComponent().getClassName());

        ViewPager pager = main.findViewById(R.id.mzbanner_vp);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The banner page currently shown is the child whose left edge equals the pager's
            // scroll offset plus its left padding.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() + pager.getPaddingLeft()) {
                page = pager.getChildAt(i);
            }
        }
        page.findViewById(R.id.iv).performClick();
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人专享", web.getStringExtra("extra_title"));
        assertEquals("http://api.app.example/activity/#/newcomer", web.getStringExtra("extra_url"));

        ((View) withText(home, "充值").getParent()).performClick();
        assertEquals(RechargeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void verifiedUserGetsOrderRowsLoadsMoreUntilAShortPageAndPullsToRefresh() throws Exception {
        View home = open("13800000001");
        HttpUrl first = request(1);
        assertEquals("1", first.queryParameter("page"));
        // The first request is page 1 with size 10, for the stored verified city.
        assertEquals("10", first.queryParameter("size"));
        assertEquals("深圳市", first.queryParameter("city"));
        assertTrue(showsText(main.findViewById(R.id.address_view), "深圳市"));
        View row = list.getLayoutManager().findViewByPosition(0);
        for (String text : new String[]{"张先生", "30云币", "3万元", "12个月", "深圳市", "有房", "有社保",
                "月收入8000元 | 银行代发 | 上班族", "接单"}) {
            assertTrue(text, showsText(row, text));
        }
        assertEquals(View.GONE, row.findViewById(R.id.have_cart).getVisibility());

        // A full first page of 10 leaves load more in Complete, so scrolling to the end asks for
        // page 2.
        assertEquals(LoadMoreStatus.Complete, orders.getLoadMoreModule().getLoadMoreStatus());
        list.scrollToPosition(orders.getItemCount() - 1);
        assertEquals("2", request(2).queryParameter("page"));
        // Page 2 holds 5 rows, giving 15 in all. Because 5 is fewer than the size of 10, the
        // module switches to End.
        assertEquals(15, orders.getData().size());
        assertEquals(LoadMoreStatus.End, orders.getLoadMoreModule().getLoadMoreStatus());
        list.scrollToPosition(orders.getItemCount() - 1);
        // Once End is reached, scrolling again sends no further request, so the count stays at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, orderRequests.size());
        assertTrue(showsText(home, "已锁定"));

        list.scrollToPosition(0);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        pull(refresh);
        // The indicator stays on until request 3 is handled. That reload starts at page 1 again
        // and replaces the 15 rows with 10.
        assertTrue(refresh.isRefreshing());
        assertEquals("1", request(3).queryParameter("page"));
        assertEquals(10, orders.getData().size());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void notVerifiedUserSeesGoVerifyInsteadOfOrders() throws Exception {
        View home = open("13800000003");
        // The wait covers both the prompt and an idle network, so the empty orderRequests below is
        // final.
        Backend.await(() -> showsText(home, "去认证") && settled());

        assertEquals(View.GONE, main.findViewById(R.id.tableLayout).getVisibility());
        assertTrue(orderRequests.isEmpty());
        withText(home, "去认证").performClick();
        assertEquals(IDCardVerifyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void userUnderReviewSeesTheEmptyText() throws Exception {
        View home = open("13800000004");
        // Under review, the home tab shows its empty text without requesting orders and without
        // offering verification.
        Backend.await(() -> showsText(home, "暂无数据，可切换城市查询！") && settled());

        assertTrue(orderRequests.isEmpty());
        assertFalse(showsText(home, "去认证"));
    }

    @Test
    public void switchingRushAndOrderTabsReloadsFromPageOne() throws Exception {
        open("13800000001");
        request(1);
        // Loading page 2 first proves that a tab switch resets paging to page 1.
        list.scrollToPosition(orders.getItemCount() - 1);
        request(2);

        click(R.id.type2);
        // type2 sends rush=1 with type=0, and the rows from the earlier list are gone.
        HttpUrl rush = request(3);
        assertEquals("1", rush.queryParameter("page"));
        assertEquals("1", rush.queryParameter("rush"));
        assertEquals("0", rush.queryParameter("type"));
        assertFalse(names().contains("胡先生"));

        TabLayout tabs = main.findViewById(R.id.tableLayout);
        // Selecting tab 2 keeps rush=1 and sends type=2.
        tabs.getTabAt(2).select();
        HttpUrl detailed = request(4);
        assertEquals("1", detailed.queryParameter("page"));
        assertEquals("1", detailed.queryParameter("rush"));
        assertEquals("2", detailed.queryParameter("type"));
        assertEquals(List.of("周先生", "吴女士"), names());

        // type1 sends rush=0. The list shows three rows, so the tab's earlier rows were replaced
        // rather than appended to.
        click(R.id.type1);
        assertEquals("0", request(5).queryParameter("rush"));
        assertEquals(List.of("周先生", "吴女士", "何先生"), names());
    }

    @Test
    public void choosingACityShowsItAndReloadsItsOrders() throws Exception {
        open("13800000001");
        request(1);

        click(R.id.address_view);
        Intent picker = next();
        assertEquals(ProvinceActivity.class.getName(), picker.getComponent().getClassName());
        // The picker must be opened with the whole-country option enabled.
        assertTrue(picker.getBooleanExtra(ProvinceActivity.EXTRA_WHOLE_COUNTRY, false));
        // The picker's result is delivered straight to the activity, as if a city had been chosen.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_select_city", "广州市"));

        assertEquals("广州市", request(2).queryParameter("city"));
        assertTrue(showsText(main.findViewById(R.id.address_view), "广州市"));
        assertEquals(List.of("马先生", "林女士", "宋女士", "罗先生"), names());
    }

    @Test
    public void filterSendsRangesAndQualitiesAndResetClearsThem() throws Exception {
        open("13800000001");
        request(1);

        // Opens the filter panel, whose fields are then filled in before confirming.
        click(R.id.filter);
        ((EditText) main.findViewById(R.id.age_scope_lower)).setText("25");
        ((EditText) main.findViewById(R.id.age_scope_higher)).setText("35");
        ((EditText) main.findViewById(R.id.amount_scope_lower)).setText("3");
        ((EditText) main.findViewById(R.id.amount_scope_higher)).setText("10");
        ((View) withText(main.findViewById(R.id.customer_state_grid_view), "有社保").getParent()).performClick();
        click(R.id.confirm);
        HttpUrl filtered = request(2);
        // Each range is sent as lower_higher, so ages 25 to 35 become "25_35". The chosen quality
        // is sent as "3".
        assertEquals("25_35", filtered.queryParameter("age"));
        assertEquals("3_10", filtered.queryParameter("amount"));
        assertEquals("3", filtered.queryParameter("resource"));
        assertEquals(List.of("张先生", "陈女士"), names());

        // Reset drops all three parameters from the next request, clears the fields, and brings
        // back a full first page of 10.
        click(R.id.reset);
        HttpUrl reset = request(3);
        assertNull(reset.queryParameter("age"));
        assertNull(reset.queryParameter("amount"));
        assertNull(reset.queryParameter("resource"));
        assertEquals("", ((EditText) main.findViewById(R.id.age_scope_lower)).getText().toString());
        assertEquals(10, orders.getData().size());
    }

    @Test
    public void reversedRangesAreRefused() throws Exception {
        open("13800000001");
        request(1);

        ((EditText) main.findViewById(R.id.amount_scope_lower)).setText("10");
        ((EditText) main.findViewById(R.id.amount_scope_higher)).setText("3");
        ((EditText) main.findViewById(R.id.age_scope_lower)).setText("40");
        ((EditText) main.findViewById(R.id.age_scope_higher)).setText("20");
        // Both ranges are reversed, but only the amount message appears, so amount is checked
        // before age.
        click(R.id.confirm);
        assertEquals("金额范围有误", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.amount_scope_higher)).setText("30");
        click(R.id.confirm);
        assertEquals("年龄范围有误", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Neither refused confirm sent a request; only the initial load was recorded.
        assertEquals(1, orderRequests.size());
    }

    @Test
    public void tappingARowOpensTheOrderAndItsButtonSnatchesIt() throws Exception {
        open("13800000001");
        request(1);
        // Position 1 is the second order, whose id is 102.
        View row = list.getLayoutManager().findViewByPosition(1);

        row.performClick();
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("extra_home_loan_id"));
        // Reading with a default of true means this passes only if the extra was sent as false.
        assertFalse(detail.getBooleanExtra("extra_is_snatch_order", true));

        row.findViewById(R.id.snatch).performClick();
        Intent snatch = next();
        assertEquals("102", snatch.getStringExtra("extra_home_loan_id"));
        // Here the default is false, so the extra must have been sent as true.
        assertTrue(snatch.getBooleanExtra("extra_is_snatch_order", false));
    }
}
