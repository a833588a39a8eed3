/*
 * Opens the verification info screen for several users and checks the status text, the button
 * label, the company fields and the photo previews that match each account's state. It also checks
 * that re-verifying starts ID card verification and closes this screen. Each open() signs in
 * first, so every activity built afterwards reads the new user's data. Photo taps are checked
 * through the next started activity, which is ImagePreviewActivity with a one-element URL list.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.jalnolia.yxqd.view.activity.IDCardVerifyActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyInfoActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Waiting for a non-empty real name works for every user here. An unverified user still gets
     * their phone number in that field, so the wait also ends for them.
     */
    private VerifyInfoActivity open(String phone) throws Exception {
        backend.signIn(phone);
        VerifyInfoActivity activity = Robolectric.buildActivity(VerifyInfoActivity.class).setup().get();
        Backend.await(() -> !text(activity, R.id.realname).isEmpty());
        return activity;
    }

    private static String text(VerifyInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStatusFieldsAndPhotosOfEachUser() throws Exception {
        VerifyInfoActivity verified = open("13800000001");
        assertEquals("张三", text(verified, R.id.realname));
        assertEquals("已认证成功", text(verified, R.id.verify_status_text));
        assertEquals("重新认证", text(verified, R.id.go_verify));
        assertEquals("深圳市", text(verified, R.id.city_name));
        assertEquals("深圳信贷服务有限公司", text(verified, R.id.company_name));
        assertEquals("深圳市南山区科技园1号", text(verified, R.id.company_address));
        // work_card opens a preview holding only that photo's URL, passed as a serializable list
        // extra.
        click(verified, R.id.work_card);
        Intent preview = shadowOf(verified).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Collections.singletonList("http://api.app.example/static/work_card_1.png"),
                preview.getSerializableExtra(ImagePreviewActivity.EXTRA_PHOTO_LIST));

        VerifyInfoActivity inReview = open("13800000004");
        assertEquals("认证审核中", text(inReview, R.id.verify_status_text));
        // While the account is under review, the re-verify entry is hidden rather than disabled.
        assertEquals(View.GONE, inReview.findViewById(R.id.reVerifyAgain).getVisibility());
        assertEquals("羊城信贷", text(inReview, R.id.company_name));
        // no licence photo: nothing to preview
        click(inReview, R.id.license);
        // A null next activity means the tap started nothing, because this user has no licence
        // photo.
        assertNull(shadowOf(inReview).getNextStartedActivity());
        click(inReview, R.id.logo_photo);
        assertEquals(Collections.singletonList("http://api.app.example/static/logo_4.png"),
                shadowOf(inReview).getNextStartedActivity().getSerializableExtra(ImagePreviewActivity.EXTRA_PHOTO_LIST));

        // A failed verification offers the same re-verify label as a verified one.
        VerifyInfoActivity failed = open("13800000008");
        assertEquals("认证失败", text(failed, R.id.verify_status_text));
        assertEquals("重新认证", text(failed, R.id.go_verify));

        VerifyInfoActivity notVerified = open("13800000003");
        assertEquals("未认证", text(notVerified, R.id.verify_status_text));
        assertEquals("去认证", text(notVerified, R.id.go_verify));
        // With no real name on file, the field falls back to the phone number.
        assertEquals("13800000003", text(notVerified, R.id.realname));
    }

    @Test
    public void reVerifyOpensIdCardVerifyAndCloses() throws Exception {
        VerifyInfoActivity activity = open("13800000008");
        // Both the start and the finish are checked: the screen must close itself so that going
        // back skips it.
        click(activity, R.id.reVerifyAgain);

        assertEquals(IDCardVerifyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
