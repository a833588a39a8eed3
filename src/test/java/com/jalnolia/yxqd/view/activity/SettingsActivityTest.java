/*
 * Covers the settings screen: the version, cache size and notification status rows, clearing the
 * cache, the rows that start system settings or WebViewActivity pages, and logging out. Each test
 * reopens the screen with open(), which stores it in the activity field the helpers read. click
 * idles the main looper one second before each click to pass the screen's throttle. The logout
 * test signs in and opens MainActivity first, so it can check that both screens finish and
 * LoginActivity starts.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.utils.UserUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public final Backend backend = new Backend();

    private SettingsActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks as a person would: a second apart, as the screen drops faster clicks. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsVersionCacheSizeAndPushStatusAndClearsTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // 3 * 1024 bytes in the cache directory should read as "3KB". The file is written before
        // open so the first size reading already includes it.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        open();

        // The size is computed asynchronously, so the test waits for the text rather than reading
        // it once.
        Backend.await(() -> text(R.id.cache_size).equals("3KB"));
        assertEquals("v1.0.7", text(R.id.versionName));
        // Notifications are on here until the next test turns them off.
        assertEquals("已打开", text(R.id.pushStatus));

        click(R.id.clear_cache);
        Backend.await(() -> text(R.id.cache_size).equals("0KB"));
        // Clearing deletes the file itself, not only the figure shown.
        assertFalse(cached.exists());
    }

    @Test
    public void pushAndPermissionRowsOpenTheSystemSettings() {
        open();

        click(R.id.pushSetting);
        // The notification row is started for a result, so it is read through
        // getNextStartedActivityForResult. Its data is this app's package URI.
        Intent push = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", push.getAction());
        assertEquals("package:com.jalnolia.yxqd", push.getDataString());
        // notifications switched off there: the status is read again on return
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // Even a canceled result makes the screen read the notification status again.
        shadowOf(activity).receiveResult(push, Activity.RESULT_CANCELED, null);
        assertEquals("已关闭", text(R.id.pushStatus));

        click(R.id.permissions);
        Intent permissions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        assertEquals("package:com.jalnolia.yxqd", permissions.getDataString());
    }

    @Test
    public void agreementRowsOpenTheirPages() {
        open();
        String[][] pages = {
                {"关于我们", "http://api.app.example/activity/#/aboutUs"},
                {"用户服务协议", "http://api.app.example/activity/#/user/service/agreement"},
                {"隐私协议", "http://api.app.example/activity/#/privacy/agreement"}};
        int[] rows = {R.id.about_us, R.id.agreement, R.id.privacy_protocol};
        // rows[i] is paired with pages[i] by index, so the two arrays must stay in the same order.
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("extra_title"));
            assertEquals(pages[i][1], page.getStringExtra("extra_url"));
        }
    }

    @Test
    public void loggingOutAsksFirstThenSignsOutToLogin() throws Exception {
        backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open();

        click(R.id.logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), "确认退出登录？退出后将清除您的登录信息。"));
        // Ignore closes the dialog and keeps the user logged in.
        dialog.findViewById(R.id.ignore).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(UserUtil.isLogin());

        click(R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Logging out finishes asynchronously; its toast marks the end.
        Backend.await(() -> "退出登录成功".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserUtil.isLogin());
        assertTrue(SPreferencesUtil.getInstance().getUid().isEmpty());
        // The uid is emptied, while the agreement flag still reads true after logout.
        assertTrue(SPreferencesUtil.getInstance().isAgree());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // MainActivity, opened before settings, is finished as well.
        assertTrue(main.isFinishing());
    }
}
