/*
 * Dialog that can only be built through its Builder. The setters collect the content view, window
 * size, cancel behavior, bottom placement and a dismiss listener, and each show() call turns them
 * into a new dialog. create applies the content view, then the cancel settings and the listener.
 * It then copies size and gravity onto the window attributes and sets the slide animation for
 * bottom dialogs.
 */
package com.jalnolia.yxqd.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.jalnolia.yxqd.R;

/**
 * 通用弹窗: 由 Builder 设置内容、宽高、能否取消和是否从底部弹出, show() 时才创建并显示.
 */
public class ApplicationDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private ApplicationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private final int mThemeResId;
        private View mContentView;
        /**
         * Both default to WRAP_CONTENT, so without setWidthAndHeight the window wraps its content.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mFromBottom;
        private DialogInterface.OnDismissListener mOnDismissListener;

        public Builder(Context context, @StyleRes int themeResId) {
            mContext = context;
            mThemeResId = themeResId;
        }

        public Builder setContentView(View view) {
            mContentView = view;
            return this;
        }

        /**
         * 窗口宽高, 像素值或 MATCH_PARENT / WRAP_CONTENT
         */
        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        /**
         * false 时返回键和点击外部都不会关闭弹窗
         */
        public Builder setCancelAble(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * 贴底显示, 并从底部滑入滑出
         */
        public Builder fromBottom(boolean fromBottom) {
            mFromBottom = fromBottom;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        private ApplicationDialog create() {
            ApplicationDialog dialog = new ApplicationDialog(mContext, mThemeResId);
            if (mContentView != null) {
                // 同一个 View 再次建弹窗时先从旧的父布局取下
                if (mContentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mContentView.getParent()).removeView(mContentView);
                }
                // This must follow the detach, because a View that already has a parent cannot be
                // added to the dialog's window.
                dialog.setContentView(mContentView);
            }
            dialog.setCancelable(mCancelable);
            // Outside-touch cancel follows the same flag, so setCancelAble(true) turns on both the
            // back key and the outside tap.
            dialog.setCanceledOnTouchOutside(mCancelable);
            if (mOnDismissListener != null) {
                dialog.setOnDismissListener(mOnDismissListener);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // The attributes are edited and written back with setAttributes so the window
                // applies the new size and gravity.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = mHeight;
                if (mFromBottom) {
                    params.gravity = Gravity.BOTTOM;
                    // The animation style is set only for bottom dialogs; centered ones keep the
                    // theme's animation.
                    window.setWindowAnimations(R.style.dialog_from_bottom_anim);
                } else {
                    params.gravity = Gravity.CENTER;
                }
                window.setAttributes(params);
            }
            return dialog;
        }

        public ApplicationDialog show() {
            // Each call builds a fresh dialog from the current builder values, so one Builder can
            // show the same content more than once. The detach in create is what allows this.
            ApplicationDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
