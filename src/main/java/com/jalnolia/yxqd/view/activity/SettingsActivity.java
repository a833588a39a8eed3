/*
 * Settings screen that opens the info pages, clears the cache, opens the system notification and
 * permission pages, and logs the user out. Cache size and push status are loaded in loadData and
 * refreshed again after a cache clear or a return from the notification settings page. Cache work
 * goes through SettingPresenter, whose results come back through onGetCacheSizeSuccess and
 * onClearCacheSuccess. Logout runs in order: a confirm dialog, then disabling the push agent, then
 * clearInfo, which signs the user out, opens the login screen and finishes all activities.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.databinding.SettingsActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.ActivityController;
import com.jalnolia.yxqd.utils.ApplicationUtil;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.ToastUtil;
import com.jalnolia.yxqd.utils.UserUtil;
import com.jalnolia.yxqd.view.activity.iview.ISettingsView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.SettingPresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

public class SettingsActivity extends BaseActivity<SettingsActivityBinding, SettingPresenter> implements ISettingsView {

    /**
     * Holds the most recently built logout dialog so that its own button listeners can dismiss it;
     * it stays null until the first logout tap.
     */
    private ApplicationDialog mLogoutDialog;

    /**
     * One shared listener for every settings row, dispatched by view id; OnNoFastClickListener
     * calls onMyClick in place of onClick.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.about_us:
                    WebViewActivity.goIntent(SettingsActivity.this, getResources().getString(R.string.about_us), "http://api.app.example/activity/#/aboutUs");
                    break;
                case R.id.agreement:
                    WebViewActivity.goIntent(SettingsActivity.this, "用户服务协议", "http://api.app.example/activity/#/user/service/agreement");
                    break;
                case R.id.privacy_protocol:
                    WebViewActivity.goIntent(SettingsActivity.this, "隐私协议", "http://api.app.example/activity/#/privacy/agreement");
                    break;
                case R.id.clear_cache:
                    clearCache();
                    break;
                case R.id.delete_account:
                    startActivity(DeleteAccountActivity.class);
                    break;
                case R.id.logout:
                    buildLogoutDialog();
                    break;
                case R.id.pushSetting:
                    // If the notification settings action cannot be started, the catch opens the
                    // app details page instead. Both use the same request code, so
                    // onActivityResult refreshes the push status either way.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivityForResult(intent, REQUEST_CODE_PUSH_SETTING);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivityForResult(intent, REQUEST_CODE_PUSH_SETTING);
                    }
                    break;
                case R.id.permissions:
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Request code that links the settings launches to the status refresh in onActivityResult.
     */
    private static final int REQUEST_CODE_PUSH_SETTING = 0x11;

    @Override
    protected void initView() {
        // Shows the version name with a leading "v", e.g. a version name of 2.3.1 is shown as
        // v2.3.1.
        binding.versionName.setText("v" + ApplicationUtil.getVersionName(this));
        binding.aboutUs.setOnClickListener(onClick);
        binding.agreement.setOnClickListener(onClick);
        binding.privacyProtocol.setOnClickListener(onClick);
        binding.clearCache.setOnClickListener(onClick);
        binding.deleteAccount.setOnClickListener(onClick);
        binding.pushSetting.setOnClickListener(onClick);
        binding.permissions.setOnClickListener(onClick);
        binding.logout.setOnClickListener(onClick);
    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void loadData() {
        selectCacheSize();
        setPushStatus();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle(R.string.setting).builder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user may have switched notifications on or off in system settings, so the label is
        // read again. resultCode is ignored because that page does not report a result.
        if (requestCode == REQUEST_CODE_PUSH_SETTING) {
            setPushStatus();
        }
    }

    @Override
    public void onGetCacheSizeSuccess(String cacheSize) {
        binding.cacheSize.setText(cacheSize);
    }

    @Override
    public void onClearCacheSuccess() {
        // After a clear, the size is queried again so the label shows what is left.
        selectCacheSize();
    }

    private void selectCacheSize() {
        mPresenter.selectCacheSize();
    }

    /**
     * Reads the system's notification switch for this app each time it is called and sets the
     * label to the open or closed text.
     */
    private void setPushStatus() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean isOpened = notification.areNotificationsEnabled(); // 判断是否打开了通知
        if (isOpened) {
            binding.pushStatus.setText("已打开");
        } else {
            binding.pushStatus.setText("已关闭");
        }
    }

    private void clearCache() {
        mPresenter.clearCache();
    }

    /**
     * Builds and shows a new dialog on each logout tap. It cannot be cancelled by back or outside
     * taps, so only the cancel and confirm buttons close it.
     */
    private void buildLogoutDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_no_title_tip, null);
        TextView tipText = dialogView.findViewById(R.id.tip_text);
        TextView ignoreView = dialogView.findViewById(R.id.ignore);
        TextView confirmView = dialogView.findViewById(R.id.confirm);
        tipText.setText("确认退出登录？退出后将清除您的登录信息。");
        tipText.setTextSize(16);
        ignoreView.setText("取消");
        confirmView.setText("退出");
        confirmView.setTextColor(getResources().getColor(R.color.colorPrimary));
        ignoreView.setOnClickListener(v -> {
            if (mLogoutDialog != null && mLogoutDialog.isShowing()) {
                mLogoutDialog.dismiss();
            }
        });
        // Confirm closes the dialog before logging out, so the dialog is gone before the loading
        // indicator from showDialog appears.
        confirmView.setOnClickListener(v -> {
            if (mLogoutDialog != null && mLogoutDialog.isShowing()) {
                mLogoutDialog.dismiss();
            }
            logout();
        });

        mLogoutDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(dialogView)
                .setWidthAndHeight((int) DisplayUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Shows a loading indicator and disables the push agent. Success and failure both take the
     * same path, so logout goes ahead even when disabling push fails.
     */
    private void logout() {
        showDialog();
        PushAgent.getInstance(this).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                // The callback's work is posted to the UI thread because it changes views and
                // starts activities.
                runOnUiThread(() -> {
                    dismiss();
                    clearInfo();
                });
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                runOnUiThread(() -> {
                    dismiss();
                    clearInfo();
                });
            }
        });
    }

    /**
     * Signs the user out, starts the login screen, then finishes every activity that
     * ActivityController is tracking.
     */
    private void clearInfo() {
        ToastUtil.showToast(this, "退出登录成功");
        UserUtil.userSignOut();
        startActivity(LoginActivity.class);
        ActivityController.finishAll();
    }

}
