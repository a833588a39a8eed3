/*
 * Exercises the login screen: asking for an SMS code, the countdown on its button, the checks made
 * by the screen and by the server, a successful login, and the agreement links. The helpers build
 * on each other. click spaces taps a second apart, toastAfter clicks and waits for a new toast,
 * and fillIn uses both to request a code, read it back from the server and tick the agreement.
 * setUp builds a fresh activity for each test after granting its permissions.
 */
package com.jalnolia.yxqd.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final Backend backend = new Backend();

    private LoginActivity activity;

    @Before
    public void setUp() {
        Constant.deviceToken = null;
        // Granted before the activity is built, so the screen finds the phone-state and storage
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The push agent's device token is static, so resetting it keeps one test's token out of
        // the next test.
        PushAgent.setDeviceToken(null);
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    /** Clicks as a person would: a second apart, as the screen drops faster clicks. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** Clicks and waits for the toast the click leads to. */
    private String toastAfter(int id) {
        // The count is taken before the click, so an older toast cannot end the wait. Only a toast
        // shown after this click is returned.
        int shown = ShadowToast.shownToastCount();
        click(id);
        Backend.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone, asks for a code, types the code the stand-in sent and ticks the agreement. */
    private void fillIn(String phone) {
        text(R.id.telephone).setText(phone);
        assertEquals("验证码已发送", toastAfter(R.id.get_code));
        text(R.id.auth_code).setText(backend.server.smsCode(phone));
        click(R.id.agreement_checkbox);
    }

    @Test
    public void askingForACodeSendsItAndCountsDown() {
        text(R.id.telephone).setText("13800000001");

        assertEquals("验证码已发送", toastAfter(R.id.get_code));
        assertNotNull(backend.server.smsCode("13800000001"));
        assertFalse(text(R.id.get_code).isEnabled());
        // Either 60 or 59 is accepted because a tick may already have passed when the text is
        // read. Thirty seconds later, the same reasoning gives 30 or 29.
        assertTrue(text(R.id.get_code).getText().toString().matches("(60|59)秒后重新获取"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(text(R.id.get_code).getText().toString().matches("(30|29)秒后重新获取"));

        // These 30 seconds complete the 60-second countdown, so the button gets its label back and
        // is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("获取验证码", text(R.id.get_code).getText().toString());
        assertTrue(text(R.id.get_code).isEnabled());
    }

    @Test
    public void aCodeIsRefusedForABadPhoneAndErrorsAreShown() {
        // The screen's own checks refuse both an empty phone and a ten-digit phone.
        assertEquals("请输入手机号", toastAfter(R.id.get_code));
        text(R.id.telephone).setText("1380000000");
        assertEquals("请检查手机号格式是否正确", toastAfter(R.id.get_code));

        // eleven characters pass the screen; the stand-in answers 1001 and 1003
        text(R.id.telephone).setText("23800000001");
        assertEquals("请检查手机号格式是否正确", toastAfter(R.id.get_code));
        // Eleven spaces pass the screen's length check, so the server's answer is shown. The
        // button stays enabled after each failure.
        text(R.id.telephone).setText("           ");
        assertEquals("缺少访问参数", toastAfter(R.id.get_code));
        assertTrue(text(R.id.get_code).isEnabled());

        // With the server stopped, the request fails outright and the screen reports a network
        // error.
        backend.server.stop();
        text(R.id.telephone).setText("13800000001");
        assertEquals("网络错误", toastAfter(R.id.get_code));
    }

    @Test
    public void loggingInSavesTheSessionOpensMainAndBindsTheDevice() {
        // Set before login so the test can later wait for the server to record this token against
        // the phone.
        PushAgent.setDeviceToken("device-1");

        fillIn("13800000001");
        click(R.id.login);
        Backend.await(activity::isFinishing);

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        SPreferencesUtil session = SPreferencesUtil.getInstance();
        assertFalse(session.getToken().isEmpty());
        assertEquals("1", session.getUid());
        assertEquals("13800000001", session.getTelephone());
        assertEquals(1, session.getVerifyStatus());
        assertEquals("深圳市", session.getVerifyCity());
        // Awaited on its own because the device binding may reach the server after the screen has
        // finished.
        Backend.await(() -> "device-1".equals(backend.server.deviceToken("13800000001")));
    }

    @Test
    public void loginChecksPhoneCodeAndAgreement() {
        // Each step fixes only the previous complaint, so the toasts trace the order of the
        // checks. The order is: phone empty, phone format, code empty, code length, then the
        // agreement.
        assertEquals("请输入手机号", toastAfter(R.id.login));
        text(R.id.telephone).setText("138000000");
        assertEquals("请检查手机号格式是否正确", toastAfter(R.id.login));
        text(R.id.telephone).setText("13800000001");
        assertEquals("请输入验证码", toastAfter(R.id.login));
        text(R.id.auth_code).setText("12345");
        assertEquals("请输入正确的验证码", toastAfter(R.id.login));
        text(R.id.auth_code).setText("123456");
        assertEquals("阅读并同意《隐私协议》", toastAfter(R.id.login));

        click(R.id.agreement_checkbox);
        // Every local check now passes, but no code was ever requested for this phone. The server
        // refuses, no session is saved and no screen is started.
        assertEquals("验证码未发送或已过期", toastAfter(R.id.login));
        assertTrue(SPreferencesUtil.getInstance().getToken().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLockedUserIsToldAndStays() {
        fillIn("13800000005");
        assertEquals("您的账号已锁定", toastAfter(R.id.login));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDisabledUserIsToldAndStays() {
        fillIn("13800000007");
        assertEquals("用户被禁用", toastAfter(R.id.login));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        // Rows pair by index with links. Each link opens WebViewActivity with that title and page
        // address as extras.
        String[][] pages = {
                {"用户服务协议", "http://api.portal.example/activity/#/user/service/agreement"},
                {"隐私协议", "http://api.portal.example/activity/#/privacy/agreement"},
                {"客户经理公约", "http://api.portal.example/activity/#/convention"}};
        int[] links = {R.id.agreement_1, R.id.agreement_2, R.id.agreement_3};
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("extra_title"));
            assertEquals(pages[i][1], page.getStringExtra("extra_url"));
        }
    }
}
