/*
 * Checks the editable preview: extras come from setBundle with string photos, two names, start
 * index 1 and editing allowed, so the title reads 2/2 and delete is visible. Deleting the current
 * page drops it from the pager and renumbers the title to 1/1, and back returns RESULT_OK with the
 * remaining names under EXTRA_SURPLUS_PHOTO.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalnolia.yxqd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewAndEditActivityTest {

    @Test
    public void pagesItsExtrasAndDeletingReturnsWhatIsLeft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewAndEditActivity.class)
                .putExtras(ImagePreviewAndEditActivity.setBundle(ImagePreviewAndEditActivity.PHOTO_TYPE_STRING,
                        new ArrayList<>(Arrays.asList("a.png", "b.png")), 1, true));
        ImagePreviewAndEditActivity activity = Robolectric.buildActivity(ImagePreviewAndEditActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title_text);
        ViewPager pager = activity.findViewById(R.id.image_view_pager);

        assertEquals("2/2", title.getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_image).getVisibility());

        // The current page is index 1, "b.png", so only "a.png" should remain.
        activity.findViewById(R.id.delete_image).performClick();
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("1/1", title.getText().toString());

        activity.findViewById(R.id.back_icon).performClick();
        assertTrue(activity.isFinishing());
        // Back sets the result before finishing, so the caller gets the shortened list.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Collections.singletonList("a.png"), shadowOf(activity).getResultIntent()
                .getStringArrayListExtra(ImagePreviewAndEditActivity.EXTRA_SURPLUS_PHOTO));
    }
}
