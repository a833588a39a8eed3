/*
 * Drives the launch screen through its two paths. Without saved consent, a dialog asks for
 * agreement: confirming saves the flag and opens login, the links open the two agreements, and
 * cancelling closes the screen. With consent and a saved token, it asks for permissions and opens
 * MainActivity whether they are granted or denied. Consent and the token are stored through
 * SPreferencesUtil, which each test sets before launch() because the launch reads them during
 * setup. Robolectric's ShadowDialog and the activity shadow capture the dialog and the started
 * activities.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * setup() runs create, start and resume, so the consent dialog or the permission request
     * already exists when this returns.
     */
    private WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void agreeingToTheConsentDialogSavesItAndOpensLogin() {
        WelcomeActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Confirming must both store the agreement flag and replace the screen with login.
        dialog.findViewById(R.id.confirm).performClick();

        assertTrue(SPreferencesUtil.getInstance().isAgree());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentLinksOpenTheirAgreements() {
        WelcomeActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // getNextStartedActivity consumes the queue in order, so reading after each click keeps
        // the privacy and service intents paired with their links.
        dialog.findViewById(R.id.agreement_1).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        dialog.findViewById(R.id.agreement_2).performClick();
        Intent service = shadowOf(activity).getNextStartedActivity();

        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("extra_title"));
        assertEquals("http://agreements.example/activity/#/privacy/agreement", privacy.getStringExtra("extra_url"));
        assertEquals("用户服务协议", service.getStringExtra("extra_title"));
        assertEquals("http://agreements.example/activity/#/user/service/agreement", service.getStringExtra("extra_url"));
        // Opening an agreement must leave the consent dialog up, so the person can come back and
        // answer.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void decliningClosesTheScreenAndAsksAgainAtTheNextLaunch() {
        WelcomeActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(SPreferencesUtil.getInstance().isAgree());
        // Declining starts nothing and stores nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Because the flag was not saved, the next launch asks again.
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withConsentSavedAndNobodyLoggedInTheLaunchGoesStraightToLogin() {
        SPreferencesUtil.getInstance().setIsAgree(true);
        WelcomeActivity activity = launch();

        // With consent already saved, no dialog is ever built, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged in: the launch asks for the permissions and answers them as the person does. */
    private WelcomeActivity launchLoggedInAndAnswer(int answer) {
        SPreferencesUtil.getInstance().setIsAgree(true);
        // A non-null token sends the launch down the logged-in path, which requests permissions
        // instead of opening login.
        SPreferencesUtil.getInstance().setToken("saved-token");
        WelcomeActivity activity = launch();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains("android.permission.READ_PHONE_STATE"));
        // Every requested permission gets the same answer. For example, three permissions answered
        // with PERMISSION_DENIED give {-1, -1, -1}.
        int[] results = new int[asked.length];
        Arrays.fill(results, answer);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting on the shadow application makes later permission checks agree with the
            // results array. A denial needs no change, because nothing is granted by default.
            shadowOf(activity.getApplication()).grantPermissions(asked);
        }
        // The request code is read back from the shadow, so the callback matches the request the
        // activity really made.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        return activity;
    }

    @Test
    public void withASavedSessionGrantedPermissionsSetUpPushAndOpenMain() {
        WelcomeActivity activity = launchLoggedInAndAnswer(PackageManager.PERMISSION_GRANTED);

        // push registration answers failure here (no push service), and the launch goes on
        Backend.await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASavedSessionADeniedPermissionStillOpensMain() {
        WelcomeActivity activity = launchLoggedInAndAnswer(PackageManager.PERMISSION_DENIED);

        // The denied path is asserted without waiting, so it must finish synchronously inside the
        // callback.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
