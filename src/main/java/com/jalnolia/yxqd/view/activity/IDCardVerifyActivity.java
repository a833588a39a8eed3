/*
 * Identity-verification screen: it loads the user's stored name, ID number and three ID photos,
 * lets the user replace each photo, and passes everything on to a qualification step. loadData
 * asks the presenter for the user record, which arrives in onGetUserinfoSuccess; that callback
 * fills the fields and seeds the three server paths. Tapping a photo runs chooseImage, which shows
 * the picked file locally and uploads it, and onUploadFileSuccess then stores the returned path
 * for that photo type. The next-step button checks all five values and launches the qualification
 * step for a result, and onActivityResult closes this screen on OK or cancel.
 */
package com.jalnolia.yxqd.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.databinding.IdcardVerifyActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.pictureselector.GlideEngine;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.view.activity.iview.IIDCardVerifyView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.IDCardVerifyPresenter;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 实名认证
 */
public class IDCardVerifyActivity extends BaseActivity<IdcardVerifyActivityBinding, IDCardVerifyPresenter> implements IIDCardVerifyView {

    /**
     * Last user record returned by the presenter, passed on to the qualification step unchanged;
     * it stays null if the lookup returned nothing.
     */
    private Userinfo mUserinfo;
    /**
     * Server-side paths of the three ID photos, checked by the next-step button; each is seeded
     * from the user record and replaced by every successful upload of the matching type.
     */
    private String idcardFrontInterPath;
    private String idcardBackInterPath;
    private String idcardHandsInterPath;

    /**
     * Request code for the qualification step; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_VERIFY_QUALIFICATION = 4;

    /**
     * Camera and storage permissions; all of them must be granted before chooseImage opens the
     * picker.
     */
    private final String[] mPerms = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initView() {
        // All four views share one throttled listener that dispatches on view id.
        binding.idcardFront.setOnClickListener(onClick);
        binding.idcardBack.setOnClickListener(onClick);
        binding.idcardHand.setOnClickListener(onClick);
        binding.nextStep.setOnClickListener(onClick);
    }

    @NonNull
    @Override
    protected IDCardVerifyPresenter getPresenter() {
        return new IDCardVerifyPresenter(this);
    }

    @Override
    protected void loadData() {
        // Fetches the user record once the screen is set up; the answer arrives in
        // onGetUserinfoSuccess.
        selectUserinfo();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("我的认证").builder();
    }

    @Override
    protected void onDestroy() {
        // Clears the picker's cache directories before the activity is torn down, removing local
        // copies of photos taken or picked here.
        PictureFileUtils.deleteAllCacheDirFile(IDCardVerifyActivity.this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK from the qualification step leads to the result screen and cancel shows a toast; both
        // close this screen, and any other request code or result code is ignored.
        if (requestCode == REQUEST_CODE_VERIFY_QUALIFICATION && resultCode == RESULT_OK) {
            startActivity(VerifyResultActivity.class);
            finish();
        } else if (requestCode == REQUEST_CODE_VERIFY_QUALIFICATION && resultCode == RESULT_CANCELED) {
            showToast(getResources().getString(R.string.verify_canceled));
            finish();
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        // A null record leaves the fields, photos and path fields untouched.
        mUserinfo = userinfo;
        if (mUserinfo != null) {
            binding.realname.setText(mUserinfo.getFullname());
            binding.idcardNumber.setText(mUserinfo.getCard_num());

            // Each stored photo path is appended to the static-file base address, and the example
            // drawable for that side is shown while the image loads.
            Glide.with(this).load("https://api.example/static/" + mUserinfo.getCard_photo1())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_idcard_front_example)).into(binding.idcardFront);
            // Keeping the stored path lets a user who already has photos on record go to the next
            // step without re-uploading.
            idcardFrontInterPath = mUserinfo.getCard_photo1();

            Glide.with(this).load("https://api.example/static/" + mUserinfo.getCard_photo2())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_idcard_back_example)).into(binding.idcardBack);
            idcardBackInterPath = mUserinfo.getCard_photo2();

            Glide.with(this).load("https://api.example/static/" + mUserinfo.getCard_photo3())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_idcard_hand_example)).into(binding.idcardHand);
            idcardHandsInterPath = mUserinfo.getCard_photo3();
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(String filePath, int type) {
        // The map carries the local file path and the photo type; the type is also passed
        // separately so the presenter's callback can tell which slot the upload belongs to.
        Map<String, Object> map = new HashMap<>();
        map.put("file", filePath);
        map.put("type", type);
        mPresenter.uploadImage(map, type);
    }

    @Override
    public void onUploadFileSuccess(String filePath, int type) {
        // Types 1 to 3 are the front, back and hand-held slots, matching chooseImage; any other
        // type is dropped.
        switch (type) {
            case 1:
                idcardFrontInterPath = filePath;
                break;
            case 2:
                idcardBackInterPath = filePath;
                break;
            case 3:
                idcardHandsInterPath = filePath;
                break;
        }
    }

    /**
     * 查询用户信息
     */
    private void selectUserinfo() {
        Map<String, Object> map = new HashMap<>();
        // The query is keyed on the user id kept in shared preferences.
        map.put("user_id", SPreferencesUtil.getInstance().getUid());
        mPresenter.selectUserinfo(map);
    }


    /**
     * 选择图片
     *
     * @param type 1：人像面 2：国徽面 3：手持人像面
     */
    private void chooseImage(int type) {
        // If any permission is missing, the method asks for them and returns without opening the
        // picker, so the user has to tap the photo again after granting.
        if (!EasyPermissions.hasPermissions(this, mPerms)) {
            EasyPermissions.requestPermissions(this, "启动相册选择，我们须获取相机权限和储存权限!", 0, mPerms);
            return;
        }

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)//当未选择图片时，直接点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.SINGLE)// 多选PictureConfig.MULTIPLE or 单选PictureConfig.SINGLE
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .setCameraImageFormat(PictureMimeType.PNG)
                .isCompress(false)
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            String routeImagePath;
                            // Chooses the file that reflects the last processing: an image that
                            // was only cropped uses its crop path, any compressed image uses its
                            // compress path, and an untouched one uses its real path.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                //裁剪过
                                routeImagePath = localMedia.getCutPath();
                            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                //压缩过 或者 裁剪同时压缩过,以最终压缩过图片为准
                                routeImagePath = localMedia.getCompressPath();
                            } else {
                                //原图
                                routeImagePath = localMedia.getRealPath();
                            }

                            // Shows the local file right away in the tapped slot; the server path
                            // changes only later, in onUploadFileSuccess, so until then the field
                            // keeps its earlier value.
                            if (type == 1) {
                                Glide.with(IDCardVerifyActivity.this).load(routeImagePath).into(binding.idcardFront);
                            } else if (type == 2) {
                                Glide.with(IDCardVerifyActivity.this).load(routeImagePath).into(binding.idcardBack);
                            } else if (type == 3) {
                                Glide.with(IDCardVerifyActivity.this).load(routeImagePath).into(binding.idcardHand);
                            }

                            //上传图片
                            uploadImage(routeImagePath, type);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 按钮点击事件
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.idcard_front:
                    chooseImage(1);
                    break;
                case R.id.idcard_back:
                    chooseImage(2);
                    break;
                case R.id.idcard_hand:
                    chooseImage(3);
                    break;
                case R.id.next_step:
                    // Checks run in the order front, back, hand-held, name, ID number; the first
                    // missing item shows its own toast and stops the step.
                    if (TextUtils.isEmpty(idcardFrontInterPath)) {
                        showToast(getResources().getString(R.string.upload_idcard_front_image));
                        return;
                    }
                    if (TextUtils.isEmpty(idcardBackInterPath)) {
                        showToast(getResources().getString(R.string.upload_idcard_back_image));
                        return;
                    }
                    if (TextUtils.isEmpty(idcardHandsInterPath)) {
                        showToast(getResources().getString(R.string.upload_idcard_hand_image));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.realname.getText())) {
                        showToast("请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.idcardNumber.getText())) {
                        showToast("请输入本人身份证号");
                        return;
                    }

                    // All five values and the user record go to the qualification step, whose
                    // result returns through onActivityResult under request code 4.
                    startActivity(QualificationVerifyActivity.class, QualificationVerifyActivity.setBundle(
                            binding.realname.getText().toString(),
                            binding.idcardNumber.getText().toString(),
                            idcardFrontInterPath,
                            idcardBackInterPath,
                            idcardHandsInterPath,
                            mUserinfo
                    ), REQUEST_CODE_VERIFY_QUALIFICATION);
                    break;
            }
        }
    };
}
