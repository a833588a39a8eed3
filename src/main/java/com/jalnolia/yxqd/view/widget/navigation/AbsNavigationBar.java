/*
 * Inflates a layout chosen by the subclass as a navigation bar, inserts it as the first child of a
 * parent view, and then lets the subclass fill it. When no parent is given, the first child of the
 * activity's decor view is used as the parent. The constructor does all of this at once, so the
 * subclass's bindLayoutId and applyView run before the subclass constructor body. The helper
 * setters look up views inside the inflated bar by id.
 */
package com.jalnolia.yxqd.view.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.jalnolia.yxqd.R;

public abstract class AbsNavigationBar<P extends AbsNavigationBar.Builder.AbsNavigationBarParams> implements INavigationBar{

    private final P absParams;
    protected View navigationView;

    /**
     * Params are stored before createView runs because applyView in the subclass reads them
     * through getAbsParams.
     */
    public AbsNavigationBar(P absParams) {
        this.absParams = absParams;
        createView();
    }

    public P getAbsParams() {
        return absParams;
    }

    /**
     * When parent is null the context must be an Activity, or the cast fails.
     */
    private void createView() {
        if (absParams.parent == null){
            Activity activity = (Activity) absParams.context;
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            absParams.parent = (ViewGroup) decorView.getChildAt(0);
        }
        // If the decor view has no children, nothing is inflated and navigationView stays null.
        if (absParams.parent == null){
            return;
        }
        // attachToRoot is false so that the view can be inserted below at index 0 instead of being
        // appended at the end.
        navigationView = LayoutInflater.from(absParams.context).inflate(bindLayoutId(), absParams.parent, false);
        absParams.content = (ViewGroup) navigationView;
        absParams.content.setId(R.id.navigation_bar_content);
        // replace a navigation bar that was added before
        if (absParams.parent.findViewById(R.id.navigation_bar_content) != null){
            absParams.parent.removeViewAt(0);
        }
        absParams.parent.addView(navigationView, 0);
        applyView();
    }

    public void setImageResource(int viewId, @DrawableRes int resId){
        ImageView imageView = findViewById(viewId);
        // A zero resource id leaves the current image unchanged.
        if (resId != 0){
            imageView.setImageDrawable(ContextCompat.getDrawable(absParams.context.getApplicationContext(), resId));
        }

    }

    public void setOnClickListener(int viewId, View.OnClickListener listener){
        findViewById(viewId).setOnClickListener(listener);
    }

    public void setText(int viewId, String text){
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewId, @ColorInt int color){
        TextView textView = findViewById(viewId);
        textView.setTextColor(color);
    }

    /**
     * The lookup is limited to the inflated bar, so ids elsewhere in the parent are not found.
     */
    public <T extends View> T findViewById(@IdRes int viewId){
        return navigationView.findViewById(viewId);
    }

    public static abstract class Builder{

        AbsNavigationBarParams params;

        public Builder(Context context, ViewGroup parent){
            this.params = new AbsNavigationBarParams(context, parent);
        }

        public abstract AbsNavigationBar builder();

        /**
         * Shared by the base class and its subclasses: createView may fill in parent and always
         * sets content once the bar is inflated.
         */
        public static class AbsNavigationBarParams{
            public Context context;
            public ViewGroup parent;
            public ViewGroup content;

            public AbsNavigationBarParams(Context context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }
        }
    }
}
