/*
 * Reserves a horizontal band of `mThickness` pixels under each item of a vertical list and,
 * optionally, above the first item and below the last. `onDraw` fills those same bands with the
 * paint colour. Both methods apply the same position tests, so the drawn rectangles fit the
 * reserved gaps. A `Builder` collects colour, thickness and the two edge flags before `create()`
 * builds the immutable decoration.
 */
package com.jalnolia.yxqd.view.widget.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的分隔线: 每项下方留 thickness 的间隔并填充颜色;
 * 第一项上方、最后一项下方是否也留, 由 firstLineVisible / lastLineVisible 决定.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fill paint for the bands; its colour comes from the builder and is also checked in onDraw to
     * skip drawing.
     */
    private final Paint mPaint = new Paint();
    private final int mThickness;
    private final boolean mFirstLineVisible;
    private final boolean mLastLineVisible;

    private SpacesItemDecoration(Builder builder) {
        mPaint.setColor(builder.color);
        mPaint.setStyle(Paint.Style.FILL);
        mThickness = builder.thickness;
        mFirstLineVisible = builder.firstLineVisible;
        mLastLineVisible = builder.lastLineVisible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Uses the total item count from the state, not the attached children, so "last" means the
        // adapter's last item. For example, with 3 items and neither flag set, positions 0 and 1
        // get a bottom gap and position 2 gets none.
        int count = state.getItemCount();
        int top = position == 0 && mFirstLineVisible ? mThickness : 0;
        int bottom = position < count - 1 || mLastLineVisible ? mThickness : 0;
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only drawing is skipped here; getItemOffsets still reserves the gaps, so a transparent
        // colour leaves empty space of the given thickness.
        if (mThickness <= 0 || mPaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        // Bands span the width inside the list's horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins and translationY are included so the band stays against the item's visible
            // edge while it is animated or offset.
            int childTop = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
            int childBottom = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // This must match the top test in getItemOffsets, so the band fills exactly the space
            // reserved above the first item.
            if (position == 0 && mFirstLineVisible) {
                c.drawRect(left, childTop - mThickness, right, childTop, mPaint);
            }
            // This matches the bottom test in getItemOffsets, so the band fills the reserved gap
            // below the item.
            if (position < count - 1 || mLastLineVisible) {
                c.drawRect(left, childBottom, right, childBottom + mThickness, mPaint);
            }
        }
    }

    /**
     * The defaults are a transparent colour, a thickness of 1 pixel, and no line above the first
     * item or below the last.
     */
    public static class Builder {
        private int color = Color.TRANSPARENT;
        private int thickness;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        public Builder(Context context) {
            // 厚度默认 1px
            thickness = 1;
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /**
         * 间隔, 像素
         */
        public Builder thickness(int thickness) {
            // A value of 0 removes both the gaps and the drawing.
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        /**
         * Copies the current values into a new decoration, so later builder calls do not change
         * decorations already created.
         */
        public SpacesItemDecoration create() {
            return new SpacesItemDecoration(this);
        }
    }
}
