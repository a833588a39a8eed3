/*
 * An AppCompatImageView whose whole drawing is clipped by a RoundBaseHelper. The helper reads the
 * layout attributes in the constructor and rebuilds its clip path in `onSizeChanged`. `draw` wraps
 * `super.draw` between `beforeDraw`, which saves and clips the canvas, and `afterDraw`, which
 * restores it and strokes the outline.
 */
package com.jalnolia.yxqd.view.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalnolia.yxqd.view.widget.roundview.helper.RoundBaseHelper;
import com.jalnolia.yxqd.view.widget.roundview.iface.RoundHelper;

/**
 * 头像等圆角图片, 默认裁成圆形; 属性见 attrs.xml 的 RoundView
 */
public class RoundImageView extends AppCompatImageView implements RoundHelper<RoundBaseHelper> {

    private final RoundBaseHelper mHelper = new RoundBaseHelper(this);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true makes this view a circle when the layout sets no radius attributes.
        mHelper.init(context, attrs, true);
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
