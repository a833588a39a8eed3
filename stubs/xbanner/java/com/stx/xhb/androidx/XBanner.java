// A small replacement for XBanner written for this app (the real library is not served):
// only the members the app calls, a paging image banner on an androidx ViewPager.
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/** Image banner: one ImageView page per model, dots below, pages turn by themselves. */
public class XBanner extends RelativeLayout {
    private static final int AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    private final List<Object> mModels = new ArrayList<>();
    private final List<ImageView> mPages = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // From the last page this stub jumps back to page 0 without a scroll animation,
                // because next < count is then false, while the library keeps scrolling forward
                // through a looping page count.
                mViewPager.setCurrentItem(next % count, next < count);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mPointLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchPoint(position);
            }
        });
    }

    /** Sets the models shown, one page each. */
    public void setBannerData(List<?> models) {
        stopAutoPlay();
        mModels.clear();
        mPages.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, mModels.get(position), v, position);
                }
            });
            mPages.add(page);
        }
        bindPages();
        mViewPager.setAdapter(new BannerPageAdapter());
        initPoints();
        startAutoPlay();
    }

    /** The adapter loads each model into its page's ImageView. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        bindPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setPageTransformer(Transformer transformer) {
        if (transformer == Transformer.Default) {
            mViewPager.setPageTransformer(false, null);
        }
    }

    private void bindPages() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mPages.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mPages.get(i), i);
        }
    }

    private void initPoints() {
        mPointLayout.removeAllViews();
        if (mPages.size() <= 1) {
            return;
        }
        for (int i = 0; i < mPages.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mPointLayout.addView(point, lp);
        }
        switchPoint(mViewPager.getCurrentItem());
    }

    private void switchPoint(int position) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mPages.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停轮播,抬起后继续
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = mPages.get(position);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Loads a model into its page. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** A click on a page. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
