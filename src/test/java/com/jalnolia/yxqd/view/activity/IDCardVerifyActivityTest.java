/*
 * Robolectric tests for the ID-card step of verification: an account already on record goes
 * straight on to qualification, a new one gets a toast for each missing item in order and uploads
 * its photos, and cancelling qualification closes the screen. Camera and storage permissions are
 * granted before each test so the photo picker opens without a prompt. pick() skips the picker's
 * own screens by writing a tiny file and passing it to the picker's static result listener, then
 * waits for the upload dialog. click() and pick() are static so other screen tests can share the
 * same one-second-spaced taps.
 */
package com.jalnolia.yxqd.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IDCardVerifyActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void grantCameraAndStorage() {
        // Granting on the shadow application makes the screen's permission checks pass, so tapping
        // a slot goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps a photo slot and hands the picker's own result callback a file written here, then waits for the upload. */
    static void pick(Activity activity, int slot, String name) throws Exception {
        // the picker ignores an opening within 800 ms (wall clock) of the previous one
        Thread.sleep(800);
        click(activity, slot);
        // The picker must really have been launched, which also sets the result listener used
        // below.
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds only the eight-byte PNG signature, enough content for an upload but no
        // image data.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        // Hands over the chosen media the way the picker would, which starts the upload.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload shows a dialog; once it closes the slot holds the server's file name.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A tap a second after the previous one, so the screens' fast-click guard lets it through. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private IDCardVerifyActivity open(String phone) throws Exception {
        backend.signIn(phone);
        IDCardVerifyActivity activity = Robolectric.buildActivity(IDCardVerifyActivity.class).setup().get();
        // Waits for the loading dialog so the prefilled fields are in place.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void prefilledUserGoesOnToQualificationAndItsResultOpensTheResultScreen() throws Exception {
        IDCardVerifyActivity activity = open("13800000001");
        assertEquals("张三", ((EditText) activity.findViewById(R.id.realname)).getText().toString());
        assertEquals("440301199001011234", ((EditText) activity.findViewById(R.id.idcard_number)).getText().toString());

        // No photos are picked: the paths come from the loaded record and are passed on as extras.
        click(activity, R.id.next_step);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QualificationVerifyActivity.class.getName(), next.intent.getComponent().getClassName());
        // Started for result with request code 4, which receiveResult answers below.
        assertEquals(4, next.requestCode);
        assertEquals("张三", next.intent.getStringExtra("extra_realname"));
        assertEquals("idcard_front_1.png", next.intent.getStringExtra("extra_idcard_front_path"));
        assertEquals("idcard_back_1.png", next.intent.getStringExtra("extra_idcard_back_path"));
        assertEquals("idcard_hand_1.png", next.intent.getStringExtra("extra_idcard_hands_path"));
        // the user record goes along, so the qualification step opens filled in
        QualificationVerifyActivity qualification = Robolectric.buildActivity(QualificationVerifyActivity.class, next.intent).setup().get();
        assertEquals("深圳市", ((TextView) qualification.findViewById(R.id.city_name)).getText().toString());
        assertEquals("深圳信贷服务有限公司", ((EditText) qualification.findViewById(R.id.organize_name)).getText().toString());

        // An OK result from qualification opens the result screen and closes this one.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertEquals(VerifyResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextStepChecksEachPhotoThenNameThenNumberAndUploadsEachPhotoWithItsType() throws Exception {
        IDCardVerifyActivity activity = open("13800000003");

        // The checks run in order: front, back, hand-held photo, name, then ID number, each
        // blocking the next.
        click(activity, R.id.next_step);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.idcard_front, "front.png");
        click(activity, R.id.next_step);
        assertEquals("请上传身份证反面照片", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.idcard_back, "back.png");
        click(activity, R.id.next_step);
        assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.idcard_hand, "hand.png");
        click(activity, R.id.next_step);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.realname)).setText("吴十");
        click(activity, R.id.next_step);
        assertEquals("请输入本人身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.idcard_number)).setText("440301199707071234");
        click(activity, R.id.next_step);

        // the stand-in names each upload after its user and type
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QualificationVerifyActivity.class.getName(), next.getComponent().getClassName());
        // Prefixes carry user 3 and types 1, 2 and 3 for front, back and hand-held photos.
        assertTrue(next.getStringExtra("extra_idcard_front_path").startsWith("up_3_1_"));
        assertTrue(next.getStringExtra("extra_idcard_back_path").startsWith("up_3_2_"));
        assertTrue(next.getStringExtra("extra_idcard_hands_path").startsWith("up_3_3_"));
    }

    @Test
    public void cancellingQualificationToastsAndCloses() throws Exception {
        IDCardVerifyActivity activity = open("13800000001");
        click(activity, R.id.next_step);

        // Answers the qualification screen started above with a cancel.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        assertEquals("已取消认证", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
