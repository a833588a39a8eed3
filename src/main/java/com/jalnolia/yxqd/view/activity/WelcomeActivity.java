/*
 * Chooses where the app goes at launch. getIntentData stores any deep-link "type" value. If the
 * user has not yet accepted the agreements, a dialog that cannot be cancelled asks for consent. A
 * logged-in user who has already agreed must grant storage and phone-state permissions, and Umeng
 * push is then initialised before moving on. A user who is not logged in goes straight on. Every
 * path ends in jumpPage, which opens MainActivity or LoginActivity according to login state and
 * closes this screen.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.IUmengRegisterCallback;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.databinding.WelcomeActivityBinding;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.utils.UmengUtils;
import com.jalnolia.yxqd.utils.UserUtil;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding, BasePresenter> implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_PERMISSIONS = 11;
    private ApplicationDialog mTipDialog;

    /**
     * hasPermissions is true only when every entry here is granted, so one refused permission
     * sends the flow back to requestPermissions.
     */
    private final String[] mPerms = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    @Override
    protected boolean getIntentData(Intent intent) {
        // A deep-link "type" query value is stored globally for later screens; a start without a
        // URI has no link type.
        Uri uri = getIntent().getData();
        Constant.uriType = uri != null ? uri.getQueryParameter("type") : null;
        return super.getIntentData(intent);
    }

    @Override
    protected void loadData() {
        // Consent is checked first, so neither permissions nor Umeng are touched before the user
        // agrees. After confirming in the dialog, jumpPage runs directly, so a logged-in user
        // skips the permission and Umeng step on that launch.
        if (!SPreferencesUtil.getInstance().isAgree()) {
            buildTipDialog();
        } else {
            if (UserUtil.isLogin()) {
                getPermissions();
            } else {
                jumpPage();
            }
        }
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results into onPermissionsGranted and onPermissionsDenied.
        // When all permissions are granted, it also calls getPermissions again through its
        // annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated getPermissions is rerun and continues the flow.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any refusal still moves on, but Umeng is not initialised and Constant.deviceToken stays
        // unchanged.
        jumpPage();
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
    private void getPermissions() {
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            // runOnUiThread makes jumpPage run on the main thread whichever thread the callback
            // arrives on.
            UmengUtils.initUmeng(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    Constant.deviceToken = deviceToken;
                    runOnUiThread(WelcomeActivity.this::jumpPage);

                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    // A failed registration still leads to the next screen, so launch does not
                    // stop at push setup.
                    runOnUiThread(WelcomeActivity.this::jumpPage);
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "为了您能够更好的使用我们的产品，我们须获取您设备的一些必要权限!", REQUEST_CODE_PERMISSIONS, mPerms);
        }
    }

    private void jumpPage() {
        if (UserUtil.isLogin()) {
            startActivity(MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        // Finishing removes this screen from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    private void buildTipDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_main_tip, null);
        // Each agreement opens in WebViewActivity on top of this one, and the dialog stays open
        // underneath.
        view.findViewById(R.id.agreement_1).setOnClickListener(v ->
                WebViewActivity.goIntent(this, "隐私协议", "http://agreements.example/activity/#/privacy/agreement"));
        view.findViewById(R.id.agreement_2).setOnClickListener(v ->
                WebViewActivity.goIntent(this, "用户服务协议", "http://agreements.example/activity/#/user/service/agreement"));
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            mTipDialog.dismiss();
            finish();
        });
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            mTipDialog.dismiss();
            SPreferencesUtil.getInstance().setIsAgree(true);
            jumpPage();
        });
        // With cancel disabled, back and outside touches cannot close the dialog, leaving only
        // cancel or confirm. The width is 270dp converted to pixels, and the height wraps the
        // content.
        mTipDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtil.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
