/*
 * Shows the account-deletion terms in a WebView and makes the user tick an agreement toggle before
 * the confirm button opens a confirmation dialog, whose confirm button asks the presenter to
 * delete the account. loadData shows a loading dialog and starts the page load, and the chrome
 * client hides that dialog once progress reaches 100. On success the user is signed out, the login
 * screen is started and all tracked activities are finished. onDestroy detaches and destroys the
 * WebView before the base teardown runs.
 */
package com.jalnolia.yxqd.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.databinding.DeleteAccountActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.ActivityController;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.ToastUtil;
import com.jalnolia.yxqd.utils.UserUtil;
import com.jalnolia.yxqd.view.activity.iview.IDeleteAccountView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.DeleteAccountPresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

/**
 * @Description 注销账号
 */
public class DeleteAccountActivity extends BaseActivity<DeleteAccountActivityBinding, DeleteAccountPresenter> implements IDeleteAccountView {

    /**
     * Flipped on each click of the agreement toggle and checked by the confirm button; it starts
     * false, so confirm only shows a toast until the first tick.
     */
    private boolean isAgree = false;

    /**
     * Holds the most recently built confirmation dialog, so the dialog's button handlers can
     * dismiss whichever one is on screen.
     */
    private ApplicationDialog mDeleteAccountDialog;

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress 100 means the page has finished loading, so the loading dialog opened in
            // loadData is hidden here.
            if (newProgress == 100) {
                dismiss();
            }
        }
    };

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int id = v.getId();
            if (id == R.id.agreement_checkbox) {
                // The toggle icon and the confirm button background are swapped to match the new
                // state.
                isAgree = !isAgree;
                if (isAgree) {
                    binding.agreementCheckbox.setImageResource(R.drawable.ic_login_checkbox_checked);
                    binding.confirm.setBackgroundResource(R.drawable.main_confirm_button_back);
                } else {
                    binding.agreementCheckbox.setImageResource(R.drawable.ic_login_checkbox_normal);
                    binding.confirm.setBackgroundResource(R.drawable.home_have_sesame_back);
                }
            } else if (id == R.id.confirm) {
                // Without agreement, a toast is shown and no dialog is built.
                if (!isAgree) {
                    showToast("请阅读并同意注销协议");
                    return;
                }
                buildDeleteAccountDialog();
            }
        }
    };

    @Override
    protected void initView() {
        WebSettings webSettings = binding.webView.getSettings();

        // 启用javascript
        webSettings.setJavaScriptEnabled(true);

        // 设置webView不加载缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.setWebChromeClient(webChromeClient);

        // 在当前webView内打开页面内跳转的链接
        binding.webView.setWebViewClient(new WebViewClient() {

            // Loading the link in this same view and returning true keeps page navigation inside
            // this screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        binding.agreementCheckbox.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("注销账号")
                .builder();
    }

    @Override
    protected DeleteAccountPresenter getPresenter() {
        return new DeleteAccountPresenter(this);
    }

    @Override
    protected void loadData() {
        // The loading indicator goes up before the load starts; webChromeClient closes it at 100
        // percent.
        showDialog();
        // 加载需要显示的网页
        binding.webView.loadUrl("http://app.example/activity/#/logout");
    }

    @Override
    protected void onDestroy() {
        // Detaching the chrome client first stops further progress callbacks from reaching
        // dismiss() during teardown.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }

    private void deleteAccount() {
        mPresenter.deleteAccount();
    }

    @Override
    public void onDeleteAccountSuccess() {
        ToastUtil.showToast(this, "注销成功");
        // Signing out happens before the login screen starts and the other activities are
        // finished.
        UserUtil.userSignOut();
        startActivity(LoginActivity.class);
        ActivityController.finishAll();
    }

    private void buildDeleteAccountDialog() {
        // Inflated with no parent because the dialog supplies the window; the size is set by the
        // builder below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_no_title_tip, null);
        TextView tipText = view.findViewById(R.id.tip_text);
        TextView ignoreText = view.findViewById(R.id.ignore);
        TextView confirmText = view.findViewById(R.id.confirm);

        tipText.setText("账号注销后，账号相关的数据都会被清除，确定注销？");
        tipText.setTextSize(14);
        confirmText.setTextColor(this.getResources().getColor(R.color.colorPrimary));

        ignoreText.setOnClickListener(v -> {
            if (mDeleteAccountDialog != null && mDeleteAccountDialog.isShowing()) {
                mDeleteAccountDialog.dismiss();
            }
        });

        // The dialog is closed before the request is sent; the result comes back through
        // onDeleteAccountSuccess.
        confirmText.setOnClickListener((v) -> {
            if (mDeleteAccountDialog != null && mDeleteAccountDialog.isShowing()) {
                mDeleteAccountDialog.dismiss();
            }
            deleteAccount();
        });
        // Cancelling is turned off, so only the two buttons close the dialog; 270 dp is converted
        // to pixels and truncated to int.
        mDeleteAccountDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(view).setWidthAndHeight((int) DisplayUtil.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
