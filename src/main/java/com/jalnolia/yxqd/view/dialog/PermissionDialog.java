/*
 * Builds and shows a non-cancelable permission prompt with a message, a confirm button and an
 * optional cancel button. The Builder setters only record texts, listeners and a request code in
 * AlertParams; show() applies them to the inflated layout, wraps it in an ApplicationDialog and
 * returns it. Without a confirm listener, the confirm button dismisses the dialog and opens this
 * app's system settings page, whose result comes back to the activity under the request code.
 */
package com.jalnolia.yxqd.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;

/**
 * 权限申请弹窗
 */
public class PermissionDialog {
    public static class Builder {
        private final AlertParams params;

        public Builder(Activity context) {
            params = new AlertParams(context);
        }

        public Builder setRequestCode(int requestCode) {
            // The default confirm action sends this with the settings intent; it stays 0 if never
            // set.
            params.requestCode = requestCode;
            return this;
        }

        public Builder setContent(int contentRes) {
            return setContent(params.context.getResources().getString(contentRes));
        }

        public Builder setContent(String contentStr) {
            params.contentStr = contentStr;
            return this;
        }

        public Builder setPositiveButton(int btnRes) {
            return setPositiveButton(params.context.getResources().getString(btnRes));
        }

        public Builder setPositiveButton(String btnStr) {
            // This passes a null listener, so it also drops any listener set by an earlier
            // setPositiveButton call and brings back the default settings action.
            return setPositiveButton(btnStr, null);
        }

        public Builder setPositiveButton(int btnRes, View.OnClickListener listener) {
            return setPositiveButton(params.context.getResources().getString(btnRes), listener);
        }

        public Builder setPositiveButton(String btnStr, View.OnClickListener listener) {
            params.positiveStr = btnStr;
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int btnRes, View.OnClickListener listener) {
            return setNegativeButton(params.context.getResources().getString(btnRes), listener);
        }

        public Builder setNegativeButton(String btnStr, View.OnClickListener listener) {
            params.negativeStr = btnStr;
            params.negativeButtonListener = listener;
            return this;
        }

        public ApplicationDialog show() {
            // The layout is inflated with no parent, so its root size is not applied; the dialog
            // size is set below instead.
            View dialogView = LayoutInflater.from(params.context).inflate(R.layout.dialog_view_request_permission, null);
            TextView rightTextBtn;
            TextView contentText = dialogView.findViewById(R.id.content);
            TextView leftTextBtn = dialogView.findViewById(R.id.cancel_button);
            rightTextBtn = dialogView.findViewById(R.id.confirm_button);
            // Empty or null texts leave the layout's built-in text in place.
            if (!TextUtils.isEmpty(params.contentStr)) {
                contentText.setText(params.contentStr);
            }
            if (!TextUtils.isEmpty(params.positiveStr)) {
                rightTextBtn.setText(params.positiveStr);
            }
            // With no cancel text, the left button is removed from the layout entirely, even if a
            // cancel listener was given.
            if (!TextUtils.isEmpty(params.negativeStr)) {
                leftTextBtn.setText(params.negativeStr);
                leftTextBtn.setVisibility(View.VISIBLE);
            } else {
                leftTextBtn.setVisibility(View.GONE);
            }
            if (params.negativeButtonListener != null) {
                leftTextBtn.setOnClickListener(params.negativeButtonListener);
            }
            if (params.positiveButtonListener == null) {
                // The default is stored back into params, so a later show() on the same Builder
                // keeps it; params.dialog is read at click time, after it has been assigned below.
                params.positiveButtonListener = v -> {
                    if (null != params.dialog && params.dialog.isShowing()) {
                        params.dialog.dismiss();
                    }
                    Intent intent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",
                            params.context.getPackageName(), null);
                    intent.setData(uri);
                    // startActivityForResult needs the Activity kept in params; the result arrives
                    // in that activity's onActivityResult with requestCode.
                    params.context.startActivityForResult(intent, params.requestCode);
                };
            }
            rightTextBtn.setOnClickListener(params.positiveButtonListener);
            // The width is 260 dp converted to pixels and truncated to int; the height wraps the
            // content.
            params.dialog = new ApplicationDialog.Builder(params.context,R.style.DeniedPermissionTipDialog)
                    .setContentView(dialogView)
                    .setWidthAndHeight((int) DisplayUtil.dp2px(260),ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelAble(false)
                    .setOnDismissListener(params.onDismissListener)
                    .show();
            return params.dialog;
        }

        /**
         * Holds everything the Builder collects until show() reads it, plus the dialog that show()
         * creates.
         */
        public static class AlertParams {
            public Activity context;
            public int requestCode;
            private String contentStr;
            private String positiveStr;
            private View.OnClickListener positiveButtonListener;
            private String negativeStr;
            private View.OnClickListener negativeButtonListener;
            public DialogInterface.OnDismissListener onDismissListener;
            private ApplicationDialog dialog;

            public AlertParams(Activity context) {
                this.context = context;
            }
        }
    }
}
