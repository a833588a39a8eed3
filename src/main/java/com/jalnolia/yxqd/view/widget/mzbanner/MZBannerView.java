/*
 * A banner built from a CustomViewPager plus a row of dot indicators. `setPages` copies the data
 * and installs an MZPagerAdapter that maps pager positions onto data indexes by modulo. Autoplay
 * is `mLoopRunnable` on a main-thread Handler, which advances one page and reposts itself.
 * `start`, `pause`, touch events and window attach/detach post or remove it, while `mIsPlaying`
 * records whether it should be running. A page-change listener keeps `mCurrentItem` and the
 * highlighted dot in step with every page change.
 */
package com.jalnolia.yxqd.view.widget.mzbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.databinding.MzBannerEffectLayoutBinding;
import com.jalnolia.yxqd.databinding.MzBannerNormalLayoutBinding;
import com.jalnolia.yxqd.view.widget.mzbanner.holder.MZHolderCreator;
import com.jalnolia.yxqd.view.widget.mzbanner.holder.MZViewHolder;
import com.jalnolia.yxqd.view.widget.mzbanner.transformer.ScaleYTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: setPages 传数据和页面创建器, start 开始自动轮播, pause 暂停.
 * open_mz_mode (默认 true) 时左右露出相邻页并缩放, 否则一页占满.
 * 多于一页时可无限循环; 手指按下时暂停, 抬起后继续.
 */
public class MZBannerView<T> extends RelativeLayout {

    /**
     * 自动翻页间隔, 毫秒
     */
    private static final int DELAYED_TIME = 3000;
    /**
     * Page animation length in milliseconds, applied through CustomViewPager.setScrollDuration for
     * both layouts.
     */
    private static final int SCROLL_DURATION = 800;
    /**
     * 循环时页数放大的倍数, 从中间开始翻
     */
    private static final int LOOP_MULTIPLE = 500;

    private CustomViewPager mViewPager;
    private LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    /**
     * The banner's own copy of the pages, so later changes to the caller's list do not alter the
     * adapter count.
     */
    private final List<T> mData = new ArrayList<>();
    private MZPagerAdapter mAdapter;
    private BannerPageClickListener mBannerPageClickListener;

    private boolean mIsOpenMZEffect = true;
    private boolean mIsCanLoop = true;
    private boolean mIsAutoPlay = true;
    /**
     * Whether autoplay was started and not paused; used to resume after a touch or a reattach.
     */
    private boolean mIsPlaying;
    /**
     * A pager position, not a data index; the data index is this value modulo the page count.
     */
    private int mCurrentItem;

    /**
     * Bound to the main looper, so the loop runnable always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here without reposting ends the loop until start() is called again.
            if (!mIsAutoPlay || mAdapter == null || mAdapter.getCount() <= 1) {
                return;
            }
            mCurrentItem = mViewPager.getCurrentItem() + 1;
            // At the last pager position the pager jumps without animation. When looping it jumps
            // to the start position: with 3 pages the count is 1500, so it jumps back to 750,
            // which shows page 0 again.
            if (mCurrentItem >= mAdapter.getCount()) {
                // 不循环时回到第一页
                mCurrentItem = mIsCanLoop ? mAdapter.getStartPosition() : 0;
                mViewPager.setCurrentItem(mCurrentItem, false);
            } else {
                mViewPager.setCurrentItem(mCurrentItem);
            }
            // Reposts with a fixed delay, so pages change every DELAYED_TIME whatever the
            // animation length.
            mHandler.postDelayed(this, DELAYED_TIME);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indicator alignment: 0 is left, 2 is right, anything else (default 1) is centred.
        int indicatorAlign = 1;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MZBannerView);
            // Read before initView because it decides which layout is inflated.
            mIsOpenMZEffect = typedArray.getBoolean(R.styleable.MZBannerView_open_mz_mode, true);
            mIsCanLoop = typedArray.getBoolean(R.styleable.MZBannerView_canLoop, true);
            indicatorAlign = typedArray.getInt(R.styleable.MZBannerView_indicatorAlign, indicatorAlign);
            typedArray.recycle();
        }
        initView(context, indicatorAlign);
    }

    private void initView(Context context, int indicatorAlign) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (mIsOpenMZEffect) {
            MzBannerEffectLayoutBinding binding = MzBannerEffectLayoutBinding.inflate(inflater, this, true);
            mViewPager = binding.mzbannerVp;
            mIndicatorContainer = binding.bannerIndicatorContainer;
            // 相邻页画在 ViewPager 外面
            setClipChildren(false);
            // An 8dp gap between neighbouring pages.
            mViewPager.setPageMargin((int) (8 * getResources().getDisplayMetrics().density));
            // Keeps three pages on each side created, so the neighbours shown outside the pager
            // are already built.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setPageTransformer(false, new ScaleYTransformer());
        } else {
            MzBannerNormalLayoutBinding binding = MzBannerNormalLayoutBinding.inflate(inflater, this, true);
            mViewPager = binding.mzbannerVp;
            mIndicatorContainer = binding.bannerIndicatorContainer;
        }
        mViewPager.setScrollDuration(SCROLL_DURATION);
        if (indicatorAlign == 0) {
            mIndicatorContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (indicatorAlign == 2) {
            mIndicatorContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            mIndicatorContainer.setGravity(Gravity.CENTER);
        }
        // Fires for both swipes and programmatic page changes, so mCurrentItem always reflects the
        // page shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
                updateIndicator();
            }
        });
    }

    /**
     * 设置数据和页面; 会先停掉正在进行的轮播, 需要时再调 start()
     */
    public void setPages(List<T> data, MZHolderCreator creator) {
        // Null arguments are ignored and the current pages stay.
        if (data == null || creator == null) {
            return;
        }
        pause();
        mData.clear();
        mData.addAll(data);
        mAdapter = new MZPagerAdapter(creator);
        mViewPager.setAdapter(mAdapter);
        // Moves to the start position without animation, so a looping banner opens on page 0 with
        // room to swipe both ways.
        mCurrentItem = mAdapter.getStartPosition();
        mViewPager.setCurrentItem(mCurrentItem, false);
        // Built after mCurrentItem is set, so the right dot is highlighted from the start.
        initIndicator();
    }

    /**
     * 开始自动轮播 (需要 setAutoPlay(true) 且多于一页)
     */
    public void start() {
        // Before setPages mAdapter is null, so start() has no effect until data is set.
        if (mAdapter == null || !mIsAutoPlay || mData.size() <= 1) {
            return;
        }
        // Clears any pending post first, so calling start() twice does not run two loops.
        pause();
        mIsPlaying = true;
        mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
    }

    public void pause() {
        mIsPlaying = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    public void setAutoPlay(boolean autoPlay) {
        mIsAutoPlay = autoPlay;
        if (!autoPlay) {
            pause();
        }
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only an active, multi-page autoplay reacts to touches; all events still reach the
        // children below.
        if (mIsAutoPlay && mData.size() > 1) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // 按住时不自动翻页
                    mHandler.removeCallbacks(mLoopRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the full delay restarts, but only when start() was called and
                    // pause() was not.
                    if (mIsPlaying) {
                        mHandler.removeCallbacks(mLoopRunnable);
                        mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop after reattaching when it was playing before detaching; the runnable
        // itself was removed on detach.
        if (mIsPlaying) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开窗口时停止发消息, 回来后按原状态继续
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private void initIndicator() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        // No dots are shown for zero or one page.
        if (mData.size() <= 1) {
            return;
        }
        // Each dot is 6dp square with half its size as margin on each side, so dots sit 6dp apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.size(); i++) {
            ImageView indicator = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            mIndicatorContainer.addView(indicator, params);
            mIndicators.add(indicator);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mData.isEmpty()) {
            return;
        }
        // 当前显示的是第几条数据
        int current = mCurrentItem % mData.size();
        for (int i = 0; i < mIndicators.size(); i++) {
            // Every dot gets a fresh oval: opaque white for the current page, semi-transparent
            // white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? 0xffffffff : 0x80ffffff);
            mIndicators.get(i).setImageDrawable(dot);
        }
    }

    public interface BannerPageClickListener {
        /**
         * The position is the data index, not the pager position.
         */
        void onPageClick(View view, int position);
    }

    private class MZPagerAdapter extends PagerAdapter {
        private final MZHolderCreator mCreator;

        MZPagerAdapter(MZHolderCreator creator) {
            mCreator = creator;
        }

        /**
         * Evaluated on every call, so it follows the current data size and mIsCanLoop.
         */
        boolean isLoop() {
            return mIsCanLoop && mData.size() > 1;
        }

        /**
         * 循环时从中间开始, 且正好对应第一条数据
         */
        int getStartPosition() {
            if (!isLoop()) {
                return 0;
            }
            // Rounds the middle down to a multiple of the page count, so the start shows page 0.
            // With 3 pages: the count is 1500, half is 750, and 750 % 3 is 0, so the start is 750.
            int half = getCount() / 2;
            return half - half % mData.size();
        }

        @Override
        public int getCount() {
            // Looping multiplies the count by LOOP_MULTIPLE, for example 4 pages give 2000
            // positions; without looping the count equals the data size.
            return isLoop() ? mData.size() * LOOP_MULTIPLE : mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object returned by instantiateItem is the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Safe from division by zero because getCount is 0 for empty data, so no page is
            // requested.
            final int realPosition = position % mData.size();
            // 每页新建一个 holder, 建完立刻绑定
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mData.get(realPosition));
            // The listener field is read at click time, so a listener set after the pages were
            // created still receives clicks.
            view.setOnClickListener(v -> {
                if (mBannerPageClickListener != null) {
                    mBannerPageClickListener.onPageClick(v, realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
