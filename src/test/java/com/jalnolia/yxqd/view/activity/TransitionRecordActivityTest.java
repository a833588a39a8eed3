/*
 * Checks the transaction record screen for a signed-in user who has just snatched order 101 for
 * 30. The first tab must show two credit rows, including "+600" and "+60". The right-hand toggle
 * then switches to seven debit rows, with the snatch on top and a full timestamp. A second user
 * with no records sees only the empty message. Row counts come from the adapter's data, and each
 * check waits on the asynchronous load through Backend.await.
 */
package com.jalnolia.yxqd.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalnolia.yxqd.Screens.showsText;
import static com.jalnolia.yxqd.view.fragment.MineFragmentTest.snatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransitionRecordActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Counts the adapter's data list rather than child views, so rows that are not laid out still
     * count. The cast assumes the screen installs a BaseQuickAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void tabsShowCreditsAndDebitsWithASnatchJustMadeAndTheEmptyText() throws Exception {
        String token = backend.signIn("13800000001");
        // The snatch must happen before the activity is built, because the screen loads its
        // records once when it opens.
        snatch(token, "101", "30");
        TransitionRecordActivity activity = Robolectric.buildActivity(TransitionRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.transition_record_recycler_view);
        assertTrue(showsText(activity.getWindow().getDecorView(), "交易记录"));
        // Waits on both the count and the text, so the following assertions never run against a
        // half-bound list.
        Backend.await(() -> rows(list) == 2 && showsText(list, "+600"));
        assertTrue(showsText(list, "充值"));
        assertTrue(showsText(list, "+60"));

        // After the switch, the debit list must replace the credits entirely, which the missing
        // "+600" confirms below.
        activity.findViewById(R.id.right_view).performClick();
        Backend.await(() -> rows(list) == 7 && showsText(list, "抢单-张先生"));
        // Position 0 is the newest record, so the snatch made above must be first.
        View snatched = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(showsText(snatched, "抢单-张先生"));
        assertTrue(showsText(snatched, "-30"));
        String date = ((android.widget.TextView) snatched.findViewById(R.id.date)).getText().toString();
        // The date itself is the failure message, so a mismatch against yyyy-MM-dd HH:mm:ss prints
        // what was shown.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertFalse(showsText(list, "+600"));

        // Signing in again replaces the session, and a fresh activity is built because the first
        // has already loaded its data.
        backend.signIn("13800000002");
        TransitionRecordActivity empty = Robolectric.buildActivity(TransitionRecordActivity.class).setup().get();
        Backend.await(() -> showsText(empty.getWindow().getDecorView(), "暂无交易记录！"));
        assertEquals(0, rows(empty.findViewById(R.id.transition_record_recycler_view)));
    }
}
