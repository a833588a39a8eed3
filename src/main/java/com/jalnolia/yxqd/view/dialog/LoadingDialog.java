package com.jalnolia.yxqd.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;

public class LoadingDialog {

    private static ApplicationDialog requestDialog;

    /**
     * Records the last caller that is not finishing, so dismiss() checks that activity, not
     * the one that built the dialog.
     */
    private static Activity mActivity;

    public static void build(Activity context) {
        if (context.isFinishing()) {
            return;
        }
        mActivity = context;

        // At most one loading dialog at a time; repeated calls while it is showing do nothing.
        if (requestDialog != null && requestDialog.isShowing()) {
            return;
        }

        View tipDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_view_loading, null);
        requestDialog = new ApplicationDialog.Builder(context, R.style.DeniedPermissionTipDialog)
                .setContentView(tipDialogView)
                .setWidthAndHeight((int) DisplayUtil.dp2px(200), (int) DisplayUtil.dp2px(130))
                .setCancelAble(false)
                .show();
    }

    public static void dismiss() {
        // The check applies to the last activity that build() recorded; if it is finishing, the
        // dialog is kept and stays referenced.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (requestDialog != null && requestDialog.isShowing()) {
            requestDialog.dismiss();
            // Cleared so the next build() creates a fresh dialog for its own activity.
            requestDialog = null;
        }
    }
}
