/*
 * Shows one web page in a WebView under a navigation bar. getIntentData reads the URL, the title
 * and a back-button flag from the launching intent, and an empty or missing URL makes the screen
 * finish and return false. initView enables JavaScript and DOM storage and turns the cache off. It
 * also sends each link either to an in-app screen or back into the same WebView. loadData shows a
 * loading dialog that the chrome client closes when progress reaches 100, and the back key steps
 * through the WebView history before leaving. WelcomeActivity opens this screen through goIntent.
 */
package com.jalnolia.yxqd.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnolia.yxqd.databinding.WebViewActivityBinding;
import com.jalnolia.yxqd.utils.IntentUtils;
import com.jalnolia.yxqd.utils.ToastUtil;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

public class WebViewActivity extends BaseActivity<WebViewActivityBinding, BasePresenter> {
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_BACK = "extra_back";

    private String title;
    private String url;
    /**
     * Defaults to 1, which shows the back arrow; only 0 hides it.
     */
    private int back = 1;

    @Override
    protected boolean getIntentData(Intent intent) {
        // Values are read from getIntent(), not from the intent parameter, so both must be the
        // same intent for this to work as expected.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        back = getIntent().getIntExtra(EXTRA_BACK, 1);

        // TextUtils.isEmpty treats null and "" alike, so a caller passing a null URL gets the
        // toast and the screen closes.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(this, "参数错误");
            finish();
            return false;
        }
        return super.getIntentData(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(webChromeClient);

        // 应用内页面能处理的链接交给应用，其余在当前WebView中加载
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result means the link was handed to an in-app screen, so the WebView
                // loads nothing for it.
                if (IntentUtils.goAppActivity(WebViewActivity.this, url)) {
                    return true;
                }
                // The URL is loaded by hand, so true keeps the WebView from loading it again.
                view.loadUrl(url);//加载新的url
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        // The dialog stays up until onProgressChanged reports 100.
        showDialog();
        binding.webView.loadUrl(url);
    }

    @Override
    protected void initTitle() {
        title = title == null ? url : title;
        NavigationBar.Builder builder = new NavigationBar.Builder(this);
        builder.setTitle(title);
        builder.setNavigationClickListener(v -> finish());
        // INVISIBLE hides the arrow but keeps its space in the bar layout.
        builder.showBack(back == 0 ? View.INVISIBLE : View.VISIBLE);
        builder.builder();
    }

    // 设置返回键动作
    //重写onKeyDown，当浏览网页，WebView可以后退时执行后退操作。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Field initializers run during construction, so this client already exists when initView
     * attaches it.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                dismiss();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Detaching the chrome client first means a late progress callback cannot reach dismiss()
        // while the view is torn down.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        // The WebView is destroyed before super.onDestroy() runs, while the binding is still in
        // use.
        super.onDestroy();
    }

    /**
     * Sets no EXTRA_BACK, so screens opened this way always show the back arrow.
     */
    public static void goIntent(Context context, String itemTitle, String itemUrl) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, itemTitle);
        intent.putExtra(EXTRA_URL, itemUrl);
        context.startActivity(intent);
    }
}
