/*
 * Computes RecyclerView item offsets so a grid gets `mSpacing` between columns and rows, or around
 * the outside too when `mIncludeEdge` is set. The column is taken as the adapter position modulo
 * the span count read from the layout manager, which matches the layout when each item fills one
 * span. Each column gets the same total left plus right inset, so the space left for content is
 * equal in every column.
 */
package com.jalnolia.yxqd.view.widget.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间距: 列与列、行与行之间留 spacing; includeEdge 为 true 时四周也留.
 * 每列分到的宽度相同, 所以各列一样宽.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Spacing in pixels, written straight into the offset rect.
     */
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        if (mIncludeEdge) {
            // Each column's insets add up to spacing*(span+1)/span, and each pair of neighbours
            // shares exactly `mSpacing`. With spacing 30 and 3 spans: column 0 gets left 30, right
            // 10; column 1 gets 20 and 20; column 2 gets 10 and 30.
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            // Only the first row gets top spacing; every row gets bottom spacing, so rows are
            // `mSpacing` apart.
            if (position < spanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // The outer edges get nothing and each column's insets add up to
            // spacing*(span-1)/span. With spacing 30 and 3 spans: column 0 gets 0 and 20, column 1
            // gets 10 and 10, column 2 gets 20 and 0.
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            // Top spacing on every row but the first gives gaps between rows only.
            if (position >= spanCount) {
                outRect.top = mSpacing;
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other or missing layout manager counts as one column, so every item is column 0.
        return 1;
    }
}
