/*
 * A RelativeLayout whose drawing, including its children, is clipped by a RoundBaseHelper. The
 * helper reads the layout attributes in the constructor and rebuilds its clip path in
 * `onSizeChanged`. `draw` wraps `super.draw` between `beforeDraw`, which clips the canvas, and
 * `afterDraw`, which restores it and strokes the outline.
 */
package com.jalnolia.yxqd.view.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.jalnolia.yxqd.view.widget.roundview.helper.RoundBaseHelper;
import com.jalnolia.yxqd.view.widget.roundview.iface.RoundHelper;

/**
 * 圆角 RelativeLayout, 属性见 attrs.xml 的 RoundView
 */
public class RoundRelativeLayout extends RelativeLayout implements RoundHelper<RoundBaseHelper> {

    private final RoundBaseHelper mHelper = new RoundBaseHelper(this);

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing false gives rounded corners rather than a circle when the layout sets no radius
        // attributes.
        mHelper.init(context, attrs, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHelper.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save count from beforeDraw lets afterDraw restore the canvas exactly.
        int saveCount = mHelper.beforeDraw(canvas);
        super.draw(canvas);
        mHelper.afterDraw(canvas, saveCount);
    }

    @Override
    public RoundBaseHelper getHelper() {
        return mHelper;
    }
}
