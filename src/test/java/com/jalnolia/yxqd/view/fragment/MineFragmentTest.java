/*
 * Robolectric tests of the mine tab: the profile figures and banner, reloading by pull and by an
 * EventBus event, the avatar upload through PictureSelector's gallery, the menu entries and the
 * verify entry, which depends on each agent's status. openMine closes any earlier main screen,
 * signs in, launches MainActivity, denies the permission request that the launch raises, taps the
 * mine tab and keeps its view in mTab. chooseAvatar builds the real gallery activity and feeds its
 * result back to the main screen. snatch buys an order on the server over plain HTTP, so the
 * profile changes outside the app and a reload has to pick the change up.
 */
package com.jalnolia.yxqd.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.view.activity.CouponActivity;
import com.jalnolia.yxqd.view.activity.DeliverySettingActivity;
import com.jalnolia.yxqd.view.activity.IDCardVerifyActivity;
import com.jalnolia.yxqd.view.activity.InvitationActivity;
import com.jalnolia.yxqd.view.activity.MainActivity;
import com.jalnolia.yxqd.view.activity.RechargeActivity;
import com.jalnolia.yxqd.view.activity.SettingsActivity;
import com.jalnolia.yxqd.view.activity.TransitionRecordActivity;
import com.jalnolia.yxqd.view.activity.VerifyInfoActivity;
import com.jalnolia.yxqd.view.activity.WebViewActivity;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.jalnolia.yxqd.Screens.find;
import static com.jalnolia.yxqd.Screens.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private View mTab;

    @Before
    public void noDeepLink() {
        // Constant.uriType is static and outlives a test, so it is cleared before each launch.
        Constant.uriType = null;
    }

    @After
    public void closeMain() {
        if (mController != null) {
            // replies still on their way would reach fragments of a destroyed screen
            Backend.settle();
            mController.pause().stop().destroy();
        }
    }

    /** Signs the agent in, launches the main screen and taps the mine tab; returns the token. */
    private String openMine(String phone) throws Exception {
        // openMine runs several times in one test (see the verify loop), so the previous main
        // screen is settled and destroyed first.
        closeMain();
        String token = backend.signIn(phone);
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
        // The launch itself raises a permission request; answerPermissions reads it, so a launch
        // without a request would fail on a null request here.
        answerPermissions(false);
        mMain.findViewById(R.id.mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mTab = f.getView();
            }
        }
        return token;
    }

    private String text(int id) {
        return ((TextView) mTab.findViewById(id)).getText().toString();
    }

    private int verifyBadge() {
        // getCreatedFromResId gives the resource id the shown drawable came from, which the tests
        // compare with R.drawable ids.
        return shadowOf(((ImageView) mTab.findViewById(R.id.verify_status)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a menu entry (a second tap on the same listener needs a second's pause). */
    private Intent tap(int id) {
        // idleFor moves the main looper's clock forward one second before the tap, so repeated
        // taps in one test are each accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mTab.findViewById(id).performClick();
        // This returns null when the tap started nothing; assertOpens turns that into a message
        // naming the expected screen.
        return shadowOf(mMain).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " did not open", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertWeb(String title, String url, Intent intent) {
        assertOpens(WebViewActivity.class, intent);
        assertEquals(title, intent.getStringExtra("extra_title"));
        assertEquals(url, intent.getStringExtra("extra_url"));
    }

    /** Snatches an order in the stand-in as the agent's other device would. */
    public static void snatch(String token, String goodsId, String price) throws Exception {
        // The request posts JSON with the session token in the Json-Web-Token header, as the app's
        // own requests are expected to.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.sample.example/yxapi/mobile/customer/goods/buy").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Json-Web-Token", token);
        // For goods 101 at price 30, payment is also 30 and the coupon fields are empty; the
        // profile test expects this to lower the balance from 500 to 470 and raise consumption
        // from 160 to 190.
        c.getOutputStream().write(("{\"goods_id\":\"" + goodsId + "\",\"good_price\":\"" + price + "\",\"coupon_id\":\"\","
                + "\"coupon_money\":\"\",\"payment\":\"" + price + "\"}").getBytes(StandardCharsets.UTF_8));
        // Reading the reply sends the request, and the call fails unless the server answers with
        // succeed true.
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"succeed\":true"));
        }
    }

    /** Answers the system's permission dialog on screen as the person would. */
    private void answerPermissions(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(mMain).getLastRequestedPermission();
        // Robolectric records the permission dialog as a started activity; delivering a result for
        // that intent hands the answers to the activity's permission callback.
        Intent dialog = shadowOf(mMain).getNextStartedActivity();
        // There is one result per requested permission, and all of them take the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // On a grant the permissions are also given at application level, so later permission
            // checks agree with the answer.
            shadowOf(mMain.getApplication()).grantPermissions(request.requestedPermissions);
        }
        shadowOf(mMain).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Idling runs the activity's and fragment's reaction to the answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the avatar and allows camera and storage: PictureSelector's gallery opens. The person
     * picks a picture: the gallery hands the cropped and compressed file back through its own
     * result (onResult, then the activity result the fragment reads).
     */
    private void chooseAvatar(File file) throws Exception {
        // the gallery's result listener is static: one left by an earlier screen's gallery (which
        // a device would have closed) would take this result instead of the activity result
        PictureSelectionConfig.listener = null;
        // the gallery ignores an opening within 800 ms (wall clock) of the previous one
        Thread.sleep(800);
        mTab.findViewById(R.id.avatar).performClick();
        // The avatar tap must request camera, write storage and read storage, in that order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(shadowOf(mMain).getLastRequestedPermission().requestedPermissions));
        // With checkActivities on, starting an activity that the app's manifest does not declare
        // throws, so the gallery intent must resolve.
        shadowOf(mMain.getApplication()).checkActivities(true);
        answerPermissions(true);
        Intent gallery = shadowOf(mMain).getNextStartedActivity();
        assertOpens(PictureSelectorActivity.class, gallery);
        // The gallery is built from the intent the fragment started, so it runs with the selection
        // config that the tap set up.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, gallery).setup().get();

        // The media is marked as cropped and compressed, with every path on the same file, so
        // whichever path the result carries points at the chosen picture.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        media.setCut(true);
        media.setCutPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        // onResult is not public, so reflection is needed to call it as a real pick would.
        Method onResult = PictureBaseActivity.class.getDeclaredMethod("onResult", List.class);
        onResult.setAccessible(true);
        onResult.invoke(picker, new ArrayList<>(Collections.singletonList(media)));
        assertTrue(picker.isFinishing());
        // The gallery's result code and intent are delivered to the main screen as the result of
        // the gallery intent, which the fragment then reads.
        shadowOf(mMain).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void profileShowsTheAgentAndReloadsOnPullAndOnTheRefreshEvent() throws Exception {
        String token = openMine("13800000001");
        Backend.await(() -> "张三".equals(text(R.id.name)));
        Backend.await(() -> mTab.findViewById(R.id.bannerView).getVisibility() == View.VISIBLE);
        assertEquals("邀请码：YX0001", text(R.id.inviteCode));
        assertEquals("120", text(R.id.integral));
        assertEquals(R.drawable.ic_verify_status_had_verify, verifyBadge());
        assertEquals("500", text(R.id.balance));
        assertEquals("600", text(R.id.rechargeNumber));
        assertEquals("60", text(R.id.giftNumber));
        assertEquals("160", text(R.id.consumeNumber));
        // These figures come from the server's profile for agent 1.
        assertEquals("3", text(R.id.couponNumber));

        // The banner image opens the invite page over http, with no token in its URL.
        find(mTab.findViewById(R.id.xbanner), ImageView.class).performClick();
        assertWeb("邀请好友", "http://api.app.example/activity/#/invite", shadowOf(mMain).getNextStartedActivity());

        snatch(token, "101", "30");
        pull(mTab.findViewById(R.id.refresh_layout));
        // After the purchase of 30, the pull shows balance 500 - 30 = 470 and consumption 160 + 30
        // = 190.
        Backend.await(() -> "470".equals(text(R.id.balance)) && "190".equals(text(R.id.consumeNumber)));

        backend.server.reviewReturn(503, true);
        // Posting this string on the default EventBus reloads the profile; the coupon count moves
        // from 3 to 4.
        EventBus.getDefault().post("event_refresh_userinfo");
        Backend.await(() -> "4".equals(text(R.id.couponNumber)));
    }

    @Test
    public void aPictureChosenInTheGalleryBecomesTheAvatar() throws Exception {
        openMine("13800000001");
        Backend.await(() -> "张三".equals(text(R.id.name)));
        File file = new File(mMain.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 16 by 16 PNG gives the upload a real, non-empty image file.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chooseAvatar(file);

        Backend.await(() -> "头像设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores a new avatar name with the asserted prefix, replacing the earlier
        // name.
        assertTrue(backend.server.user("13800000001").get("avatar").getAsString().startsWith("up_1_8_"));
    }

    @Test
    public void anUploadTheServerRefusesShowsItsMessage() throws Exception {
        openMine("13800000001");
        Backend.await(() -> "张三".equals(text(R.id.name)));
        File empty = new File(mMain.getCacheDir(), "empty.png");
        // A zero-length file makes the server refuse the upload; its message is shown as the toast
        // and the stored avatar keeps its old name.
        assertTrue(empty.createNewFile());
        chooseAvatar(empty);

        Backend.await(() -> "文件为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("avatar_1.png", backend.server.user("13800000001").get("avatar").getAsString());
    }

    @Test
    public void menuEntriesOpenTheirScreensAndPages() throws Exception {
        String token = openMine("13800000001");
        Backend.await(() -> "张三".equals(text(R.id.name)));

        assertOpens(RechargeActivity.class, tap(R.id.recharge));
        assertOpens(CouponActivity.class, tap(R.id.ll_coupon));
        assertOpens(InvitationActivity.class, tap(R.id.inviteRecord));
        assertOpens(TransitionRecordActivity.class, tap(R.id.transition_record));
        assertOpens(SettingsActivity.class, tap(R.id.settings));
        assertOpens(DeliverySettingActivity.class, tap(R.id.deliverySetting));
        // The help pages share one page prefix, go over http and carry no token.
        String h5 = "http://api.app.example/activity/#/";
        assertWeb("咨询客服", h5 + "hotline/counseling", tap(R.id.customerService));
        assertWeb("常见问题", h5 + "common/problem", tap(R.id.common_problem));
        assertWeb("用户服务协议", h5 + "user/service/agreement", tap(R.id.useAgreement));
        assertWeb("商务合作", h5 + "business/cooperation", tap(R.id.business));
        assertWeb("隐私政策", h5 + "privacy/agreement", tap(R.id.privateAgreement));
        assertWeb("关于我们", h5 + "aboutUs", tap(R.id.about_us));
        // pages that carry the session token go over https
        assertWeb("开通VIP", "https://api.app.example/activity/#/user/vip?token=" + token, tap(R.id.vip));
        assertWeb("积分详情", "https://api.app.example/activity/#/score/trading?token=" + token, tap(R.id.ll_integral));
    }

    @Test
    public void verifyEntryAndBadgeGoByStatusAndNeedTheUser() throws Exception {
        // Each row gives an agent's phone, the screen both verify entries should open and the
        // badge drawable expected for that agent's status.
        Object[][] agents = {
                {"13800000001", VerifyInfoActivity.class, R.drawable.ic_verify_status_had_verify},
                {"13800000003", IDCardVerifyActivity.class, R.drawable.ic_verify_status_no_verify},
                {"13800000004", VerifyInfoActivity.class, R.drawable.ic_verify_status_in_verify},
                {"13800000008", VerifyInfoActivity.class, R.drawable.ic_verify_status_no_verify}};
        for (Object[] agent : agents) {
            openMine((String) agent[0]);
            // substring(7) of an 11-digit phone keeps its last four digits, e.g. 13800000003 gives
            // 0003, so the wait ends only once this agent's invite code is shown rather than the
            // previous agent's.
            Backend.await(() -> text(R.id.inviteCode).endsWith(((String) agent[0]).substring(7)));
            assertEquals(agent[2], verifyBadge());
            assertOpens((Class<?>) agent[1], tap(R.id.go_verify));
            // Both verify entries open the same screen for a given agent.
            assertOpens((Class<?>) agent[1], tap(R.id.toVerify));
        }

        // Agent 7 is disabled: the profile load fails with the server's message, and with no user
        // loaded the verify entry shows a failure toast instead of opening a screen.
        openMine("13800000007");
        Backend.await(() -> "用户被禁用".equals(ShadowToast.getTextOfLatestToast()));
        tap(R.id.go_verify);
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
    }
}
