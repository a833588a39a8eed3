/*
 * Robolectric tests that act out WeChat's answer to the app's login request and check how
 * WXEntryActivity handles it. answer() builds an auth reply, sends it through the WeChat SDK's
 * message channel, takes the intent the test application recorded, and runs the activity on it.
 * The tests then check the static WXEntryActivity.resp field, the latest toast and whether the
 * activity finishes.
 */
package com.jalnolia.yxqd.wxapi;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.jalnolia.yxqd.utils.WechatUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        // resp is static and outlives each test in the same class loader, so it is cleared here;
        // otherwise an accepted auth from one test would make the assertNull at the end of the
        // denial test fail.
        WXEntryActivity.resp = null;
    }

    /** WeChat answers the app's auth request: it sends the reply to .wxapi.WXEntryActivity. */
    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.jalnolia.yxqd";
        args.content = "weixin://sendresp?appid=" + WechatUtils.APP_ID;
        args.bundle = bundle;
        Application app = RuntimeEnvironment.getApplication();
        // Overriding getPackageName makes the sending context report WeChat's package while it is
        // still the test application underneath.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Robolectric records started activities instead of launching them, so the intent built by
        // send is picked up here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() drives the activity through create, start and resume, so it has handled the
        // intent before the assertions run.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void anAcceptedAuthIsKeptAndTheScreenCloses() {
        WXEntryActivity activity = answer(BaseResp.ErrCode.ERR_OK, "auth-code-1");

        // The accepted reply is kept in the static field, so its code can be read back here after
        // the activity has finished.
        assertEquals("auth-code-1", WXEntryActivity.resp.code);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeniedOrCancelledAuthIsToldAndNotKept() {
        WXEntryActivity denied = answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("用户拒绝授权", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        WXEntryActivity cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        // Checked after both failed answers: neither a denial nor a cancel stores the reply.
        assertNull(WXEntryActivity.resp);
    }
}
