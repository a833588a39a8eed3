/*
 * Exercises WebViewActivity through its own goIntent builder: the title or the address shown, the
 * URL loaded, back-key history, the loading dialog, and an empty address. open() captures the
 * intent goIntent sends from a plain caller and builds the activity from it, so the extras the
 * tests rely on are exactly those the builder writes. WebView state is read and driven through
 * Robolectric's ShadowWebView.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.jalnolia.yxqd.Backend;
import com.jalnolia.yxqd.view.dialog.LoadingDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.jalnolia.yxqd.Screens.find;
import static com.jalnolia.yxqd.Screens.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * The caller is only created, not resumed; that is enough for startActivity to be recorded on
     * its shadow.
     */
    private static WebViewActivity open(String title, String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        WebViewActivity.goIntent(caller, title, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsItsTitleAndLoadsTheAddress() {
        WebViewActivity activity = open("隐私协议", "http://agreements.example/activity/#/privacy/agreement");
        View root = activity.getWindow().getDecorView();

        assertTrue(showsText(root, "隐私协议"));
        assertEquals("http://agreements.example/activity/#/privacy/agreement",
                shadowOf(find(root, WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void withoutATitleTheAddressIsShown() {
        // A null title makes the screen show the address in the title's place.
        WebViewActivity activity = open(null, "http://api.app.example/activity/#/aboutUs");
        assertTrue(showsText(activity.getWindow().getDecorView(), "http://api.app.example/activity/#/aboutUs"));
    }

    @Test
    public void backWalksThePageHistoryBeforeClosing() {
        WebViewActivity activity = open("关于我们", "http://api.app.example/activity/#/aboutUs");
        ShadowWebView webView = shadowOf(find(activity.getWindow().getDecorView(), WebView.class));
        // The shadow's history flag is forced on, so back has a page to return to.
        webView.setCanGoBack(true);

        // onKeyDown is called directly, and the result must be exactly one goBack with the
        // activity still open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aClosingScreenAskingForTheLoadingDialogLeavesThePageToCloseIt() {
        WebViewActivity activity = open("关于我们", "http://api.app.example/activity/#/aboutUs");
        // The page's loading dialog is already showing once setup has finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Activity closing = Robolectric.buildActivity(Activity.class).create().get();
        closing.finish();
        // Building a LoadingDialog for a finishing activity must not keep the page's own dialog
        // from being dismissed.
        LoadingDialog.build(closing);

        WebView webView = find(activity.getWindow().getDecorView(), WebView.class);
        // Progress 100 is the point at which the page closes its loading dialog.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(loading.isShowing());
    }

    @Test
    public void anEmptyAddressToastsAndCloses() {
        // An empty URL is refused during setup: a toast, then the activity finishes.
        WebViewActivity activity = open("标题", "");
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
