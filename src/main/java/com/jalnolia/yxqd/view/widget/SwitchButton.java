/*
 * Self-drawn toggle. onMeasure asks for 46x26dp plus padding, and onDraw fills a pill-shaped track
 * in the checked or unchecked color with a white thumb at the right or left end. A click flips the
 * state through setChecked, which redraws only when the value actually changes. Whether the view
 * takes clicks is read once from the android:clickable attribute in the constructor.
 */
package com.jalnolia.yxqd.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalnolia.yxqd.R;

/**
 * 开关按钮: 圆角轨道 + 圆形滑块, 点击切换.
 * 布局里写 android:clickable="false" 时只显示状态, 由外层处理点击.
 */
public class SwitchButton extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private boolean mChecked;
    private int mCheckedColor;
    private int mUncheckedColor;
    private final int mThumbColor = 0xffffffff;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCheckedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mUncheckedColor = ContextCompat.getColor(context, R.color.color_dddddd);
        // 默认可点击, 布局可关掉
        setClickable(attrs == null || attrs.getAttributeBooleanValue(ANDROID_NS, "clickable", true));
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so any OnClickListener already sees the new
        // isChecked() value.
        setChecked(!mChecked);
        return super.performClick();
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // A call with the same value returns early and skips invalidate.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps this desired size under UNSPECIFIED, caps it under AT_MOST, and uses
        // the spec size under EXACTLY. At density 2, for example, it asks for 92x52px plus
        // padding.
        int width = resolveSize((int) (46 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (26 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Drawing is skipped when padding leaves no room, which would otherwise give a zero or
        // negative radius.
        if (right <= left || height <= 0) {
            return;
        }
        // 轨道
        float radius = height / 2f;
        mTrackRect.set(left, top, right, bottom);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mChecked ? mCheckedColor : mUncheckedColor);
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);
        // 滑块: 开在右, 关在左
        float inset = Math.max(2f, height * 0.08f);
        float thumbRadius = radius - inset;
        // Placing the center one radius in from the edge keeps the thumb concentric with the
        // rounded end of the track.
        float cx = mChecked ? right - radius : left + radius;
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }
}
