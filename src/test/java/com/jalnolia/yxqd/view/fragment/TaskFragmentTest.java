/*
 * Robolectric tests of the task tab, which shows the task centre page in a WebView. Before each
 * test, location permission is granted, the agent signs in, MainActivity launches, the home tab's
 * loads are settled and the task tab is tapped. page() looks the TaskFragment's view up again on
 * each use. The tests read loaded URLs and back navigation through ShadowWebView, and they call
 * the page's WebViewClient and WebChromeClient directly instead of loading real pages.
 */
package com.jalnolia.yxqd.view.fragment;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.view.activity.DeliverySettingActivity;
import com.jalnolia.yxqd.view.activity.MainActivity;
import com.jalnolia.yxqd.view.widget.bottomNavi.BottomNavigationBarItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    private MainActivity mActivity;
    private String mTaskCentre;

    @Before
    public void openTheTaskTab() throws Exception {
        Constant.uriType = null;
        // Both location permissions are granted to the application before launch, so the activity
        // finds them already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The task centre must load over https with the session token appended.
        mTaskCentre = "https://api.app.example/activity/#/task/center?token=" + backend.signIn("13800000001");
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab's loads share the loading dialog: let them finish before the task tab shows its own
        Backend.settle();
        mActivity.findViewById(R.id.bottom_navigation).findViewById(R.id.taskView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page() {
        // get() throws if no TaskFragment is attached, so a missing tab fails the test at once.
        return mActivity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskFragment).findFirst().get().getView();
    }

    @Test
    public void loadsTheTaskCentreWithTheTokenAndHandsAppLinksOn() {
        WebView webView = page().findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(mTaskCentre, shadow.getLastLoadedUrl());

        // 加载中的弹窗在进度到 100 时关闭
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Reporting progress 100 through the chrome client closes the loading dialog.
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(loading.isShowing());

        // An app-scheme link is handled in the app: it returns true, and type 6 starts
        // DeliverySettingActivity.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "yxqd://app?type=6"));
        assertEquals(DeliverySettingActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        // An http link is loaded in the same WebView instead of being handed on.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://api.app.example/activity/#/task/detail?id=1");
        assertEquals("http://api.app.example/activity/#/task/detail?id=1", shadow.getLastLoadedUrl());
    }

    @Test
    public void backWalksTheHistoryThenShowsHomeAndTheMenuReloads() {
        WebView webView = page().findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        // Moving to a detail page first makes the menu's reload visible as a change of URL.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://api.app.example/activity/#/task/detail?id=1");

        page().findViewById(R.id.menu_icon).performClick();
        assertEquals(mTaskCentre, shadow.getLastLoadedUrl());

        // A second on the looper clock passes between taps, as each back tap below is preceded by
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadow.setCanGoBack(true);
        page().findViewById(R.id.back_icon).performClick();
        // With history available, back calls goBack exactly once and the home fragment stays
        // hidden.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(mActivity.getSupportFragmentManager().getFragments().get(0).isVisible());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadow.setCanGoBack(false);
        // With no history left, back switches to the home tab: HomeFragment is shown, the task
        // page is hidden and the home item of the bottom navigation is checked.
        page().findViewById(R.id.back_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mActivity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertTrue(mActivity.getSupportFragmentManager().getFragments().get(0).isVisible());
        assertFalse(page().isShown());
        assertTrue(((BottomNavigationBarItem) mActivity.findViewById(R.id.bottom_navigation).findViewById(R.id.home)).isChecked());
    }
}
