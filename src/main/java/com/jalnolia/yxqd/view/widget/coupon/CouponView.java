/*
 * Draws its notches in dispatchDraw after the children, so they sit on top of child content. The
 * hole radius and gap are fixed at 2dp and 4dp, converted by the screen density.
 */
package com.jalnolia.yxqd.view.widget.coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;


/**
 * 优惠券的色条/票根: 右边沿画一列半圆缺口, 像票券撕开的齿孔; 缺口颜色取券面底色 (默认白色).
 */
public class CouponView extends LinearLayout {

    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mHoleRadius;
    private float mHoleGap;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHoleRadius = 2 * density;
        mHoleGap = 4 * density;
        mHolePaint.setStyle(Paint.Style.FILL);
        mHolePaint.setColor(0xffffffff);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHoleRadius <= 0) {
            return;
        }
        float step = mHoleRadius * 2 + mHoleGap;
        // Fits as many holes as the height allows, with one gap between each pair. For example,
        // density 2 gives a 12px step, and a 100px view fits (100-8)/12 = 7 holes.
        int count = (int) ((getHeight() - mHoleGap) / step);
        if (count <= 0) {
            return;
        }
        // 缺口整体上下居中
        float start = (getHeight() - (count * step - mHoleGap)) / 2f + mHoleRadius;
        for (int i = 0; i < count; i++) {
            float cy = start + i * step;
            // Circles are centered on x = getWidth(), so only their left half falls inside the
            // view and shows as a notch.
            canvas.drawCircle(getWidth(), cy, mHoleRadius, mHolePaint);
        }
    }
}
