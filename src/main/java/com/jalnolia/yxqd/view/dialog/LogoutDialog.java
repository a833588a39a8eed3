/*
 * Ends the user session and then shows a forced sign-out dialog. Its confirm button opens
 * LoginActivity and finishes the activities tracked by ActivityController.
 */
package com.jalnolia.yxqd.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.ActivityController;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.UserUtil;
import com.jalnolia.yxqd.view.activity.LoginActivity;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;

public class LogoutDialog {

    private static ApplicationDialog forceSignOutDialog;

    public static void buildForceSignOutDialog(Context context) {
        // Token 过期 退出登录并返回
        UserUtil.userSignOut();

        View tipDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_view_force_sign_out, null);

        tipDialogView.findViewById(R.id.confirm).setOnClickListener(view -> {
            if (forceSignOutDialog != null && forceSignOutDialog.isShowing()) {
                forceSignOutDialog.dismiss();
            }

            context.startActivity(new Intent(context, LoginActivity.class));
            ActivityController.finishAll();
        });

        // Each call inflates and shows a new dialog and replaces the static reference, which the
        // confirm handler reads at click time.
        forceSignOutDialog = new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(tipDialogView)
                .setWidthAndHeight((int) DisplayUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
