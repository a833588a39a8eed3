/*
 * Shows the task-center web page in a WebView, with the saved token added to the URL. Links the
 * page opens are first offered to IntentUtils as in-app routes; anything else loads in the same
 * WebView. loadData shows a loading dialog that the chrome client closes when progress reaches
 * 100. The back icon steps back through web history or posts an event; the menu icon reloads.
 */
package com.jalnolia.yxqd.view.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.barlibrary.ImmersionBar;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.databinding.TaskFragmentBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.IntentUtils;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.view.base.BaseFragment;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class TaskFragment extends BaseFragment<TaskFragmentBinding, BasePresenter> {

    @Override
    protected void initView() {
        WebSettings settings = binding.webView.getSettings();
        // JavaScript and DOM storage are turned on for the page to run, and LOAD_NO_CACHE makes
        // every load, including menu reloads, fetch from the network.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches keeps every navigation inside this app, either
                // as an app screen or in this WebView.
                if (IntentUtils.goAppActivity(getActivity(), url)) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        binding.backIcon.setOnClickListener(onClick);
        binding.menuIcon.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        ImmersionBar.setStatusBarView(this, binding.stationView);
    }

    @Override
    protected void loadData() {
        showDialog();
        // Each call shows the dialog again and reloads the page, so the menu icon also re-runs
        // this.
        binding.webView.loadUrl("https://api.app.example/activity/#/task/center?token=" + SPreferencesUtil.getInstance().getToken());
    }

    @Override
    public void onDestroy() {
        // The chrome client is detached first so late progress callbacks can't call dismiss()
        // while the WebView is stopped and destroyed.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The dialog closes only at full progress; a load that never reaches 100 leaves it
            // open.
            if (newProgress == 100) {
                dismiss();
            }
        }
    };

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back_icon:
                    // With no web history left, back posts "event_show_home_page" for whatever
                    // subscribes to that String, rather than closing the fragment.
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                    } else {
                        EventBus.getDefault().post("event_show_home_page");
                    }
                    break;
                case R.id.menu_icon:
                    loadData();
                    break;
            }
        }
    };
}
