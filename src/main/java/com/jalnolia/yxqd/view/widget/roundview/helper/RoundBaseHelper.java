/*
 * Holds the corner radii, circle flag and stroke for one view, and builds the clip path from them.
 * `init` reads the RoundView attributes and ends in `setRadius`, which rebuilds the path for the
 * view's current size. The owning view must call `onSizeChanged` when its size changes and wrap
 * its drawing in `beforeDraw`/`afterDraw`.
 */
package com.jalnolia.yxqd.view.widget.roundview.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalnolia.yxqd.R;

/**
 * 圆角控件共用的逻辑: 读属性、按尺寸生成圆角路径、绘制前裁剪、绘制后描边.
 * 四个角可分别设置; round_asCircle 为 true 时裁成圆形.
 * 布局里没写圆角属性时, 默认圆角 8dp, 或 (defaultCircle 为 true 时) 圆形.
 */
public class RoundBaseHelper {

    /**
     * Converted to pixels with the screen density in init.
     */
    private static final int DEFAULT_RADIUS_DP = 8;

    private final View mView;
    /**
     * 左上、右上、右下、左下, 每个角 x/y 两个值
     */
    private final float[] mRadii = new float[8];
    /**
     * When true the path is a circle, whatever the radii hold.
     */
    private boolean mAsCircle;
    /**
     * Zero, the default, means no outline is drawn.
     */
    private float mStrokeWidth;
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundBaseHelper(View view) {
        mView = view;
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    public void init(Context context, AttributeSet attrs, boolean defaultCircle) {
        // 自己画裁剪, ViewGroup 也要走 draw()
        mView.setWillNotDraw(false);
        float defaultRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        // Without attributes the stroke width stays 0, so no outline is drawn.
        if (attrs == null) {
            mAsCircle = defaultCircle;
            setRadius(defaultRadius);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        // Any single radius attribute turns off both defaults. For example, with only
        // topLeftRadius set to 12dp, the other corners become 0 and the view is not a circle.
        boolean hasRadius = typedArray.hasValue(R.styleable.RoundView_round_radius)
                || typedArray.hasValue(R.styleable.RoundView_round_topLeftRadius)
                || typedArray.hasValue(R.styleable.RoundView_round_topRightRadius)
                || typedArray.hasValue(R.styleable.RoundView_round_bottomRightRadius)
                || typedArray.hasValue(R.styleable.RoundView_round_bottomLeftRadius);
        // This value becomes the fallback for each corner that is not set on its own.
        float radius = typedArray.getDimension(R.styleable.RoundView_round_radius, hasRadius ? 0 : defaultRadius);
        float topLeft = typedArray.getDimension(R.styleable.RoundView_round_topLeftRadius, radius);
        float topRight = typedArray.getDimension(R.styleable.RoundView_round_topRightRadius, radius);
        float bottomRight = typedArray.getDimension(R.styleable.RoundView_round_bottomRightRadius, radius);
        float bottomLeft = typedArray.getDimension(R.styleable.RoundView_round_bottomLeftRadius, radius);
        mAsCircle = typedArray.getBoolean(R.styleable.RoundView_round_asCircle, defaultCircle && !hasRadius);
        mStrokeWidth = typedArray.getDimension(R.styleable.RoundView_round_strokeWidth, 0);
        // The outline defaults to opaque white.
        mStrokePaint.setColor(typedArray.getColor(R.styleable.RoundView_round_strokeColor, 0xffffffff));
        typedArray.recycle();
        setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mRadii[0] = mRadii[1] = topLeft;
        mRadii[2] = mRadii[3] = topRight;
        mRadii[4] = mRadii[5] = bottomRight;
        mRadii[6] = mRadii[7] = bottomLeft;
        // During init the view is still unmeasured, so its width and height are 0 and the path
        // stays empty until onSizeChanged.
        updatePath(mView.getWidth(), mView.getHeight());
        mView.invalidate();
    }

    public void onSizeChanged(int width, int height) {
        updatePath(width, height);
    }

    private void updatePath(int width, int height) {
        mClipPath.reset();
        // An empty path makes beforeDraw skip the clip and afterDraw skip the outline.
        if (width <= 0 || height <= 0) {
            return;
        }
        mRect.set(0, 0, width, height);
        if (mAsCircle) {
            // The circle uses the shorter side, centred, so a non-square view shows a circle
            // rather than an oval.
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
    }

    /**
     * Clipping is needed only for a circle or for at least one corner with a positive radius.
     */
    private boolean needClip() {
        if (mAsCircle) {
            return true;
        }
        for (float radius : mRadii) {
            if (radius > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在 View 绘制前调用, 返回 canvas.save() 的层级, 绘制后交给 {@link #afterDraw}
     */
    public int beforeDraw(Canvas canvas) {
        // Saves even when not clipping, so afterDraw's restore always matches.
        int count = canvas.save();
        if (needClip() && !mClipPath.isEmpty()) {
            canvas.clipPath(mClipPath);
        }
        return count;
    }

    public void afterDraw(Canvas canvas, int saveCount) {
        canvas.restoreToCount(saveCount);
        if (mStrokeWidth > 0 && !mClipPath.isEmpty()) {
            // 描边画在裁剪区内侧
            canvas.save();
            canvas.clipPath(mClipPath);
            // The stroke is centred on the path and the outer half is clipped away, so doubling
            // leaves a visible width of mStrokeWidth.
            mStrokePaint.setStrokeWidth(mStrokeWidth * 2);
            canvas.drawPath(mClipPath, mStrokePaint);
            canvas.restore();
        }
    }
}
