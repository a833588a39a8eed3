/*
 * Full-screen pager over a list of image addresses, opened through the goIntent overloads and
 * optionally editable so the viewer can delete images. getIntentData reads the list, start index
 * and edit flag before initView builds the pager, and the title tracks the current page as
 * "n/total". When images were deleted, closePage hands the remaining list back as a result extra,
 * and back-press routes through closePage only in edit mode.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.databinding.ImagePreviewActivityBinding;
import com.jalnolia.yxqd.view.adapter.ImagePreviewAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity<ImagePreviewActivityBinding, BasePresenter> implements View.OnClickListener {
    /**
     * Extra keys: the list, index and edit flag are read on launch, while the surplus key carries
     * the remaining list back to the caller.
     */
    public static final String EXTRA_PHOTO_LIST = "extra_photo_list";
    public static final String EXTRA_PHOTO_INDEX = "extra_photo_index";
    public static final String EXTRA_SURPLUS_PHOTO = "extra_surplus_photo_index";
    public static final String EXTRA_EDIT = "extra_edit";

    /**
     * 照片列表
     */
    private List<String> mPhotoList;
    /**
     * Page shown first; defaults to 0 when the extra is absent.
     */
    private int mIndex;
    /**
     * Size of the list at launch; closePage compares the current size against it to detect
     * deletions.
     */
    private int mPhotoListSize;
    /**
     * 是否可编辑
     */
    private boolean isEdit = true;

    private ImagePreviewAdapter imagePreviewAdapter;

    /**
     * 剩余的图片
     */
    private final List<String> mSurplusPhotoList = new ArrayList<>();

    /**
     * 启动页面的函数
     *
     * @param activity 上下文
     * @param photo    图片链接地址
     */
    public static void goIntent(Activity activity, String photo) {
        // Wraps one address in a single-item list, which then opens at index 0 in view-only mode.
        goIntent(activity, Collections.singletonList(photo));
    }

    /**
     * 启动页面的函数
     *
     * @param activity  上下文
     * @param listPhoto 图片链接地址
     */
    public static void goIntent(Activity activity, List<String> listPhoto) {
        goIntent(activity, listPhoto, 0);
    }

    /**
     * 启动页面的函数
     *
     * @param activity      上下文
     * @param listPhotoUrl  图片链接地址
     * @param currentPhotos 当前要显示的图片
     */
    public static void goIntent(Activity activity, List<String> listPhotoUrl, int currentPhotos) {
        // Defaults to view-only with request code -1; a negative code makes startActivityForResult
        // act as a plain start, so no result comes back.
        goIntent(activity, listPhotoUrl, currentPhotos, false, -1);
    }

    /**
     * 启动页面的函数
     *
     * @param activity      上下文
     * @param listPhotoUrl  图片链接地址
     * @param currentPhotos 显示的图片对应的下标
     * @param isEdit        是否为可编辑模式
     * @param reqCode       请求码
     */
    public static void goIntent(Activity activity, List<String> listPhotoUrl, int currentPhotos, boolean isEdit, int reqCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The list must be serializable; ArrayList and the singleton list used above both are.
        intent.putExtra(EXTRA_PHOTO_LIST, (Serializable) listPhotoUrl);
        intent.putExtra(EXTRA_PHOTO_INDEX, currentPhotos);
        intent.putExtra(EXTRA_EDIT, isEdit);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        mPhotoList = (List<String>) intent.getSerializableExtra(EXTRA_PHOTO_LIST);
        if (mPhotoList != null) {
            mPhotoListSize = mPhotoList.size();
        }
        mIndex = intent.getIntExtra(EXTRA_PHOTO_INDEX, 0);
        // An absent flag means editable, though every goIntent overload sets it explicitly.
        isEdit = intent.getBooleanExtra(EXTRA_EDIT, true);
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        // The delete icon is shown only in edit mode.
        if (isEdit) {
            binding.deleteImage.setVisibility(View.VISIBLE);
        } else {
            binding.deleteImage.setVisibility(View.GONE);
        }

        imagePreviewAdapter = new ImagePreviewAdapter(mPhotoList);
        // Tapping an image toggles the top bar, animating it out when visible and in when hidden.
        imagePreviewAdapter.setOnItemClickListener((position, layout) -> {
            if (binding.toolbarContent.getVisibility() == View.VISIBLE) {
                binding.toolbarContent.setVisibility(View.GONE);
                binding.toolbarContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.image_preview_toolbar_eject_anim));
            } else {
                binding.toolbarContent.setVisibility(View.VISIBLE);
                binding.toolbarContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.image_preview_toolbar_inject_anim));
            }
        });
        binding.viewPager.setAdapter(imagePreviewAdapter);

        // Jumps without animation; for example index 2 of 5 opens on the third image.
        binding.viewPager.setCurrentItem(mIndex, false);

        changeTitle();

        // The title is refreshed on every page change.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                changeTitle();
            }
        });

        //设置监听事件
        binding.backIcon.setOnClickListener(this);
        binding.deleteImage.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.back_icon) {

            //关闭页面
            closePage();

        } else if (id == R.id.deleteImage) {

            //移除当前的数据
            mPhotoList.remove(binding.viewPager.getCurrentItem());
            imagePreviewAdapter.notifyItemRemoved(binding.viewPager.getCurrentItem());

            changeTitle();
            // Deleting the last image closes the page, which then returns an empty list as the
            // remaining images.
            if (mPhotoList.size() == 0) {
                //关闭页面
                closePage();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // In edit mode back goes through closePage so deletions are reported to the caller.
        if (isEdit) {
            //关闭页面
            closePage();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 更改标题
     */
    private void changeTitle() {
        // Page index is zero-based, hence the +1; with 4 images on the first page this reads 1/4.
        binding.title.setText((binding.viewPager.getCurrentItem() + 1) + "/" + mPhotoList.size());
    }

    /**
     * 关闭当前的页面
     */
    private void closePage() {
        //剩余的图片地址
        if (mPhotoList.size() != mPhotoListSize) {
            // A result is set only when at least one image was removed; otherwise the caller
            // receives no data.
            mSurplusPhotoList.addAll(mPhotoList);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SURPLUS_PHOTO, (Serializable) mSurplusPhotoList);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

}
