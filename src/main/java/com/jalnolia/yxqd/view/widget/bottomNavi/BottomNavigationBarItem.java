/*
 * Vertical icon-over-title tab built in code. Styled attributes supply the title, icon and icon
 * size, and a white rounded square stands in when no icon is set. The icon is mutated and wrapped
 * once, so tinting it leaves other users of the same drawable alone. setChecked and refreshState
 * keep the icon tint, title color and the view's selected state in step with mChecked.
 * getStateColor exposes that color to the parent bar.
 */
package com.jalnolia.yxqd.view.widget.bottomNavi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jalnolia.yxqd.R;

/**
 * 底部导航的一个按钮: 图标 + 标题, 选中时换成主题色.
 * 没有设置图标时画一个纯色圆角块占位.
 */
public class BottomNavigationBarItem extends LinearLayout {

    private ImageView mIconView;
    private TextView mTitleView;
    private Drawable mIcon;
    private boolean mChecked;
    private int mCheckedColor;
    private int mNormalColor;

    public BottomNavigationBarItem(Context context) {
        this(context, null);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mCheckedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mNormalColor = ContextCompat.getColor(context, R.color.color_999999);

        String title = null;
        // The default is 22dp, replaced only when the layout sets navItemIconSize.
        int iconSize = dp2px(22);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationBarItem);
            title = typedArray.getString(R.styleable.BottomNavigationBarItem_navItemTitle);
            mIcon = typedArray.getDrawable(R.styleable.BottomNavigationBarItem_navItemIcon);
            iconSize = typedArray.getDimensionPixelSize(R.styleable.BottomNavigationBarItem_navItemIconSize, iconSize);
            // The TypedArray is recycled right after the three reads, as the framework requires.
            typedArray.recycle();
        }
        if (mIcon == null) {
            // 占位图标
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setShape(GradientDrawable.RECTANGLE);
            // The corner radius is a quarter of the icon size; for example, 22dp gives about
            // 5.5dp.
            placeholder.setCornerRadius(iconSize / 4f);
            placeholder.setColor(0xffffffff);
            mIcon = placeholder;
        }
        // mutate gives this item its own drawable state, so tinting one item's icon leaves others
        // loaded from the same resource alone. wrap lets DrawableCompat tint it on older platform
        // versions.
        mIcon = DrawableCompat.wrap(mIcon.mutate());

        mIconView = new ImageView(context);
        mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon view is exactly iconSize square, and FIT_CENTER scales the drawable to fit it.
        addView(mIconView, new LayoutParams(iconSize, iconSize));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setMaxLines(1);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp2px(3);
        addView(mTitleView, titleParams);
        // An empty title becomes GONE and takes no space, including its 3dp top margin, so the
        // icon stays centered.
        setTitle(title);

        // This call is needed because mChecked starts false and setChecked(false) would return
        // early, so the normal color would otherwise never be applied.
        refreshState();
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setChecked(boolean checked) {
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        refreshState();
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * 当前状态的颜色, 任务按钮的单独标题也用它
     */
    public int getStateColor() {
        return mChecked ? mCheckedColor : mNormalColor;
    }

    private void refreshState() {
        int color = getStateColor();
        DrawableCompat.setTint(mIcon, color);
        mIconView.setImageDrawable(mIcon);
        mTitleView.setTextColor(color);
        // setSelected also drives any state-list background given to the item in the layout.
        setSelected(mChecked);
    }

    private int dp2px(float dp) {
        // The result is truncated toward zero; for example, 22dp at density 2.75 gives 60px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
