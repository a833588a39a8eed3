/*
 * Shows the signed-in user's profile screen: balance, points, coupons and verification status,
 * plus a banner and links to other screens and web pages. loadData registers for EventBus events
 * and requests user info. Each successful user-info result fills the views, stores it in mUserinfo
 * and then requests the banner, so banner loading always follows user info. A pull-to-refresh or a
 * sticky "event_refresh_userinfo" event repeats the same request. Tapping the avatar checks
 * permissions, opens a square-crop picker and handles the result in onActivityResult. That method
 * shows the chosen file at once and then uploads it through the presenter.
 */
package com.jalnolia.yxqd.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.stx.xhb.androidx.transformers.Transformer;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.HomeBanner;
import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.databinding.MineFragmentBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.pictureselector.GlideEngine;
import com.jalnolia.yxqd.utils.IntentUtils;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.view.activity.CouponActivity;
import com.jalnolia.yxqd.view.activity.DeliverySettingActivity;
import com.jalnolia.yxqd.view.activity.IDCardVerifyActivity;
import com.jalnolia.yxqd.view.activity.InvitationActivity;
import com.jalnolia.yxqd.view.activity.RechargeActivity;
import com.jalnolia.yxqd.view.activity.SettingsActivity;
import com.jalnolia.yxqd.view.activity.TransitionRecordActivity;
import com.jalnolia.yxqd.view.activity.VerifyInfoActivity;
import com.jalnolia.yxqd.view.activity.WebViewActivity;
import com.jalnolia.yxqd.view.base.BaseFragment;
import com.jalnolia.yxqd.view.fragment.iview.IMineView;
import com.jalnolia.yxqd.view.presenter.MinePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

public class MineFragment extends BaseFragment<MineFragmentBinding, MinePresenter> implements IMineView {

    /**
     * Last user info delivered by onGetUserinfoSuccess; it stays null until the first successful
     * fetch, and the verify buttons depend on it.
     */
    private Userinfo mUserinfo;

    /**
     * Matched in onActivityResult to tell the avatar picker result apart from other activity
     * results.
     */
    private static final int REQUEST_CODE_PICK_AVATAR = 0X01;
    private static final int REQUEST_CODE_PERMISSIONS = 0X02;
    /**
     * Checked and requested as one set, so the picker opens only once all three permissions are
     * held.
     */
    private final String[] mPerms = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE}
            ;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull-to-refresh re-runs the user-info request; dismiss() later turns the spinner off.
        binding.refreshLayout.setOnRefreshListener(this::selectUserinfo);
        // Every clickable view shares one OnNoFastClickListener, which dispatches on the view id.
        binding.avatar.setOnClickListener(onClick);
        binding.recharge.setOnClickListener(onClick);
        binding.llCoupon.setOnClickListener(onClick);
        binding.goVerify.setOnClickListener(onClick);
        binding.toVerify.setOnClickListener(onClick);
        binding.inviteRecord.setOnClickListener(onClick);
        binding.transitionRecord.setOnClickListener(onClick);
        binding.customerService.setOnClickListener(onClick);
        binding.settings.setOnClickListener(onClick);
        binding.commonProblem.setOnClickListener(onClick);
        binding.useAgreement.setOnClickListener(onClick);
        binding.business.setOnClickListener(onClick);
        binding.privateAgreement.setOnClickListener(onClick);
        binding.aboutUs.setOnClickListener(onClick);
        binding.vip.setOnClickListener(onClick);
        binding.llIntegral.setOnClickListener(onClick);
        binding.deliverySetting.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        ImmersionBar.setStatusBarView(this, binding.stationView);
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration must come before the request. Because the subscriber is sticky, EventBus
        // replays the last posted String as soon as this registers, which can trigger a second
        // user-info fetch right away.
        EventBus.getDefault().register(this);
        selectUserinfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_AVATAR) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // isReturnEmpty(true) lets the picker finish with no selection, so both a null
                    // list and an empty list are possible here.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        LocalMedia media = result.get(0);
                        // Cropped only: crop file; compressed: compressed file; otherwise the original
                        String path;
                        // For example, a cropped and compressed image falls into the second branch
                        // and uses the compressed file. A cropped but uncompressed image uses the
                        // crop file. An image with neither flag uses the original path.
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getRealPath();
                        }
                        // The local file is shown at once, before the upload finishes; the server
                        // avatar only appears after the next user-info fetch.
                        Glide.with(this).load(path).into(binding.avatar);
                        uploadImage(path);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, pairing with the register call in loadData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions. Once all of mPerms are granted, it calls chooseAvatar
        // again through its @AfterPermissionGranted annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Besides the base dismissal, it stops the pull-to-refresh spinner so a finished request
        // always ends the refresh state.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        // A null result leaves mUserinfo and the views exactly as they were.
        if (userinfo == null) return;
        this.mUserinfo = userinfo;
        // Stores the verification status in preferences so other screens can read it without this
        // object.
        SPreferencesUtil.getInstance().setVerifyStatus(mUserinfo.getAdvanced_kyc_status());
        // The server returns a relative avatar name, which is appended to the static-file base;
        // the placeholder shows while loading or if it fails.
        Glide.with(getActivity()).load("http://api.app.example/static/" + mUserinfo.getAvatar())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_mine_avatar)).into(binding.avatar);
        // The display name falls back in order: full name, then mobile, then the phone number
        // saved locally.
        if (!TextUtils.isEmpty(mUserinfo.getFullname())) {
            binding.name.setText(mUserinfo.getFullname());
        } else if (!TextUtils.isEmpty(mUserinfo.getMobile())) {
            binding.name.setText(mUserinfo.getMobile());
        } else {
            binding.name.setText(SPreferencesUtil.getInstance().getTelephone());
        }
        binding.inviteCode.setText("邀请码：" + mUserinfo.getInvite_code());
        binding.integral.setText(mUserinfo.getScore_num());
        // Status 1 and 2 each get their own badge; 3 and any other value share the last badge.
        switch (mUserinfo.getAdvanced_kyc_status()) {
            case 1:
                binding.verifyStatus.setImageResource(R.drawable.ic_verify_status_had_verify);
                break;
            case 2:
                binding.verifyStatus.setImageResource(R.drawable.ic_verify_status_in_verify);
                break;
            case 3:
            default:
                binding.verifyStatus.setImageResource(R.drawable.ic_verify_status_no_verify);
                break;
        }
        // An empty or null balance is shown as "0" rather than a blank field.
        if (!TextUtils.isEmpty(mUserinfo.getBalance())) {
            binding.balance.setText(mUserinfo.getBalance());
        } else {
            binding.balance.setText("0");
        }
        binding.rechargeNumber.setText(mUserinfo.getRecharge_amount());
        binding.giftNumber.setText(mUserinfo.getGift_amount());
        binding.consumeNumber.setText(mUserinfo.getOrder_total_money());
        binding.couponNumber.setText(mUserinfo.getCoupon_nouse_num());
        // Chains the banner request onto each user-info success, including refreshes.
        mPresenter.selectBanner();
    }

    @Override
    public void onGetHomeBannerSuccess(HomeBannerInfo info) {
        // A null result, a null list or an empty list hides the whole banner container; otherwise
        // it is made visible again.
        if (info == null || info.getCustomer_list() == null || info.getCustomer_list().size()<= 0) {
            binding.bannerView.setVisibility(View.GONE);
            return;
        }
        binding.bannerView.setVisibility(View.VISIBLE);
        binding.xbanner.setBannerData(info.getCustomer_list());
        binding.xbanner.setPageTransformer(Transformer.Default);
        // Each page image is stretched with FIT_XY and loaded from the static base plus the
        // banner's relative picture path.
        binding.xbanner.loadImage((banner, model, view, position) -> {
            HomeBanner homeBanner = (HomeBanner) model;
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load("http://api.app.example/static/" + homeBanner.getPic()).into(imageView);
        });
        // The click handler reads the clicked entry from the captured info's list by page position
        // and passes that entry to IntentUtils to navigate.
        binding.xbanner.setOnItemClickListener((banner, model, view, position) -> IntentUtils.goIntent(getActivity(), info.getCustomer_list().get(position)));
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(String event) {
        switch (event) {
            case "event_refresh_userinfo":
                selectUserinfo();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored user id as "user_id"; the presenter answers through onGetUserinfoSuccess.
     */
    private void selectUserinfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SPreferencesUtil.getInstance().getUid());
        mPresenter.selectUserinfo(params);
    }

    /**
     * Sends the local file path under "file" along with a fixed "type" value of 8.
     */
    public void uploadImage(String file) {
        Map<String, Object> params = new HashMap<>();
        params.put("file", file);
        params.put("type", 8);
        mPresenter.uploadImage(params);
    }

    /**
     * Extends OnNoFastClickListener, so rapid repeated taps are meant to be filtered before
     * onMyClick runs.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.avatar:
                    chooseAvatar();
                    break;
                case R.id.recharge:
                    startActivity(RechargeActivity.class);
                    break;
                case R.id.ll_coupon:
                    startActivity(CouponActivity.class);
                    break;
                case R.id.go_verify:
                case R.id.toVerify:
                    // When user info hasn't loaded yet, a toast is shown instead of navigating.
                    // Statuses 1 to 3 open the info screen; any other status, such as 0, opens
                    // ID-card verification.
                    if (mUserinfo != null) {
                        int status = mUserinfo.getAdvanced_kyc_status();
                        if (status == 1 || status == 2 || status == 3) {
                            startActivity(VerifyInfoActivity.class);
                        } else {
                            startActivity(IDCardVerifyActivity.class);
                        }
                    } else {
                        showToast("获取用户信息失败");
                    }
                    break;
                case R.id.inviteRecord:
                    startActivity(InvitationActivity.class);
                    break;
                case R.id.transition_record:
                    startActivity(TransitionRecordActivity.class);
                    break;
                case R.id.customerService:
                    WebViewActivity.goIntent(getContext(), getResources().getString(R.string.consulting_service), "http://api.app.example/activity/#/hotline/counseling");
                    break;
                case R.id.settings:
                    startActivity(SettingsActivity.class);
                    break;
                case R.id.common_problem:
                    WebViewActivity.goIntent(getActivity(), getResources().getString(R.string.common_problem), "http://api.app.example/activity/#/common/problem");
                    break;
                case R.id.useAgreement:
                    WebViewActivity.goIntent(getActivity(), "用户服务协议", "http://api.app.example/activity/#/user/service/agreement");
                    break;
                case R.id.business:
                    WebViewActivity.goIntent(getActivity(), "商务合作", "http://api.app.example/activity/#/business/cooperation");
                    break;
                case R.id.privateAgreement:
                    WebViewActivity.goIntent(getActivity(), "隐私政策", "http://api.app.example/activity/#/privacy/agreement");
                    break;
                case R.id.about_us:
                    WebViewActivity.goIntent(getActivity(), getResources().getString(R.string.about_us), "http://api.app.example/activity/#/aboutUs");
                    break;
                case R.id.vip:
                    // The VIP and points pages get the saved token as a query parameter, so they
                    // open as the signed-in user.
                    WebViewActivity.goIntent(getActivity(), "开通VIP", "https://api.app.example/activity/#/user/vip?token=" + SPreferencesUtil.getInstance().getToken());
                    break;
                case R.id.ll_integral:
                    WebViewActivity.goIntent(getActivity(), "积分详情", "https://api.app.example/activity/#/score/trading?token=" + SPreferencesUtil.getInstance().getToken());
                    break;
                case R.id.deliverySetting:
                    startActivity(DeliverySettingActivity.class);
                    break;
            }
        }
    };

    /**
     * If permissions are missing, this asks for them and returns. After the grant, EasyPermissions
     * calls it again, and the second pass reaches the picker.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
    private void chooseAvatar() {
        if (!EasyPermissions.hasPermissions(getActivity(), mPerms)) {
            EasyPermissions.requestPermissions(this, "启动相册选择，我们须获取相机权限和储存权限!",
                    REQUEST_CODE_PERMISSIONS, mPerms);
            return;
        }
        // The picker allows one image, with camera capture, a 512×512 crop at a 1:1 ratio, and
        // compression. The result comes back in onActivityResult under REQUEST_CODE_PICK_AVATAR.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .isEnableCrop(true)
                .cropImageWideHigh(512, 512)
                .withAspectRatio(1, 1)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(REQUEST_CODE_PICK_AVATAR);
    }
}
