/*
 * Covers a content ViewGroup with an error view and can later undo it. Builder collects the
 * settings into one Param and then builds the page, which applies itself at once. The page hides
 * every child of the content, adds a full-size inflated error view, and fills in an optional
 * title, title color, icon and click listener. with() must be called before setText(int) and
 * showError(), because it supplies the context and inflates the view that apply() fills in.
 * resetPage() sets every child back to VISIBLE, whatever it was before, and removes the error
 * view.
 */
package com.jalnolia.yxqd.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolia.yxqd.R;

import java.util.Objects;

public class ErrorPage {
    private final Builder.Param params;
    private ErrorPage(Builder.Param params) {
        this.params = params;
        // apply() runs inside the constructor, so the error view is already shown when showError()
        // returns.
        apply();
    }
    private void apply() {
        // Children are hidden before addView, so the error view added next stays visible.
        for (int i = 0; i < params.content.getChildCount(); i++) {
            params.content.getChildAt(i).setVisibility(View.GONE);
        }
        // MATCH_PARENT in both directions makes the error view fill the content area.
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.errorPage.setLayoutParams(layoutParams);
        params.content.addView(params.errorPage);
        // A null or empty title keeps whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(params.errorTitle)) {
            params.titleText.setText(params.errorTitle);
        }
        // A color of 0 means no color was set, so the layout's own text color stays.
        if (params.errorTitleColor != 0) {
            params.titleText.setTextColor(params.errorTitleColor);
        }
        // A resource id of 0 hides the icon instead of leaving an empty image.
        if (params.errorIconRes != 0) {
            params.errorIcon.setVisibility(View.VISIBLE);
            params.errorIcon.setBackgroundResource(params.errorIconRes);
        } else {
            params.errorIcon.setVisibility(View.GONE);
        }
        params.errorPage.setOnClickListener(params.listener);
    }

    public void resetPage(){
        // The error view is still a child here, so it is made visible too and then removed below.
        for (int i = 0; i < params.content.getChildCount(); i++) {
            params.content.getChildAt(i).setVisibility(View.VISIBLE);
        }
        params.content.removeView(params.errorPage);
    }
    public static class Builder {
        private final Param param = new Param();
        public Builder with(Context context) {
            param.context = context;
            // Inflating with a null root drops the root layout params from the XML, and apply()
            // sets its own.
            param.errorPage = LayoutInflater.from(context).inflate(R.layout.view_error_page, null);
            param.errorIcon = param.errorPage.findViewById(R.id.error_icon);
            param.titleText = param.errorPage.findViewById(R.id.title_text);
            return this;
        }
        public Builder setContent(ViewGroup contentView) {
            param.content = contentView;
            return this;
        }
        public Builder setText(int textId) {
            // Fails with a NullPointerException when with() has not run, because the string is
            // read from that context's resources.
            Objects.requireNonNull(param.context, "Please call #with() method first!!!");
            String errorTitle = param.context.getResources().getString(textId);
            return setText(errorTitle);
        }
        public Builder setText(String errorTitle) {
            param.errorTitle = errorTitle;
            return this;
        }
        public Builder setTextColor(int color) {
            param.errorTitleColor = color;
            return this;
        }
        public Builder setErrorIcon(int icon) {
            param.errorIconRes = icon;
            return this;
        }
        public Builder setOnClickListener(View.OnClickListener listener) {
            param.listener = listener;
            return this;
        }
        public ErrorPage showError() {
            return new ErrorPage(param);
        }
        public class Param {
            private Context context;
            private ViewGroup content;
            private View errorPage;
            private ImageView errorIcon;
            private TextView titleText;
            private String errorTitle;
            private int errorTitleColor;
            private int errorIconRes;
            private View.OnClickListener listener;
        }
    }
}
