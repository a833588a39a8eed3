/*
 * Lays out its children in a square as wide as the parent allows. onMeasure first records default
 * sizes, then measures again with the measured width as an exact spec for both axes, so the height
 * always follows the width.
 */
package com.jalnolia.yxqd.view.widget.squareview;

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
        // The width spec is passed as the height spec too, which forces height to equal width. For
        // example, a width of 300px gives 300x300 whatever heightMeasureSpec asked for.
        super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec);
    }
}
