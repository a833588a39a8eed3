/*
 * A LinearLayout that makes itself a square as wide as its parent allows. It first takes the size
 * offered by the parent specs. It then re-measures with an exact spec of that width for both width
 * and height.
 */
package com.jalnolia.yxqd.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        //父容器的宽度和高度
        setMeasuredDimension(width, height);
        //获取到当前实际的宽度
        int childWidth = getMeasuredWidth();
        int childHeight = getMeasuredHeight();
        //让自己生成新的MeasureSpec
        //宽度设置为childWidth
        //高度同样为childWidth，使其成为正方形
        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        // Example: a parent offering a width of 300 and a height of 500 results in a 300 by 300
        // layout, and the children are measured to fit that.
        super.onMeasure(childWidthSpec, childWidthSpec);
    }
}
