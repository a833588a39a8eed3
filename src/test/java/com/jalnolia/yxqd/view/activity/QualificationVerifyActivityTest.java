/*
 * Exercises the qualification step of verification. The screen is opened with the name, ID number
 * and photo paths the previous step passes on. The city is chosen through ProvinceActivity's
 * result, the organisation fields are typed in, and proof photos are picked with the click and
 * pick helpers shared from IDCardVerifyActivityTest. A submission is judged by the toast, the
 * result code and the user record kept by Backend's server. Each test signs in the same account
 * and grants camera and storage permissions before any screen opens.
 */
package com.jalnolia.yxqd.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;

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

import static com.jalnolia.yxqd.view.activity.IDCardVerifyActivityTest.click;
import static com.jalnolia.yxqd.view.activity.IDCardVerifyActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QualificationVerifyActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signInAndGrant() throws Exception {
        backend.signIn("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opened with the extras IDCardVerifyActivity hands on. */
    private static QualificationVerifyActivity open(String frontPath) {
        // frontPath is the only extra that varies between tests; the second test passes an empty
        // one. The back and hand photo paths stay fixed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualificationVerifyActivity.class)
                .putExtras(QualificationVerifyActivity.setBundle("吴十", "440301199707071234",
                        frontPath, "up_back.png", "up_hand.png", null));
        return Robolectric.buildActivity(QualificationVerifyActivity.class, intent).setup().get();
    }

    private static void fillCityAndOrganisation(QualificationVerifyActivity activity) {
        click(activity, R.id.city_view);
        // Tapping the city row starts the picker. The picker is never run; its result is handed
        // back directly.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProvinceActivity.class.getName(), picker.getComponent().getClassName());
        // The default is true, so a missing extra fails the check. Verification must open the
        // non-whole-country lists.
        assertFalse(picker.getBooleanExtra(ProvinceActivity.EXTRA_WHOLE_COUNTRY, true));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_select_city", "深圳市"));
        // The returned city must show in the city row before the organisation fields are filled.
        assertEquals("深圳市", ((TextView) activity.findViewById(R.id.city_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.organize_name)).setText("南山信贷咨询");
        ((EditText) activity.findViewById(R.id.organize_address)).setText("深圳市南山区海岸城2号");
    }

    @Test
    public void cityOrganisationAndTwoProofsAreSubmittedAndTheUserGoesUnderReview() throws Exception {
        QualificationVerifyActivity activity = open("up_front.png");
        fillCityAndOrganisation(activity);
        pick(activity, R.id.work_card, "work.png");
        pick(activity, R.id.license, "license.png");

        click(activity, R.id.verify_confirm);
        // Uploading and posting run asynchronously, and the screen finishes only after the server
        // accepts the submission.
        Backend.await(activity::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject user = backend.server.user("13800000003");
        // Read from the server's user record. It holds the new status, city and organisation, and
        // the front photo keeps the path passed in. The two picked proofs are stored under new
        // upload names in slots 4 and 5, while slot 7 was never picked and stays empty.
        assertEquals(2, user.get("advanced_kyc_status").getAsInt());
        assertEquals("深圳市", user.get("kyc_city").getAsString());
        assertEquals("南山信贷咨询", user.get("kyc_organization").getAsString());
        assertEquals("up_front.png", user.get("card_photo1").getAsString());
        assertTrue(user.get("card_photo4").getAsString().startsWith("up_3_4_"));
        assertTrue(user.get("card_photo5").getAsString().startsWith("up_3_5_"));
        assertEquals("", user.get("card_photo7").getAsString());
    }

    @Test
    public void fewerThanTwoProofsAreRefusedAndWithoutAnIdPhotoTheSecondFormIsUsed() throws Exception {
        QualificationVerifyActivity activity = open("");
        fillCityAndOrganisation(activity);
        // Only one proof is picked at first.
        pick(activity, R.id.logo_photo, "logo.png");

        click(activity, R.id.verify_confirm);
        // One proof is below the minimum of two, so the screen only toasts and stays open.
        assertEquals("请至少选择两个证明上传", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // customer/auth/add would refuse the missing ID photo; v2/customer/auth/add takes it
        pick(activity, R.id.work_card, "work.png");
        // With a second proof the submission goes through even without an ID photo. The status of
        // 2 on the server confirms it was stored.
        click(activity, R.id.verify_confirm);
        Backend.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.server.user("13800000003").get("advanced_kyc_status").getAsInt());
    }

    @Test
    public void backAsksFirstAndConfirmingCancels() {
        QualificationVerifyActivity activity = open("up_front.png");

        // Back does not leave at once. It shows a confirmation dialog whose tip text is checked.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("还差一步就完成认证了，确定退出？", ((TextView) dialog.findViewById(R.id.tip_text)).getText().toString());
        // The ignore button closes the dialog and keeps the screen open.
        dialog.findViewById(R.id.ignore).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The back icon takes the same path. Confirming finishes the screen with RESULT_CANCELED
        // rather than RESULT_OK.
        activity.findViewById(R.id.back_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
