/*
 * A concrete navigation bar built with a fluent Builder. The setters record values into a
 * NavigationBarParams object, builder() passes that object to the constructor, and the base class
 * inflates view_navigation_bar and calls applyView to push each value onto the views. Defaults set
 * in the params constructor give a black back arrow that finishes the activity, dark title text, a
 * visible bottom line, a white toolbar and a hidden status bar spacer. A zero icon, colour or
 * background keeps the layout's own value.
 */
package com.jalnolia.yxqd.view.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.DisplayUtil;

public class NavigationBar<D extends NavigationBar.Builder.NavigationBarParams> extends AbsNavigationBar
        <NavigationBar.Builder.NavigationBarParams> {
    public NavigationBar(Builder.NavigationBarParams absParams) {
        super(absParams);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.view_navigation_bar;
    }

    @Override
    public void applyView() {
        // navigationIcon defaults to the black back arrow, so this runs unless the caller sets it
        // to 0.
        if (getAbsParams().navigationIcon != 0){
            setImageResource(R.id.back_icon, getAbsParams().navigationIcon);
        }
        // backClickListener defaults to finishing the activity; setting it to null means no
        // listener is attached here.
        if (getAbsParams().backClickListener != null){
            setOnClickListener(R.id.back_icon, getAbsParams().backClickListener);
        }
        // statusBarVisible defaults to GONE, so the spacer stays hidden unless
        // showStatusBar(View.VISIBLE) is called.
        findViewById(R.id.status_bar_view).setVisibility(getAbsParams().statusBarVisible);
        if (getAbsParams().statusBarVisible == View.VISIBLE){
            // The cast requires the spacer's layout params to be LinearLayout params; its height
            // becomes whatever DisplayUtil.getNotificationHeight returns.
            LinearLayout.LayoutParams statusBarViewParams =
                    (LinearLayout.LayoutParams) findViewById(R.id.status_bar_view).getLayoutParams();
            statusBarViewParams.height = DisplayUtil.getNotificationHeight();
            findViewById(R.id.status_bar_view).setLayoutParams(statusBarViewParams);
            if (getAbsParams().statusBarBackResource != 0){
                findViewById(R.id.status_bar_view).setBackgroundResource(getAbsParams().statusBarBackResource);
            }
        }
        // title is null if it was never set, and TextView shows null as empty text.
        setText(R.id.title_text, getAbsParams().title);
        if (getAbsParams().titleColor != 0){
            setTextColor(R.id.title_text, getAbsParams().titleColor);
        }
        // Menu text takes precedence: when menuText is set, menuIcon is ignored even if it is
        // non-zero.
        if (getAbsParams().menuText != null){
            setText(R.id.menu_text, getAbsParams().menuText);
            if (getAbsParams().menuColor != 0){
                setTextColor(R.id.menu_text, getAbsParams().menuColor);
            }
        }else if (getAbsParams().menuIcon != 0){
            setImageResource(R.id.menu_icon, getAbsParams().menuIcon);
        }
        // The same listener goes on both menu views, whichever of the two was filled.
        if (getAbsParams().menuClickListener != null){
            setOnClickListener(R.id.menu_text, getAbsParams().menuClickListener);
            setOnClickListener(R.id.menu_icon, getAbsParams().menuClickListener);
        }
        findViewById(R.id.line).setVisibility(getAbsParams().bottomLineVisible);
        if (getAbsParams().toolbarBackResources != 0){
            findViewById(R.id.toolbar_content).setBackgroundResource(getAbsParams().toolbarBackResources);
        }
        // backVisible defaults to VISIBLE; passing GONE hides the arrow even though its icon and
        // listener were still applied above.
        findViewById(R.id.back_icon).setVisibility(getAbsParams().backVisible);
    }

    public static class Builder extends AbsNavigationBar.Builder{

        /**
         * Each Builder keeps its own parameters.
         */
        public NavigationBarParams params;

        /**
         * With a null parent, the base class places the bar into the first child of the activity's
         * decor view, so the context must be an Activity.
         */
        public Builder(Context context) {
            super(context, null);
            this.params = new NavigationBarParams(context, null);
        }

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);
            this.params = new NavigationBarParams(context, parent);
        }

        @Override
        public NavigationBar builder() {
            return new NavigationBar(params);
        }

        public Builder setNavigationIcon(@DrawableRes int resId){
            params.navigationIcon = resId;
            return this;
        }

        public Builder setNavigationClickListener(View.OnClickListener listener){
            params.backClickListener = listener;
            return this;
        }

        /**
         * The string is resolved at once through the context's resources, so the id must exist
         * when this is called.
         */
        public Builder setTitle(@StringRes int res){
            return setTitle(params.context.getResources().getString(res));
        }

        public Builder setTitle(String title){
            params.title = title;
            return this;
        }

        public Builder setTitleTextColor(@ColorInt int color){
            params.titleColor = color;
            return this;
        }

        public Builder setMenuIcon(@DrawableRes int resId){
            params.menuIcon = resId;
            return this;
        }

        public Builder setMenuText(@StringRes int res){
            return setMenuText(params.context.getResources().getString(res));
        }

        public Builder setMenuText(String menu){
            params.menuText = menu;
            return this;
        }

        public Builder setMenuTextColor(@ColorInt int color){
            params.menuColor = color;
            return this;
        }

        public Builder setMenuClickListener(View.OnClickListener listener){
            params.menuClickListener = listener;
            return this;
        }

        public Builder setToolbarBack(@DrawableRes @ColorInt int res){
            params.toolbarBackResources = res;
            return this;
        }

        /**
         * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE, which is applied to
         * the bottom line view.
         */
        public Builder showBottomShadow(int visibility){
            params.bottomLineVisible = visibility;
            return this;
        }

        /**
         * Only VISIBLE also resizes the spacer and applies statusBarBackResource; other values
         * just set the visibility.
         */
        public Builder showStatusBar(int visibility){
            params.statusBarVisible = visibility;
            return this;
        }

        public Builder showBack(int visibility){
            params.backVisible = visibility;
            return this;
        }

        public Builder setStatusBarBack(@DrawableRes @ColorInt int res){
            params.statusBarBackResource = res;
            return this;
        }

        /**
         * Values start at the defaults set in the constructor and are read once by applyView while
         * the bar is constructed; changing them after builder() does not change the bar already
         * shown.
         */
        public static class NavigationBarParams extends AbsNavigationBarParams{

            public int navigationIcon;
            public String title;
            public String menuText;
            public int menuIcon;
            public int toolbarBackResources;
            public int titleColor;
            public int menuColor;
            private int bottomLineVisible;
            /**
             * The visibility fields and the status bar background are private, but the enclosing
             * Builder and NavigationBar can still read and set them.
             */
            private int statusBarVisible = View.GONE;
            private int backVisible;
            private int statusBarBackResource = R.color.white;

            public NavigationBarParams(Context context, ViewGroup parent) {
                super(context, parent);
                navigationIcon = R.drawable.ic_arrow_back_black;
                // The default back action casts the context to Activity and finishes it, so a
                // non-Activity context needs its own listener.
                backClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((Activity) NavigationBarParams.this.context).finish();
                    }
                };
                // Colours are ARGB with full alpha: a dark grey title and a lighter grey menu.
                titleColor = 0xff333333;
                menuColor = 0xff666666;
                bottomLineVisible = View.VISIBLE;
                backVisible = View.VISIBLE;
                toolbarBackResources = R.color.white;
            }

            public View.OnClickListener backClickListener;
            public View.OnClickListener menuClickListener;
        }
    }
}
