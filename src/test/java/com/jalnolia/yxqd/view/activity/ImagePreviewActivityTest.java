/*
 * Checks the read-only image preview: goIntent from a plain caller activity with three addresses
 * and start index 1, a one-based "position/count" title (index 1 of 3 shows 2/3), a hidden delete
 * button, a title that follows paging, and back closing the screen.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.jalnolia.yxqd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void pagesTheGivenAddressesWithTheirPositionInTheTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        ImagePreviewActivity.goIntent(caller, Arrays.asList("http://api.app.example/static/work_card_1.png",
                "http://api.app.example/static/license_1.png", "http://api.app.example/static/logo_1.png"), 1);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView title = activity.findViewById(R.id.title);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);

        assertEquals("2/3", title.getText().toString());
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.deleteImage).getVisibility());

        // Without smooth scrolling the page change, and the title update it triggers, happen
        // before the next assertion.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", title.getText().toString());

        activity.findViewById(R.id.back_icon).performClick();
        assertTrue(activity.isFinishing());
    }
}
