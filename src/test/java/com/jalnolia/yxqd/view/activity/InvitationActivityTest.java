/*
 * Drives the invitation screen against the Backend rule's server. It signs in one user, registers
 * fifteen invitees, and checks paging, both tabs and pull-to-refresh on one RecyclerView. Both
 * tabs share that list, so each check waits with Backend.await until the adapter's data reaches
 * the expected row count and text.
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
import static com.jalnolia.yxqd.Screens.pull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Counts the adapter's data list rather than getItemCount, so non-data rows the adapter adds,
     * such as a load-more footer, are left out.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void bothTabsListInviteesAndRefreshAndLoadMore() throws Exception {
        backend.signIn("13800000001");
        // i runs from 10 to 24, giving fifteen phones from 13900000010 to 13900000024. The last
        // one shows masked as 139****0024, which keeps the first three and last four digits.
        for (int i = 10; i < 25; i++) {
            backend.server.signUp("139000000" + i, "13800000001");
        }
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.customer_recycler_view);
        assertTrue(showsText(activity.getWindow().getDecorView(), "邀请记录"));
        Backend.await(() -> rows(list) == 15 && showsText(list, "139****0024"));
        assertTrue(showsText(list, "认证状态：未认证"));
        assertTrue(showsText(list, "充值状态：未充值"));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Reaching the end loads the next page. The test expects two more invitees of this user,
        // so 15 + 2 = 17 rows, with the last at position 16.
        Backend.await(() -> rows(list) == 17);
        list.scrollToPosition(16);
        Backend.await(() -> showsText(list, "138****0002"));
        View seeded = list.findViewHolderForAdapterPosition(16).itemView;
        assertTrue(showsText(seeded, "认证状态：已认证"));
        assertTrue(((android.widget.TextView) seeded.findViewById(R.id.create_time)).getText().toString().startsWith("注册时间：20"));

        activity.findViewById(R.id.type2).performClick();
        // The second tab lists people invited by the user's invitees. 13800000002 is a first-tab
        // row, and the invitee added for it below appears here.
        Backend.await(() -> rows(list) == 1 && showsText(list, "138****0004"));
        assertTrue(showsText(list, "认证状态：认证中"));

        backend.server.signUp("13900000099", "13800000002");
        pull(activity.findViewById(R.id.refresh_layout));
        Backend.await(() -> rows(list) == 2 && showsText(list, "139****0099"));
    }
}
