/*
 * Robolectric tests of the message tab on the main screen, run against the Backend rule's server.
 * Each test calls openMessages, which signs an agent in, launches MainActivity, taps the message
 * tab and keeps the tab's view in mTab. The helpers list, countRows, row and badge then read the
 * RecyclerView and the unread counter on the main screen. Backend.await polls until asynchronous
 * replies have reached the screen, and closeMain settles pending replies before it tears the
 * activity down.
 */
package com.jalnolia.yxqd.view.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.view.activity.MainActivity;
import com.jalnolia.yxqd.view.activity.OrderDetailActivity;
import com.jalnolia.yxqd.view.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static com.jalnolia.yxqd.Screens.pull;
import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Rule
    public final Backend backend = new Backend();

    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private View mTab;

    @Before
    public void noDeepLink() {
        // Constant.uriType is static, so a value left by an earlier test would carry into this
        // launch; clearing it gives every launch the same start.
        Constant.uriType = null;
    }

    @After
    public void closeMain() {
        // mController stays null when a test fails before launching, and then there is nothing to
        // tear down.
        if (mController != null) {
            // replies still on their way would reach fragments of a destroyed screen
            Backend.settle();
            mController.pause().stop().destroy();
        }
    }

    /** Signs the agent in, launches the main screen and taps the message tab. */
    private String openMessages(String phone, String firstTitle) throws Exception {
        String token = backend.signIn(phone);
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
        mMain.findViewById(R.id.messageView).performClick();
        // Idling runs the fragment transaction posted by the tab click, so the MessageFragment has
        // a view before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // If no MessageFragment is attached, mTab keeps its earlier value, which is null on a
        // fresh test instance.
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                mTab = f.getView();
            }
        }
        // Waiting for the first expected text means every test starts only after the tab's first
        // load has been drawn.
        Backend.await(() -> showsText(mTab, firstTitle));
        return token;
    }

    private RecyclerView list() {
        return mTab.findViewById(R.id.messageRv);
    }

    private int countRows() {
        // This counts the adapter's data rather than the laid-out children, so rows that are off
        // screen are included.
        return ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData().size();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be read here.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String badge() {
        TextView count = mMain.findViewById(R.id.unreadCount);
        // A hidden counter reads as an empty string, so an await on a count keeps polling until
        // the badge is shown.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void listShowsBothTabsRefreshesLoadsMoreAndKeepsTheBadgeCurrent() throws Exception {
        // Agent 2 has nothing in the first list, so its empty text appears first, while the badge
        // already counts one unread message in the other list.
        openMessages("13800000002", "暂无消息数据！");
        Backend.await(() -> "1".equals(badge()));

        mTab.findViewById(R.id.type2).performClick();
        Backend.await(() -> showsText(mTab, "欢迎"));
        assertTrue(showsText(row(0), "欢迎加入，完成认证即可抢单"));
        assertTrue(showsText(row(0), "1小时前"));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.unread).getVisibility());

        // Fifteen new messages plus the unread welcome make the badge 16, but the refreshed first
        // page holds only the 15 newest, so the welcome is not yet in the list.
        for (int i = 1; i <= 15; i++) {
            backend.server.sendMessage("13800000002", 1, "系统通知" + i, "第" + i + "条");
        }
        pull(mTab.findViewById(R.id.refresh_layout));
        Backend.await(() -> countRows() == 15 && "16".equals(badge()));
        assertTrue(showsText(row(0), "系统通知15"));
        assertTrue(showsText(row(0), "刚刚"));

        // Scrolling to the last row triggers load-more, which appends the welcome message as row
        // 16.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        Backend.await(() -> countRows() == 16 && showsText(list(), "欢迎"));
    }

    @Test
    public void openingAMessageFollowsItsActionAndMarksItRead() throws Exception {
        String token = openMessages("13800000001", "平台公告");
        Backend.await(() -> "3".equals(badge()));
        assertTrue(showsText(row(0), "新版派单规则上线，点击查看详情"));
        assertTrue(showsText(row(0), "30分钟前"));
        // Of agent 1's three rows, the third is already read, so it has no dot; the badge of 3
        // counts unread messages across the lists.
        assertEquals(View.GONE, row(2).findViewById(R.id.unread).getVisibility());

        row(0).performClick();
        // getNextStartedActivity consumes the recorded intent, so the next click is checked
        // against its own intent.
        Intent web = shadowOf(mMain).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("平台公告", web.getStringExtra("extra_title"));
        assertEquals("https://api.app.example/activity/#/notice/detail?id=1&token=" + token, web.getStringExtra("extra_url"));
        // Marking the message read is asynchronous: the badge drops from 3 to 2 and the dot goes
        // only after the server replies.
        Backend.await(() -> "2".equals(badge()) && row(0).findViewById(R.id.unread).getVisibility() == View.GONE);

        row(1).performClick();
        Intent order = shadowOf(mMain).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // This row carries an order id, so it opens the order detail screen instead of a web page.
        assertEquals("101", order.getStringExtra("extra_home_loan_id"));
        Backend.await(() -> "1".equals(badge()) && row(1).findViewById(R.id.unread).getVisibility() == View.GONE);
    }

    @Test
    public void aPageOnAnotherHostOpensWithoutTheSessionToken() throws Exception {
        // The page's host differs from the app's own page host, and the expected URL below is left
        // exactly as sent, with nothing appended after the trailing "from=".
        backend.server.sendPage("13800000001", "行业资讯", "本周信贷政策解读", "https://news.example/article?id=7&from=");
        openMessages("13800000001", "行业资讯");

        row(0).performClick();
        Intent web = shadowOf(mMain).getNextStartedActivity();
        assertEquals("行业资讯", web.getStringExtra("extra_title"));
        assertEquals("https://news.example/article?id=7&from=", web.getStringExtra("extra_url"));
    }

    @Test
    public void aReadThatFailsShowsItsToastAndKeepsTheDot() throws Exception {
        openMessages("13800000001", "平台公告");
        Backend.await(() -> "3".equals(badge()));
        // Settling first lets the loads already under way finish; only the read request that
        // follows meets the stopped server.
        Backend.settle();
        backend.server.stop();

        row(1).performClick();

        Backend.await(() -> "标记失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the dot stays on the row and the badge keeps its count of 3.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.unread).getVisibility());
        assertEquals("3", badge());
    }
}
