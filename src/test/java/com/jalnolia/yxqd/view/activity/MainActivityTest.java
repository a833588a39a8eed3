/*
 * Covers the main screen: the update and advert dialogs shown on start, the unread badge, the
 * location fallback, the five bottom tabs, double-back exit, and deep links routed through
 * WelcomeActivity. Tests sign in through the Backend rule before building MainActivity. The
 * helpers do the waiting: settle empties the OkHttp dispatcher and then drains the main looper,
 * updateDialog and advertDialog wait for their dialog, and shown finds the one visible tab
 * fragment. reset clears the static link type and city before each test.
 */
package com.jalnolia.yxqd.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.view.fragment.CustomerFragment;
import com.jalnolia.yxqd.view.fragment.HomeFragment;
import com.jalnolia.yxqd.view.fragment.MessageFragment;
import com.jalnolia.yxqd.view.fragment.MineFragment;
import com.jalnolia.yxqd.view.fragment.TaskFragment;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The location permissions. The fallback test compares them as a whole with what the activity
     * requests when they are denied.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void reset() {
        // These are static fields, so a link type or city left by one test would still be set when
        // the next test starts.
        Constant.uriType = null;
        Constant.currentCity = null;
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    }

    private MainActivity launch(String phone) throws Exception {
        // Signing in first means the activity has a session from its first lifecycle call.
        backend.signIn(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits until no request is running and every reply has been handed to the screen. */
    static void settle() {
        // Running and queued calls must both reach zero. Idling the main looper then runs the
        // reply callbacks already posted to it. This is needed where a test checks that something
        // did not happen, because an absence cannot be awaited.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        Backend.await(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog updateDialog() {
        // Waits for any AlertDialog, then returns the first one shown. The update prompt is
        // expected to be the only AlertDialog.
        Backend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().get();
    }

    private static Dialog advertDialog() {
        // The advert dialog is recognised by its close view. The wait also requires it to be
        // showing.
        Backend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.close) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.close) != null).findFirst().get();
    }

    /** A view of the bottom bar. */
    static <T extends View> T tab(MainActivity activity, int id) {
        return activity.findViewById(R.id.bottom_navigation).findViewById(id);
    }

    static Fragment shown(MainActivity activity) {
        // Only one fragment may be added and not hidden. reduce throws on a second one, and get
        // throws when there is none.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isAdded() && !f.isHidden()).reduce((a, b) -> {
                    throw new AssertionError("two tabs shown: " + a + ", " + b);
                }).get();
    }

    @Test
    public void aNewerVersionOffersAnUpdateWhoseApkDownloads() throws Exception {
        // Publishes version code 8, named 1.0.8, as not forced. The app is expected to run an
        // older version, so the prompt appears.
        backend.server.publishVersion(8, "1.0.8", false, "修复已知问题");
        MainActivity activity = launch("13800000001");
        AlertDialog dialog = updateDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);

        assertEquals("应用升级", shadow.getTitle().toString());
        assertEquals("修复已知问题", shadow.getMessage().toString());
        assertTrue(shadow.isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file name joins a fixed prefix and the version name. Its first two bytes are checked
        // against the ZIP signature PK, which every APK starts with.
        File apk = new File(activity.getExternalCacheDir(), "抢单_1.0.8.apk");
        Backend.await(apk::exists);
        assertFalse(dialog.isShowing());
        try (InputStream in = new FileInputStream(apk)) {
            assertArrayEquals(new byte[]{'P', 'K'}, Arrays.copyOf(in.readAllBytes(), 2));
        }
    }

    @Test
    public void aForcedUpdateCannotBeCancelled() throws Exception {
        backend.server.publishVersion(8, "1.0.8", true, "重要更新");
        launch("13800000001");
        AlertDialog dialog = updateDialog();

        assertFalse(shadowOf(dialog).isCancelable());
        // Back on a non-cancelable dialog leaves it showing, so a forced prompt cannot be
        // dismissed.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theSameVersionOffersNoUpdate() throws Exception {
        launch("13800000001");
        // settle ensures the version reply has been handled before the test checks that no
        // AlertDialog appeared.
        settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AlertDialog));
    }

    @Test
    public void theAdvertShowsItsImageClosesAndOpensItsLink() throws Exception {
        // The link's type=3 is the same type the deep-link test maps to RechargeActivity, which is
        // where tapping the image leads.
        backend.server.publishAdvert("充值有礼", "advert_recharge.png", "yxqd://app?type=3");
        MainActivity first = launch("13800000001");
        Dialog dialog = advertDialog();
        ImageView image = dialog.findViewById(R.id.image);
        // The image loads after the dialog is shown, so the test waits for its drawable.
        Backend.await(() -> image.getDrawable() != null);

        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // A second launch shows the advert again, so closing it once does not stop it next time.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog again = advertDialog();
        again.findViewById(R.id.image).performClick();
        assertFalse(again.isShowing());
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMessageItemCountsUnreadMessagesAndDropsOneWhenItIsRead() throws Exception {
        MainActivity activity = launch("13800000001");
        TextView badge = tab(activity, R.id.unreadCount);
        // The badge becomes visible once the unread count arrives. Three unread messages are
        // expected for this user.
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());

        tab(activity, R.id.messageView).performClick();
        // Idling lets the fragment transaction from the tab click commit before the visible
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shown(activity).getView().findViewById(R.id.messageRv);
        Backend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Opening the first message is expected to drop the badge from 3 to 2 and to open the
        // message in WebViewActivity.
        Backend.await(() -> "2".contentEquals(badge.getText()));
        assertEquals(WebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALocationFixTheHomeCityFallsBack() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        MainActivity activity = launch("13800000003");
        // With the permissions denied, the activity is expected to request exactly these two
        // permissions on start.
        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Delivers the grant as the system would. With no location fix to report, the city stays
        // null and the home tab shows its fallback text.
        activity.onRequestPermissionsResult(11, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();

        assertNull(Constant.currentCity);
        TextView city = shown(activity).getView().findViewById(R.id.city_name);
        assertEquals("未知", city.getText().toString());
    }

    @Test
    public void theFiveTabsSwitchAndKeepTheirPages() throws Exception {
        MainActivity activity = launch("13800000001");
        assertTrue(shown(activity) instanceof HomeFragment);
        // items and tabs pair by index. The loop ends back on Home, so each of the five tabs is
        // opened once.
        int[] items = {R.id.customer, R.id.taskView, R.id.messageView, R.id.mine, R.id.home};
        Class<?>[] tabs = {CustomerFragment.class, TaskFragment.class, MessageFragment.class, MineFragment.class, HomeFragment.class};
        Fragment[] pages = new Fragment[tabs.length];
        for (int i = 0; i < items.length; i++) {
            tab(activity, items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            pages[i] = shown(activity);
            assertTrue(tabs[i].isInstance(pages[i]));
            // 任务和消息用深色状态栏文字
            boolean dark = (activity.getWindow().getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
            // Only index 1 (tasks) and index 2 (messages) expect the light-status-bar flag.
            assertEquals(i == 1 || i == 2, dark);
        }

        View customerPage = pages[0].getView();
        tab(activity, R.id.customer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening Customer must return the same fragment and the same view, with five fragments
        // in all. This means switching tabs hides and shows them rather than rebuilding them.
        assertSame(pages[0], shown(activity));
        assertSame(customerPage, shown(activity).getView());
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = launch("13800000001");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 2100 ms is past the two-second window, so the second press only warns again.
        // ShadowToast.reset ensures that warning is a new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 1500 ms after the second press is within two seconds of it, so the third press finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    /** Starts the app through WelcomeActivity with the given intent, as the system does, and opens the main screen. */
    private static MainActivity startThroughWelcome(Intent start) {
        String[] welcomePerms = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
        // Built with the start intent, so WelcomeActivity sees the link data as it would when
        // started by the system.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, start).setup().get();
        // 拒绝权限后照常进入首页
        welcome.onRequestPermissionsResult(11, welcomePerms, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Cleared so this started intent is not read again. MainActivity is then built from
        // exactly the intent WelcomeActivity passed on.
        shadowOf(welcome).clearNextStartedActivities();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void deepLinksLeadToTheirScreenOrTab() throws Exception {
        backend.signIn("13800000001");
        // Each row pairs a link type with the activity it should start or the tab fragment it
        // should show.
        Object[][] links = {{"2", IDCardVerifyActivity.class}, {"3", RechargeActivity.class}, {"4", CustomerFragment.class},
                {"5", MineFragment.class}, {"6", DeliverySettingActivity.class}};
        for (Object[] link : links) {
            // 外部的链接 (如浏览器) 由 WelcomeActivity 接收
            Intent start = new Intent(Intent.ACTION_VIEW, Uri.parse("yxqd://app?type=" + link[0]))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolving through the package manager checks that the manifest routes the link to
            // WelcomeActivity.
            assertEquals(WelcomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(start, 0).activityInfo.name);

            MainActivity activity = startThroughWelcome(start);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Tab targets start nothing and show their fragment. Screen targets start their
            // activity and leave Home showing. The type is the assertion message, so a failure
            // names its row.
            if (Fragment.class.isAssignableFrom((Class<?>) link[1])) {
                assertNull(next);
                assertTrue(link[0] + "", ((Class<?>) link[1]).isInstance(shown(activity)));
            } else {
                assertNotNull(link[0] + "", next);
                assertEquals(((Class<?>) link[1]).getName(), next.getComponent().getClassName());
                assertTrue(shown(activity) instanceof HomeFragment);
            }
        }

        // 之后从桌面启动没有链接, 不再打开上一个链接的页面
        MainActivity plain = startThroughWelcome(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertTrue(shown(plain) instanceof HomeFragment);
    }
}
