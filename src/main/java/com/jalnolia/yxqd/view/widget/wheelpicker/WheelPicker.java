/*
 * A vertical wheel picker built on one pixel offset, `mScrollOffsetY`. `onDraw` places each item
 * from that offset, dragging changes it directly, and a Scroller animates it for flings and
 * snapping through `computeScroll`. When a scroll ends, `onScrollFinished` rounds the offset to
 * the nearest item, stores that index, and calls the listener if the index changed. Items are
 * shown as `String.valueOf` of each element.
 */
package com.jalnolia.yxqd.view.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;


import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器: 画出可见的几项, 中间一项为选中项; 拖动、快速滑动或点上下的项都会滚到最近的一项停下,
 * 停下的项变化时回调 {@link OnItemSelectedListener}.
 */
public class WheelPicker extends View {

    /**
     * setData keeps the caller's list itself.
     */
    private List mData = new ArrayList();
    private OnItemSelectedListener mOnItemSelectedListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint();
    private int mItemTextColor;
    private int mSelectedItemTextColor;
    private int mVisibleItemCount;
    private int mItemSpace;
    /**
     * Text height plus mItemSpace; the unit of every scroll offset.
     */
    private int mItemHeight;

    /**
     * 滚动距离: 第 n 项居中时为 n * mItemHeight
     */
    private int mScrollOffsetY;
    /**
     * Index of the item the wheel last settled on.
     */
    private int mCurrentItemPosition;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumFlingVelocity;
    private final int mMaximumFlingVelocity;
    /**
     * mDownY is used to detect a drag beyond the touch slop; mLastY is used for per-move deltas.
     */
    private float mDownY;
    private float mLastY;
    private boolean mIsDragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mItemTextColor = 0xff999999;
        mSelectedItemTextColor = 0xff333333;
        // 可见项数取奇数, 选中项正好在中间
        mVisibleItemCount = 5;
        mItemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Rounded up so the text never exceeds its row.
        mItemHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + mItemSpace;
        mIndicatorPaint.setColor(0xffdddddd);
        // Half a dp, but never thinner than one pixel.
        mIndicatorPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density * 0.5f));

        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setClickable(true);
    }

    public void setData(List data) {
        // Null becomes an empty list.
        mData = data == null ? new ArrayList() : data;
        // Stops a running animation so computeScroll cannot overwrite the new offset.
        mScroller.forceFinished(true);
        // Keeps the previous index, clamped to the new list without a callback. For example, index
        // 7 with 5 new items becomes 4, and an empty list gives 0.
        mCurrentItemPosition = Math.max(0, Math.min(mCurrentItemPosition, mData.size() - 1));
        mScrollOffsetY = mCurrentItemPosition * mItemHeight;
        // Width depends on the item texts, so a new measure is needed.
        requestLayout();
        invalidate();
    }

    public List getData() {
        return mData;
    }

    /**
     * 当前停在中间的项的位置
     */
    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    /**
     * 直接跳到第 position 项, 不回调监听
     */
    public void setSelectedItemPosition(int position) {
        if (mData.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mScroller.forceFinished(true);
        mCurrentItemPosition = position;
        mScrollOffsetY = position * mItemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starting from the width of "0000" keeps a minimum width for short or empty lists.
        float maxTextWidth = mTextPaint.measureText("0000");
        for (Object item : mData) {
            maxTextWidth = Math.max(maxTextWidth, mTextPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(maxTextWidth) + mItemSpace * 2 + getPaddingLeft() + getPaddingRight();
        // Tall enough for mVisibleItemCount rows; resolveSize then applies the parent's limits.
        int height = mItemHeight * mVisibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;

        // 选中区域上下两条线
        canvas.drawLine(getPaddingLeft(), centerY - mItemHeight / 2f,
                getWidth() - getPaddingRight(), centerY - mItemHeight / 2f, mIndicatorPaint);
        canvas.drawLine(getPaddingLeft(), centerY + mItemHeight / 2f,
                getWidth() - getPaddingRight(), centerY + mItemHeight / 2f, mIndicatorPaint);

        if (mData.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Shifts the baseline so the text is vertically centred on the row's y.
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2f;
        // An item farther than this from the centre lies wholly outside the content area.
        float maxDistance = contentHeight / 2f + mItemHeight / 2f;
        // Draws the centre item plus one more than half the visible count on each side, so partly
        // visible rows at the edges are included. For example, offset 250 with row height 100
        // rounds to centre 3, giving rows 0 to 6 when 5 are visible.
        int center = Math.round((float) mScrollOffsetY / mItemHeight);
        int half = mVisibleItemCount / 2 + 1;
        int first = Math.max(0, center - half);
        int last = Math.min(mData.size() - 1, center + half);
        for (int i = first; i <= last; i++) {
            float distance = i * mItemHeight - mScrollOffsetY;
            if (Math.abs(distance) > maxDistance) {
                continue;
            }
            // Only the row within half a row of the centre gets the selected colour.
            boolean selected = Math.abs(distance) < mItemHeight / 2f;
            mTextPaint.setColor(selected ? mSelectedItemTextColor : mItemTextColor);
            // 离中间越远越淡
            int alpha = (int) (255 * (1f - Math.abs(distance) / maxDistance * 0.7f));
            // For example, with maxDistance 300 and distance 200, alpha is 255*(1-0.667*0.7),
            // about 136; it never drops below 60.
            mTextPaint.setAlpha(Math.max(60, Math.min(255, alpha)));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, centerY + distance + baselineOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            // When disabled or empty, the default View handling applies and no scrolling happens.
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch stops any fling where it is.
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement is ignored until the finger passes the touch slop, so a small wobble
                // still counts as a tap.
                if (!mIsDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mIsDragging = true;
                }
                if (mIsDragging) {
                    // Moving the finger down lowers the offset and brings earlier items to the
                    // centre; the offset stays within 0 to the last item.
                    mScrollOffsetY = clampOffset(mScrollOffsetY - (int) (event.getY() - mLastY));
                    invalidate();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    // Velocity is in pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumFlingVelocity) {
                        // Velocity is negated because the offset moves opposite to the finger; the
                        // bounds keep the fling inside the list.
                        mScroller.fling(0, mScrollOffsetY, 0, -velocity, 0, 0, 0, getMaxOffset());
                        // 惯性滑动的终点对齐到某一项
                        mScroller.setFinalY(clampOffset(snap(mScroller.getFinalY())));
                        invalidate();
                    } else {
                        // A slow release snaps to the nearest row.
                        scrollToPosition(Math.round((float) mScrollOffsetY / mItemHeight));
                    }
                } else {
                    // 点击: 滚到点中的那一项
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Converts the tap's distance from the centre into rows. For example, offset
                    // 300, centre y 250 and tap y 360 with 100-pixel rows gives round(4.1) = 4,
                    // the row just below the centre.
                    scrollToPosition(Math.round((mScrollOffsetY + event.getY() - centerY) / mItemHeight));
                    performClick();
                }
                // The tracker is released at the end of each gesture and obtained again on the
                // next event.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToPosition(Math.round((float) mScrollOffsetY / mItemHeight));
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame takes the animated offset; once the Scroller reports finished, the final
            // offset is settled and reported.
            mScrollOffsetY = clampOffset(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                onScrollFinished();
            }
            // Keeps redrawing each frame until computeScrollOffset returns false.
            postInvalidateOnAnimation();
        }
    }

    private void scrollToPosition(int position) {
        position = Math.max(0, Math.min(position, mData.size() - 1));
        int target = position * mItemHeight;
        // Already aligned, so the wheel settles at once without an animation; the listener still
        // fires if the index changed.
        if (target == mScrollOffsetY) {
            onScrollFinished();
            invalidate();
            return;
        }
        // A fixed 250 ms animation, whatever the distance.
        mScroller.startScroll(0, mScrollOffsetY, 0, target - mScrollOffsetY, 250);
        invalidate();
    }

    private void onScrollFinished() {
        if (mData.isEmpty()) {
            return;
        }
        // Rounds and clamps, then writes the aligned offset so rows sit exactly on the centre.
        int position = Math.max(0, Math.min(Math.round((float) mScrollOffsetY / mItemHeight), mData.size() - 1));
        mScrollOffsetY = position * mItemHeight;
        // The listener fires only on a change; setSelectedItemPosition updates the index itself,
        // so it never triggers a callback.
        if (position != mCurrentItemPosition) {
            mCurrentItemPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
            }
        }
    }

    private int snap(int offset) {
        // Math.round rounds halves up, so offset 250 with 100-pixel rows snaps to 300.
        return Math.round((float) offset / mItemHeight) * mItemHeight;
    }

    private int getMaxOffset() {
        // Zero for an empty or single-item list, so clampOffset then pins the offset to 0.
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(offset, getMaxOffset()));
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
