/*
 * Robolectric tests that walk the account-deletion screen the way a user reaches it from settings,
 * against the HTTP server behind the Backend rule. open() builds settings, taps its row and
 * launches the deletion screen from the intent settings started. click() advances the main looper
 * one second before every tap, and tickAndConfirm() chains the agreement box, the confirm button
 * and the dialog's own confirm. Each test then checks local sign-out, the jump to login with both
 * screens finishing, and the server side: either the user is gone and the old token is refused,
 * or, after a refused token, the user is still there.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.utils.UserUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static com.jalnolia.yxqd.Screens.find;
import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    /**
     * The confirmation dialog is recognised by this exact text, so a loading dialog shown around
     * the same time is not mistaken for it.
     */
    private static final String CONFIRM_TEXT = "账号注销后，账号相关的数据都会被清除，确定注销？";

    /**
     * A fresh backend for each test: signIn returns the issued token, and its server field is
     * queried directly to check which users still exist.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Kept so the tests can assert that settings finishes too once the session ends.
     */
    private SettingsActivity settings;
    private DeleteAccountActivity activity;

    /** Settings, then its 注销账号 row, as the person gets there. */
    private void open() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.delete_account).performClick();
        // The intent settings tried to start is captured here and passed on, so the deletion
        // screen gets exactly the extras settings put on it.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        activity = Robolectric.buildActivity(DeleteAccountActivity.class, intent).setup().get();
    }

    /** Clicks as a person would: a second apart, as the screen drops faster clicks. */
    private void click(int id) {
        // idleFor moves the main looper's clock ahead and runs any tasks due in that second, so
        // every tap lands outside the click guard and pending work from the previous tap has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** Ticks the agreement, confirms and confirms the dialog. */
    private void tickAndConfirm() {
        click(R.id.agreement_checkbox);
        click(R.id.confirm);
        // getLatestDialog only returns the most recent dialog, so the text check proves it is the
        // confirmation before its confirm button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), CONFIRM_TEXT));
        dialog.findViewById(R.id.confirm).performClick();
    }

    /** The error code the stand-in answers customer/info with for this token. */
    private static int userInfoErrorCode(String token) throws Exception {
        // Calls the server directly, bypassing the app, so the assertion reflects server state: a
        // POST with the token header and a JSON body for user 3, returning the error_code field of
        // the reply.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.sample.example/yxapi/mobile/customer/info").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Json-Web-Token", token);
        connection.getOutputStream().write("{\"user_id\":\"3\"}".getBytes());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8"))
                    .getAsJsonObject().get("error_code").getAsInt();
        }
    }

    @Test
    public void deletingTheAccountSignsOutToLoginAndTheOldTokenIsRefused() throws Exception {
        String token = backend.signIn("13800000003");
        open();
        // Reads the URL the WebView shadow recorded as last loaded; nothing is fetched.
        assertEquals("http://app.example/activity/#/logout",
                shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        tickAndConfirm();
        // Deletion finishes asynchronously, so the success toast is awaited before any state is
        // checked.
        Backend.await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserUtil.isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(settings.isFinishing());
        assertNull(backend.server.user("13800000003"));
        // The token issued before deletion now comes back with error code 1002 from customer/info.
        assertEquals(1002, userInfoErrorCode(token));
    }

    @Test
    public void confirmingWithoutTheAgreementIsRefused() throws Exception {
        backend.signIn("13800000003");
        open();

        click(R.id.confirm);

        assertEquals("请阅读并同意注销协议", ShadowToast.getTextOfLatestToast());
        // Checks every dialog shown, not only the latest, since no confirmation dialog may have
        // appeared at all.
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> showsText(d.getWindow().getDecorView(), CONFIRM_TEXT)));
        assertTrue(UserUtil.isLogin());
    }

    @Test
    public void aRefusedTokenForcesSignOutBackToLogin() throws Exception {
        backend.signIn("13800000001");
        // a token the stand-in has never issued, as after it was revoked
        SPreferencesUtil.getInstance().setToken("revoked-token");
        open();

        tickAndConfirm();
        // The session is already cleared while the expiry dialog is still up, as the next two
        // assertions show; navigation waits for the dialog's confirm.
        Backend.await(() -> showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录已失效, 请重新登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(UserUtil.isLogin());
        assertTrue(SPreferencesUtil.getInstance().getUid().isEmpty());

        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(settings.isFinishing());
        // The refused delete request left the account on the server.
        assertNotNull(backend.server.user("13800000001"));
    }
}
