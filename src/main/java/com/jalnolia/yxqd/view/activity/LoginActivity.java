/*
 * Drives a phone-number login: the user requests a six-digit code, enters it, ticks the agreement
 * box and submits, and LoginPresenter reports back through the ILoginView callbacks. A successful
 * login stores the token, user id and phone number in SPreferencesUtil. selectUserinfo then
 * fetches the profile using that stored id. An account that is not locked saves its verification
 * fields and moves on to the permission check. getPermissions opens MainActivity once both
 * permissions are held, and a denial calls jumpPage as well. TimeCount locks the code button for
 * the sixty-second resend window.
 */
package com.jalnolia.yxqd.view.activity;

import android.Manifest;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.IUmengRegisterCallback;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.LoginInfo;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.databinding.LoginActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.utils.UmengUtils;
import com.jalnolia.yxqd.view.activity.iview.ILoginView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity<LoginActivityBinding,LoginPresenter> implements ILoginView, EasyPermissions.PermissionCallbacks {
    /**
     * Created in loadData and cancelled in onDestroy, so onDestroy depends on loadData having run.
     */
    private TimeCount mTime;
    /**
     * Starts false and is flipped by the agreement checkbox; login refuses to submit while it is
     * false.
     */
    private boolean isAgreeAgreement;
    /**
     * Both entries must be granted before getPermissions opens the main screen, because
     * hasPermissions treats a partial grant as not held.
     */
    private final String[] mPerms = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_CODE_PERMISSIONS = 1;//多个权限
    @Override
    protected void initView() {
        // Every clickable view shares the one OnNoFastClickListener, which routes the click by
        // view id in onMyClick.
        binding.getCode.setOnClickListener(onClick);
        binding.login.setOnClickListener(onClick);
        binding.agreementCheckbox.setOnClickListener(onClick);
        binding.agreement1.setOnClickListener(onClick);
        binding.agreement2.setOnClickListener(onClick);
        binding.agreement3.setOnClickListener(onClick);

    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void loadData() {
        // Sixty seconds in one-second ticks; onTick shows the remaining time with integer
        // division, so 59400 ms is shown as 59.
        mTime = new TimeCount(60*1000,1000);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Each case maps a view id to its action; the three agreement links open a WebViewActivity
     * page given a title and an address.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()){
                case R.id.get_code:
                    getCode();
                    break;
                case R.id.agreement_1:
                    WebViewActivity.goIntent(LoginActivity.this,"用户服务协议","http://api.portal.example/activity/#/user/service/agreement");
                    break;
                case R.id.agreement_2:
                    WebViewActivity.goIntent(LoginActivity.this,"隐私协议","http://api.portal.example/activity/#/privacy/agreement");
                    break;
                case R.id.agreement_3:
                    WebViewActivity.goIntent(LoginActivity.this,"客户经理公约","http://api.portal.example/activity/#/convention");
                    break;
                case R.id.agreement_checkbox:
                    // Flips the flag and then picks the drawable from the new value, so the image
                    // always matches isAgreeAgreement.
                    isAgreeAgreement = !isAgreeAgreement;
                    if (isAgreeAgreement){
                        binding.agreementCheckbox.setImageResource(R.drawable.ic_login_checkbox_checked);
                    }else{
                        binding.agreementCheckbox.setImageResource(R.drawable.ic_login_checkbox_normal);
                    }
                    break;
                case R.id.login:
                    login();
                    break;
                default:
                    break;
            }
        }

    };
    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish no longer update the binding after the
        // activity is destroyed.
        mTime.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, on a full grant, the @AfterPermissionGranted method
        // getPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial does not block the user: the main screen opens anyway.
        jumpPage();
    }

    @Override
    public void onLoginSuccess(LoginInfo data) {
        // The session is saved first because selectUserinfo reads the user id back from
        // SPreferencesUtil rather than from data.
        SPreferencesUtil.getInstance().setToken(data.getJwt());
        SPreferencesUtil.getInstance().setUid(data.getUser_id());
        SPreferencesUtil.getInstance().setTelephone(data.getMobile());

        selectUserinfo();
    }

    @Override
    public void onGetAuthCodeSuccess() {
        showToast("验证码已发送");
        binding.getCode.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        // The button stays disabled until TimeCount.onFinish, which blocks another request within
        // the 60-second window.
        binding.getCode.setEnabled(false);
        mTime.start();
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        // A status of 0 stops the flow here. The session is already stored at this point, and no
        // navigation happens, so the user stays on the login screen.
        if (userinfo.getStatus()==0){
            showToast("您的账号已锁定");
            return;
        }
        SPreferencesUtil.getInstance().setVerifyStatus(userinfo.getAdvanced_kyc_status());
        SPreferencesUtil.getInstance().setVerifyCity(userinfo.getKyc_city());
        getPermissions();
    }

    /**
     * 登录流程
     * 1.获取验证码
     * 2.登录
     * 3.获取用户信息
     * 4.跳转到界面
     */
    private void login(){
        // Phone and code are both checked before anything is sent. The phone must be exactly 11
        // characters and the code exactly 6. An empty field shows its own hint as the message.
        if (TextUtils.isEmpty(binding.telephone.getText())){
            showToast(binding.telephone.getHint().toString());
            return;
        }else if (binding.telephone.getText().length() != 11){
            showToast("请检查手机号格式是否正确");
            return;
        }

        if (TextUtils.isEmpty(binding.authCode.getText())){
            showToast(binding.authCode.getHint().toString());
            return;
        }else if (binding.authCode.getText().length()!=6){
            showToast("请输入正确的验证码");
            return;
        }

        if (!isAgreeAgreement){
            showToast("阅读并同意《隐私协议》");
            return;
        }

        // Request body: account and vcode come from the inputs, plus the device token held in
        // Constant, which the registration callback in getPermissions also writes, and type "1".
        Map<String,Object> map = new HashMap<>();
        map.put("account",binding.telephone.getText().toString());
        map.put("vcode",binding.authCode.getText().toString());
        map.put("device_token", Constant.deviceToken);
        map.put("type","1");
        mPresenter.login(map);
    }

    /**
     * Applies the same 11-character phone check as login; a successful send reaches
     * onGetAuthCodeSuccess, which starts the countdown.
     */
    private void getCode(){
        if (TextUtils.isEmpty(binding.telephone.getText())){
            showToast(binding.telephone.getHint().toString());
            return;
        }else if (binding.telephone.getText().length() != 11){
            showToast("请检查手机号格式是否正确");
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("mobile",binding.telephone.getText().toString());
        map.put("type","1");
        mPresenter.getCode(map);
    }

    private void selectUserinfo(){
        Map<String,Object> map = new HashMap<>();
        map.put("user_id", SPreferencesUtil.getInstance().getUid());
        mPresenter.selectUserinfo(map);
    }

    /**
     * Declared as an inner class so it can reach binding and the resources; its only job is to
     * redraw the get-code button.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            binding.getCode.setText(R.string.get_authcode);
            binding.getCode.setEnabled(true);
            binding.getCode.setTextColor(ContextCompat.getColor(LoginActivity.this,R.color.colorPrimary));
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // timer_cutdown is a format string that takes the remaining whole seconds.
            binding.getCode.setText(String.format(getResources().getString(R.string.timer_cutdown),millisUntilFinished / 1000));
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
    private void getPermissions() {
        // jumpPage starts MainActivity and finishes this activity before the Umeng registration
        // completes. On success, the callback stores the token in Constant and asks the presenter
        // to bind it.
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            jumpPage();
            UmengUtils.initUmeng(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    Constant.deviceToken = deviceToken;
                    mPresenter.bindDeviceToken();
                }

                @Override
                public void onFailure(String errCode, String errMsg) {

                }
            });
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "为了您能够更好的使用我们的产品，我们须获取您设备的一些必要权限!", REQUEST_CODE_PERMISSIONS, mPerms);
        }
    }

    /**
     * 跳转到主界面
     */
    private void jumpPage(){
        // finish removes the login screen, so Back from MainActivity does not return here.
        startActivity(MainActivity.class);
        finish();
    }
}
