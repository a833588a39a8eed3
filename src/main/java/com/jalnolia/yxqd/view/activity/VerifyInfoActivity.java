/*
 * Shows the signed-in user's verification details. It fetches the user info for the stored uid
 * through VerifyInfoPresenter, then fills in the name, verification status, company fields and
 * three document photos. Photo taps open a full-screen preview, and the re-verify button leaves
 * for the ID card verification flow. mUserinfo is set only when the fetch returns, so clicks made
 * before then do nothing.
 */
package com.jalnolia.yxqd.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.databinding.VerifyInfoActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.view.activity.iview.IVerifyInfoView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.VerifyInfoPresenter;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 认证信息
 */
public class VerifyInfoActivity extends BaseActivity<VerifyInfoActivityBinding, VerifyInfoPresenter>
        implements IVerifyInfoView {

    /**
     * Null until onGetUserinfoSuccess delivers data. The click handlers check it before use.
     */
    private Userinfo mUserinfo;

    @Override
    protected void initView() {
        binding.workCard.setOnClickListener(onClick);
        binding.license.setOnClickListener(onClick);
        binding.logoPhoto.setOnClickListener(onClick);
        binding.reVerifyAgain.setOnClickListener(onClick);
    }

    @Override
    protected VerifyInfoPresenter getPresenter() {
        return new VerifyInfoPresenter(this);
    }

    @Override
    protected void loadData() {
        selectUserinfo();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle(R.string.verify_info).builder();
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo data) {
        // A null result is stored too, but the page is only filled when data is present.
        mUserinfo = data;
        if (mUserinfo != null)
            fillPage();
    }

    private void selectUserinfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SPreferencesUtil.getInstance().getUid());
        mPresenter.selectUserinfo(params);
    }

    private void fillPage() {
        // Each image path from the user info is appended to a fixed static base address. The
        // placeholder is shown while the image loads.
        Glide.with(this).load("http://api.app.example/static/" + mUserinfo.getAvatar()).apply(RequestOptions.placeholderOf(R.drawable.ic_mine_avatar)).into(binding.userAvatar);
        // The name falls back in order: full name, then mobile, then the telephone saved in
        // preferences.
        if (!TextUtils.isEmpty(mUserinfo.getFullname())) {
            binding.realname.setText(mUserinfo.getFullname());
        } else if (!TextUtils.isEmpty(mUserinfo.getMobile())) {
            binding.realname.setText(mUserinfo.getMobile());
        } else {
            binding.realname.setText(SPreferencesUtil.getInstance().getTelephone());
        }
        // default sits above case 0 with no break, so any status value not listed is shown the
        // same as not verified. In-review (2) hides the re-verify button and leaves the goVerify
        // text unchanged.
        switch (mUserinfo.getAdvanced_kyc_status()) {
            default:
            case 0:
                binding.verifyStatusIcon.setVisibility(View.GONE);
                binding.verifyStatusText.setText(R.string.not_verify);
                binding.verifyStatusIcon.setImageResource(R.drawable.ic_verify_status_no_verify);
                binding.reVerifyAgain.setVisibility(View.VISIBLE);
                binding.goVerify.setText("去认证");
                break;
            case 1:
                binding.verifyStatusIcon.setVisibility(View.VISIBLE);
                binding.verifyStatusText.setText("已认证成功");
                binding.verifyStatusIcon.setImageResource(R.drawable.ic_verify_status_had_verify);
                binding.reVerifyAgain.setVisibility(View.VISIBLE);
                binding.goVerify.setText("重新认证");
                break;
            case 2:
                binding.verifyStatusIcon.setVisibility(View.VISIBLE);
                binding.verifyStatusText.setText("认证审核中");
                binding.verifyStatusIcon.setImageResource(R.drawable.ic_verify_status_in_verify);
                binding.reVerifyAgain.setVisibility(View.GONE);
                break;
            case 3:
                binding.verifyStatusIcon.setVisibility(View.VISIBLE);
                binding.verifyStatusText.setText(R.string.verify_failed);
                binding.verifyStatusIcon.setImageResource(R.drawable.ic_verify_status_no_verify);
                binding.reVerifyAgain.setVisibility(View.VISIBLE);
                binding.goVerify.setText("重新认证");
                break;
        }
        binding.cityName.setText(mUserinfo.getKyc_city());
        binding.companyName.setText(mUserinfo.getKyc_organization());
        binding.companyAddress.setText(mUserinfo.getKyc_address());
        Glide.with(this).load("http://api.app.example/static/" + mUserinfo.getCard_photo4()).apply(RequestOptions.placeholderOf(R.drawable.ic_verify_info_place)).into(binding.workCard);
        Glide.with(this).load("http://api.app.example/static/" + mUserinfo.getCard_photo5()).apply(RequestOptions.placeholderOf(R.drawable.ic_verify_info_place)).into(binding.license);
        Glide.with(this).load("http://api.app.example/static/" + mUserinfo.getCard_photo7()).apply(RequestOptions.placeholderOf(R.drawable.ic_verify_info_place)).into(binding.logoPhoto);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                // Opens the ID card verification screen and finishes this one, so back does not
                // return to the old details.
                case R.id.reVerifyAgain:
                    startActivity(IDCardVerifyActivity.class);
                    finish();
                    break;
                case R.id.work_card:
                    // A preview opens only after the data has loaded and the photo path is not
                    // empty. Otherwise the tap does nothing.
                    if (mUserinfo != null && !TextUtils.isEmpty(mUserinfo.getCard_photo4()))
                        imagePreview("http://api.app.example/static/" + mUserinfo.getCard_photo4());
                    break;
                case R.id.license:
                    if (mUserinfo != null && !TextUtils.isEmpty(mUserinfo.getCard_photo5()))
                        imagePreview("http://api.app.example/static/" + mUserinfo.getCard_photo5());
                    break;
                case R.id.logo_photo:
                    if (mUserinfo != null && !TextUtils.isEmpty(mUserinfo.getCard_photo7()))
                        imagePreview("http://api.app.example/static/" + mUserinfo.getCard_photo7());
                    break;
            }
        }
    };

    private void imagePreview(String image) {
        ImagePreviewActivity.goIntent(this, image);
    }

}
