/*
 * Lays out its children in a square as wide as the parent allows. onMeasure first records default
 * sizes, then measures again with the measured width as an exact spec for both axes, so the height
 * always follows the width.
 */
package com.jalnolia.yxqd.view.widget.squareview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度
        int width = getDefaultSize(0,widthMeasureSpec);
        // 高度
        int height =getDefaultSize(0,heightMeasureSpec);
        // getDefaultSize with a minimum of 0 takes the spec size under AT_MOST or EXACTLY, and 0
        // under UNSPECIFIED. An unconstrained width therefore gives a 0x0 square.
        setMeasuredDimension(width,height);

        int measuredWidth = getMeasuredWidth();
        int childWidthSize = measuredWidth;
        //重新计算 宽的测量规则
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,MeasureSpec.EXACTLY);
        // The width spec is reused as the height spec, so the height equals the width. For
        // example, a width of 240px gives 240x240.
        super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec);
    }
}
