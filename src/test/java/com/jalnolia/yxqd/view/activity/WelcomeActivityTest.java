package com.jalnolia.yxqd.view.activity;

import android.app.Dialog;
import android.content.Intent;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.SPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void agreeingToTheConsentDialogSavesItAndOpensLogin() {
        WelcomeActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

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

        dialog.findViewById(R.id.agreement_1).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        dialog.findViewById(R.id.agreement_2).performClick();
        Intent service = shadowOf(activity).getNextStartedActivity();

        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("extra_title"));
        assertEquals("http://agreements.example/activity/#/privacy/agreement", privacy.getStringExtra("extra_url"));
        assertEquals("用户服务协议", service.getStringExtra("extra_title"));
        assertEquals("http://agreements.example/activity/#/user/service/agreement", service.getStringExtra("extra_url"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void decliningClosesTheScreenAndAsksAgainAtTheNextLaunch() {
        WelcomeActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(SPreferencesUtil.getInstance().isAgree());
        assertNull(shadowOf(activity).getNextStartedActivity());

        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withConsentSavedAndNobodyLoggedInTheLaunchGoesStraightToLogin() {
        SPreferencesUtil.getInstance().setIsAgree(true);
        WelcomeActivity activity = launch();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
