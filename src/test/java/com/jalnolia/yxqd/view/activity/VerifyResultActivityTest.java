/*
 * Checks that the verification result screen shows its submitted message, and that confirm starts
 * MainActivity and finishes itself. No Backend rule is used here.
 */
package com.jalnolia.yxqd.view.activity;

import com.jalnolia.yxqd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyResultActivityTest {

    @Test
    public void confirmGoesBackToTheMainScreen() {
        VerifyResultActivity activity = Robolectric.buildActivity(VerifyResultActivity.class).setup().get();
        assertTrue(showsText(activity.getWindow().getDecorView(), "认证资料已提交"));

        // The started activity and the finishing flag are both asserted, so the result screen
        // cannot stay in the back stack.
        activity.findViewById(R.id.confirm).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
