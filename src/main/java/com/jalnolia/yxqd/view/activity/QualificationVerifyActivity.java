/*
 * Collects a qualification request and submits it together with identity data handed in through a
 * Bundle. The request holds a city, an organization name and address, and at least two of three
 * proof photos (types 4, 5 and 7). Callers build the Bundle with setBundle. getIntentData closes
 * the page when the real name or ID number is missing, and loadData prefills the fields from the
 * passed Userinfo. The city comes back from ProvinceActivity. Each picked photo is previewed and
 * uploaded, and onUploadFileSuccess stores the returned path in the matching card_photo field.
 * submitVerify checks the form and sends it through one of two presenter calls, and
 * onSubmitVerifySuccess closes the page. The back key and the navigation button both open a
 * confirm dialog instead of leaving at once.
 */
package com.jalnolia.yxqd.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.databinding.QualificationVerifyActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.pictureselector.GlideEngine;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.activity.iview.IQualificationVerifyView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.QualificationVerifyPresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class QualificationVerifyActivity extends BaseActivity<QualificationVerifyActivityBinding, QualificationVerifyPresenter>
        implements IQualificationVerifyView {

    /**
     * Matches the check in onActivityResult that reads the city picked in ProvinceActivity.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 1;

    private static final String EXTRA_REALNAME = "extra_realname";
    private static final String EXTRA_IDCARD_NUMBER = "extra_idcard_number";
    private static final String EXTRA_IDCARD_FRONT_PATH = "extra_idcard_front_path";
    private static final String EXTRA_IDCARD_BACK_PATH = "extra_idcard_back_path";
    private static final String EXTRA_IDCARD_HANDS_PATH = "extra_idcard_hands_path";
    private static final String EXTRA_USERINFO = "extra_userinfo";

    /**
     * The keys are private, so this is how callers fill the start Bundle. The name and ID number
     * must not be empty, or the page closes at once. The photo paths may be empty. Userinfo may be
     * null, which means no prefill.
     */
    public static Bundle setBundle(String realname, String cardNumber, String frontPath, String backPath, String handPath, Userinfo userinfo) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_REALNAME, realname);
        bundle.putString(EXTRA_IDCARD_NUMBER, cardNumber);
        bundle.putString(EXTRA_IDCARD_FRONT_PATH, frontPath);
        bundle.putString(EXTRA_IDCARD_BACK_PATH, backPath);
        bundle.putString(EXTRA_IDCARD_HANDS_PATH, handPath);
        bundle.putSerializable(EXTRA_USERINFO, userinfo);
        return bundle;
    }

    /**
     * All three must be granted before chooseImage opens the gallery.
     */
    private final String[] mPerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String mRealname;
    private String mIdcardNumber;
    /**
     * Whether these three ID photo paths are all present decides which presenter submit call is
     * used.
     */
    private String mIdcardFrontPath;
    private String mIdcardBackPath;
    private String mIdcardHandsPath;
    private Userinfo mUserinfo;

    // 工作证照片
    private String card_photo4;
    // 经营许可证照片
    private String card_photo5;
    // logo图片
    private String card_photo7;

    @Override
    protected boolean getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mRealname = bundle.getString(EXTRA_REALNAME);
            mIdcardNumber = bundle.getString(EXTRA_IDCARD_NUMBER);
            mIdcardFrontPath = bundle.getString(EXTRA_IDCARD_FRONT_PATH);
            mIdcardBackPath = bundle.getString(EXTRA_IDCARD_BACK_PATH);
            mIdcardHandsPath = bundle.getString(EXTRA_IDCARD_HANDS_PATH);
            mUserinfo = (Userinfo) bundle.getSerializable(EXTRA_USERINFO);
        }
        // finish() has already been called when false is returned, so the page does not stay open
        // without a name or ID number.
        if (TextUtils.isEmpty(mRealname) || TextUtils.isEmpty(mIdcardNumber)) {
            showToast("参数错误");
            finish();
            return false;
        }
        return super.getIntentData(intent);
    }

    /**
     * One listener serves all five views and dispatches on the view id. The number passed to
     * chooseImage is the photo type, which travels through the upload and comes back in
     * onUploadFileSuccess.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.city_view: {
                    // false asks ProvinceActivity for the limited province set rather than the
                    // whole country.
                    ProvinceActivity.goIntent(QualificationVerifyActivity.this, false, REQUEST_CODE_CHOOSE_CITY);
                    break;
                }
                case R.id.work_card: {
                    chooseImage(4);
                    break;
                }
                case R.id.license: {
                    chooseImage(5);
                    break;
                }
                case R.id.logo_photo: {
                    chooseImage(7);
                    break;
                }
                case R.id.verify_confirm: {
                    submitVerify();
                    break;
                }
            }
        }
    };

    @Override
    protected void initView() {
        binding.cityView.setOnClickListener(onClick);
        binding.workCard.setOnClickListener(onClick);
        binding.license.setOnClickListener(onClick);
        binding.logoPhoto.setOnClickListener(onClick);
        binding.verifyConfirm.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("我的认证")
                .setNavigationClickListener(view -> {
                    // The navigation button goes through the same confirm dialog as the back key.
                    buildFinishDialog();
                })
                .builder();
    }

    @Override
    protected QualificationVerifyPresenter getPresenter() {
        return new QualificationVerifyPresenter(this);
    }

    @Override
    protected void loadData() {
        // Without a Userinfo the form starts empty and every photo must be picked.
        if (mUserinfo != null) {
            fillPage();
        }
    }

    @Override
    public void onBackPressed() {
        buildFinishDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned city name is put straight into the view; submitVerify reads it from there.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                String selectCity = data.getStringExtra("extra_select_city");
                binding.cityName.setText(selectCity);
            }
        }
    }

    @Override
    public void onUploadFileSuccess(String filePath, int fileType) {
        // Types other than 4, 5 and 7 are ignored. A field is set only after a successful upload,
        // so a photo that is previewed but whose upload never succeeds does not count toward the
        // two-proof rule.
        switch (fileType) {
            case 4:{
                card_photo4 = filePath;
                break;
            }
            case 5:{
                card_photo5 = filePath;
                break;
            }
            case 7:{
                card_photo7 = filePath;
                break;
            }
        }
    }

    @Override
    public void onSubmitVerifySuccess() {
        // Other subscribers receive this string event to reload the user info before the caller
        // gets RESULT_OK.
        EventBus.getDefault().post("event_refresh_userinfo");
        showToast(getResources().getString(R.string.submit_success));
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The type goes into the request and is also passed on, so the success callback knows which
     * card_photo field to fill.
     */
    public void uploadImage(String filePath, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("file", filePath);
        map.put("type", type);
        mPresenter.uploadImage(map, type);
    }

    private void submitVerify() {
        // 选择城市 | 机构名称 | 机构地址 | 职业证书照片
        if (TextUtils.isEmpty(binding.cityName.getText())) {
            showToast(getResources().getString(R.string.your_city_hint));
            return;
        }
        if (TextUtils.isEmpty(binding.organizeName.getText())) {
            showToast(binding.organizeName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(binding.organizeAddress.getText())) {
            showToast(binding.organizeAddress.getHint().toString());
            return;
        }
        // Counts the proof photos that are filled. For example, types 4 and 7 give 2 and the form
        // passes, while only type 5 gives 1 and the form stops with a toast.
        int num = 0;
        if (!TextUtils.isEmpty(card_photo4)) {
            num++;
        }
        if (!TextUtils.isEmpty(card_photo5)) {
            num++;
        }
        if (!TextUtils.isEmpty(card_photo7)) {
            num++;
        }
        if (num < 2) {
            showToast("请至少选择两个证明上传");
            return;
        }

        // Every photo key is sent, with an empty string for any photo that is missing.
        Map<String, String> map = new HashMap<>();
        map.put("fullname", mRealname);
        map.put("card_num", mIdcardNumber);
        map.put("kyc_city", binding.cityName.getText().toString());
        map.put("kyc_organization", binding.organizeName.getText().toString());
        map.put("kyc_address", binding.organizeAddress.getText().toString());
        map.put("card_photo4", TextUtils.isEmpty(card_photo4) ? "" : card_photo4);
        map.put("card_photo5", TextUtils.isEmpty(card_photo5) ? "" : card_photo5);
        map.put("card_photo7", TextUtils.isEmpty(card_photo7) ? "" : card_photo7);
        map.put("card_photo1", TextUtils.isEmpty(mIdcardFrontPath) ? "" : mIdcardFrontPath);
        map.put("card_photo2", TextUtils.isEmpty(mIdcardBackPath) ? "" : mIdcardBackPath);
        map.put("card_photo3", TextUtils.isEmpty(mIdcardHandsPath) ? "" : mIdcardHandsPath);

        // If any of the three ID photo paths is empty, the request goes to submitVerifyV2. Only
        // when all three are present does it use submitVerify.
        if (TextUtils.isEmpty(mIdcardFrontPath) || TextUtils.isEmpty(mIdcardBackPath) || TextUtils.isEmpty(mIdcardHandsPath)) {
            // 提交资质认证之前还未做过实名认证
            mPresenter.submitVerifyV2(map);
        } else {
            mPresenter.submitVerify(map);
        }
    }

    private void fillPage() {
        // Prefilled photo values go into the card_photo fields, so they count toward the two-proof
        // rule without being uploaded again.
        binding.cityName.setText(mUserinfo.getKyc_city());
        binding.organizeName.setText(mUserinfo.getKyc_organization());
        binding.organizeAddress.setText(mUserinfo.getKyc_address());

        if (!TextUtils.isEmpty(mUserinfo.getCard_photo4())) {
            card_photo4 = mUserinfo.getCard_photo4();
            // The stored value is appended to a fixed base address to load the preview, with a
            // placeholder shown while it loads.
            Glide.with(this)
                    .load("http://files.example/static/" + mUserinfo.getCard_photo4())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_idcard_front_example))
                    .into(binding.workCard);
        }
        if (!TextUtils.isEmpty(mUserinfo.getCard_photo5())) {
            card_photo5 = mUserinfo.getCard_photo5();
            Glide.with(this)
                    .load("http://files.example/static/" + mUserinfo.getCard_photo5())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_idcard_front_example))
                    .into(binding.license);
        }
        if (!TextUtils.isEmpty(mUserinfo.getCard_photo7())) {
            card_photo7 = mUserinfo.getCard_photo7();
            Glide.with(this)
                    .load("http://files.example/static/" + mUserinfo.getCard_photo7())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_idcard_front_example))
                    .into(binding.logoPhoto);
        }
    }

    private void chooseImage(int type) {
        // When a permission is missing, this asks for it with request code 0 and returns without
        // opening the gallery, so the user must tap again.
        if (!EasyPermissions.hasPermissions(this, mPerms)) {
            EasyPermissions.requestPermissions(this, "启动相册选择，我们须获取相机权限和储存权限!", 0, mPerms);
            return;
        }
        // Allows a single image from the gallery or the camera, with camera shots saved as PNG and
        // no compression.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setCameraImageFormat(PictureMimeType.PNG)
                .isCompress(false)
                .synOrAsy(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            // A cropped, uncompressed file uses the crop path. Any compressed file
                            // uses the compress path. Otherwise the original path is used. For
                            // example, isCut true and isCompressed false gives getCutPath.
                            String path = media.isCut() && !media.isCompressed() ? media.getCutPath()
                                    : media.isCompressed() || (media.isCut() && media.isCompressed())
                                    ? media.getCompressPath()
                                    : media.getRealPath();
                            // The preview is shown at once, before the upload finishes.
                            if (type == 4) {
                                Glide.with(QualificationVerifyActivity.this)
                                        .load(path)
                                        .into(binding.workCard);
                            } else if (type == 5) {
                                Glide.with(QualificationVerifyActivity.this)
                                        .load(path)
                                        .into(binding.license);
                            } else if (type == 7) {
                                Glide.with(QualificationVerifyActivity.this)
                                        .load(path)
                                        .into(binding.logoPhoto);
                            }
                            uploadImage(path, type);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Replaced by each call to buildFinishDialog.
     */
    private ApplicationDialog mFinishDialog;

    /**
     * Each call inflates a new dialog 260 dp wide. It cannot be cancelled, so only its two buttons
     * close it. The cancel button only dismisses it, and the confirm button also ends the page
     * with RESULT_CANCELED.
     */
    public void buildFinishDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_no_title_tip, null);
        TextView tipView = contentView.findViewById(R.id.tip_text);
        TextView ignore = contentView.findViewById(R.id.ignore);
        TextView confirm = contentView.findViewById(R.id.confirm);
        tipView.setText("还差一步就完成认证了，确定退出？");
        ignore.setText("取消");
        confirm.setText("确认");
        ignore.setOnClickListener(view -> {
            if (mFinishDialog != null && mFinishDialog.isShowing()) {
                mFinishDialog.dismiss();
            }
        });
        confirm.setOnClickListener(view -> {
            if (mFinishDialog != null && mFinishDialog.isShowing()) {
                mFinishDialog.dismiss();
            }

            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        mFinishDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(contentView)
                .setWidthAndHeight(((int) DisplayUtil.dp2px(260)), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
