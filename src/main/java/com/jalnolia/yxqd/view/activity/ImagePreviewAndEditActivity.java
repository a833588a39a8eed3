/*
 * Shows a swipeable preview of a list of images, given as integer ids or string paths, and in edit
 * mode lets the user delete the image on screen and hand the rest back. Callers build the launch
 * extras with setBundle. onCreate calls initView, which reads those extras through getIntentData,
 * inflates one zoomable page per entry loaded with Glide, and gives that page list to a pager
 * adapter. A delete removes the same index from the photo list and the page list, and changeTitle
 * then refreshes the counter.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.ActivityController;
import com.jalnolia.yxqd.utils.StatusBarUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImagePreviewAndEditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Type codes that decide whether the list travels as an integer or a string array list extra;
     * with any other value no list is stored or read.
     */
    public static final int PHOTO_TYPE_INTEGER = 1;
    public static final int PHOTO_TYPE_STRING = 2;
    /**
     * Extra keys shared by setBundle, getIntentData and the result that closePage builds, where
     * EXTRA_SURPLUS_PHOTO carries the remaining entries.
     */
    public static final String EXTRA_PHOTO_INDEX = "extra_photo_index";
    public static final String EXTRA_PHOTO_PATH_TYPE = "extra_photo_path_type";
    public static final String EXTRA_PHOTO_LIST = "extra_photo_list";
    public static final String EXTRA_EDIT = "extra_edit";
    public static final String EXTRA_SURPLUS_PHOTO = "extra_surplus_photo_index";

    /**
     * Static; setBundle sets it and getIntentData sets it again from the intent, so closePage
     * picks the extra type of the page it closes.
     */
    private static int mPhotoPathType;

    /**
     * Looked up in initView; mToolbarContent is the bar that taps on an image show and hide.
     */
    ViewPager mImageViewPager;
    TextView mTitleText;
    View mToolbarContent;

    ImageView deleteImage;

    /**
     * Pages in the same order as mPhotoList. A delete cuts both lists at the same index so page i
     * keeps showing photo i, and the adapter reads this list directly.
     */
    private final List<View> mViewsList = new ArrayList<>();
    private boolean scrolling;
    /**
     * Raw list whose elements are Integer or String, according to mPhotoPathType; deletions shrink
     * it in place.
     */
    private ArrayList mPhotoList;
    private ImagePreviewAdapter mImagePreviewAdapter;
    private int mIndex;
    /**
     * Entry count at launch; closePage compares the current size against it to tell whether
     * anything was deleted.
     */
    private int mPhotoListSize;

    /**
     * Filled only in closePage, just before it is put into the result intent.
     */
    private final ArrayList mSurplusPhotoList = new ArrayList();
    /**
     * Overwritten by getIntentData, where a missing extra also reads as true.
     */
    private boolean isEdit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_image_preview_edit);
        StatusBarUtils.setStatusBarDarkIcon(this,false);
        ActivityController.add(this);
        initView();
    }

    protected void initView() {
        deleteImage = findViewById(R.id.delete_image);
        mToolbarContent = findViewById(R.id.toolbar_content);
        mTitleText = findViewById(R.id.title_text);
        mImageViewPager = findViewById(R.id.image_view_pager);
        findViewById(R.id.back_icon).setOnClickListener(this);
        findViewById(R.id.delete_image).setOnClickListener(this);

        // Must run before the page loop, because it sets mPhotoList, mIndex and isEdit, which the
        // code below reads.
        getIntentData();

        if (mPhotoList != null) {
            for (int i = 0; i < mPhotoList.size(); i++) {
                // 将图片添加到viewpager中
                View imagePreviewItem = LayoutInflater.from(this).inflate(R.layout.item_image_preview, mImageViewPager, false);
                PhotoView photoView = imagePreviewItem.findViewById(R.id.item_image);
                // The raw list yields an Object, so Glide chooses how to load it from its runtime
                // type, an Integer id or a String path.
                Glide.with(this).load(mPhotoList.get(i)).into(photoView);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap on an image flips the toolbar, hiding it with the eject
                        // animation or showing it with the inject one.
                        if (mToolbarContent.getVisibility() == View.VISIBLE) {
                            mToolbarContent.setVisibility(View.GONE);
                            mToolbarContent.setAnimation(AnimationUtils.loadAnimation(ImagePreviewAndEditActivity.this, R.anim.image_preview_toolbar_eject_anim));
                        } else {
                            mToolbarContent.setVisibility(View.VISIBLE);
                            mToolbarContent.setAnimation(AnimationUtils.loadAnimation(ImagePreviewAndEditActivity.this, R.anim.image_preview_toolbar_inject_anim));
                        }
                    }
                });
                mViewsList.add(imagePreviewItem);
            }
        }

        // The adapter holds mViewsList itself, so removals made in onClick reach it once
        // notifyDataSetChanged is called.
        mImagePreviewAdapter = new ImagePreviewAdapter(mViewsList);
        // viewpager设置adapter
        mImageViewPager.setAdapter(mImagePreviewAdapter);
        // viewpager 设置指定的页面
        mImageViewPager.setCurrentItem(mIndex);
        // viewpager 添加滑动监听
        mImageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Keeps the counter in step with swipes.
                changeTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than idle counts as scrolling.
                scrolling = state != ViewPager.SCROLL_STATE_IDLE;
            }
        });

        // The delete button is shown only in edit mode, so entries can be removed only there.
        if (isEdit) {
            deleteImage.setVisibility(View.VISIBLE);
        } else {
            deleteImage.setVisibility(View.GONE);
        }

        // Sets the first counter: with mIndex 2 and five photos the title reads 3/5.
        changeTitle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                closePage();
                break;
            case R.id.delete_image:
                // The current position is read before notifyDataSetChanged, so both removals hit
                // the same index; with [a, b, c] on page 1, b and its page are removed and the
                // list becomes [a, c].
                mPhotoList.remove(mImageViewPager.getCurrentItem());
                mViewsList.remove(mImageViewPager.getCurrentItem());
                mImagePreviewAdapter.notifyDataSetChanged();
                changeTitle();
                // Deleting the last image closes the page; the empty list differs from the
                // starting size, so an empty list is returned.
                if (mPhotoList.size() == 0) {
                    closePage();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back goes through closePage so deletions reach the caller; in view-only
        // mode it finishes with no result.
        if (isEdit) {
            closePage();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        // A result is set only when the count changed: starting with 4 and deleting 1 leaves 3, so
        // those 3 entries are returned. With no deletion the activity just finishes.
        if (mPhotoList.size() != mPhotoListSize) {
            mSurplusPhotoList.addAll(mPhotoList);
            Intent intent = new Intent();

            // Uses the putter that matches the element type, and also echoes the type so the
            // receiver knows which getter to call.
            if (mPhotoPathType == PHOTO_TYPE_INTEGER) {
                intent.putIntegerArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            } else if (mPhotoPathType == PHOTO_TYPE_STRING) {
                intent.putStringArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            }
            intent.putExtra(EXTRA_PHOTO_PATH_TYPE, mPhotoPathType);
            setResult(ImagePreviewAndEditActivity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * The counter is the 1-based pager position over the current list size, for example 1/3 on the
     * first of three images.
     */
    private void changeTitle() {
        // title改变
        mTitleText.setText(mImageViewPager.getCurrentItem() + 1 + "/" + mPhotoList.size());
    }

    /**
     * 图片预览页面传值
     *
     * @param photoType   接收的图片类型 id或path
     * @param dataList    需要传递的图片数组
     * @param index       查看的图片下标
     * */
    public static Bundle setBundle(int photoType, ArrayList dataList, int index) {
        // Opens the preview in view-only mode.
        return setBundle(photoType, dataList, index, false);
    }

    /**
     * The list is stored only for the two known type codes; any other code leaves EXTRA_PHOTO_LIST
     * out of the bundle.
     */
    public static Bundle setBundle(int photoType, ArrayList dataList, int index, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PHOTO_PATH_TYPE, photoType);
        mPhotoPathType = photoType;
        if (photoType == PHOTO_TYPE_INTEGER) {
            bundle.putIntegerArrayList(EXTRA_PHOTO_LIST, dataList);
        } else if (photoType == PHOTO_TYPE_STRING) {
            bundle.putStringArrayList(EXTRA_PHOTO_LIST, dataList);
        }
        bundle.putInt(EXTRA_PHOTO_INDEX, index);
        bundle.putBoolean(EXTRA_EDIT, isEdit);
        return bundle;
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // A missing type reads as 0, which matches neither code, so no list is read.
        int photoType = extras.getInt(EXTRA_PHOTO_PATH_TYPE, 0);
        mPhotoPathType = photoType;
        if (photoType == PHOTO_TYPE_INTEGER) {
            mPhotoList = extras.getIntegerArrayList(EXTRA_PHOTO_LIST);
        } else if (photoType == PHOTO_TYPE_STRING) {
            mPhotoList = extras.getStringArrayList(EXTRA_PHOTO_LIST);
        }

        // The type must be one of the two codes and the list must be present; otherwise
        // requireNonNull throws NullPointerException here.
        mPhotoListSize = Objects.requireNonNull(mPhotoList).size();
        mIndex = extras.getInt(EXTRA_PHOTO_INDEX, 0);
        isEdit = extras.getBoolean(EXTRA_EDIT, true);
    }

    /**
     * 预览页的ViewPager适配器，页面即传入的View列表
     */
    private static class ImagePreviewAdapter extends PagerAdapter {
        /**
         * Same list object as the activity's mViewsList, so removals there change the page count.
         */
        private final List<View> mViews;

        ImagePreviewAdapter(List<View> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own view, so identity is the test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses the view inflated in initView instead of creating one.
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view from the pager; it stays in mViews and can be added again if
            // the page returns.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 删除页面后重新定位，已删除的页面不再显示
            int index = mViews.indexOf(object);
            // After deleting index 1 of [a, b, c], page c reports 1 and the removed page b reports
            // POSITION_NONE, so the pager drops it.
            return index < 0 ? POSITION_NONE : index;
        }
    }
}
