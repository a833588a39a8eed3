/*
 * Shows a dialog displaying a phone number, and its confirm button opens the system dialer with
 * that number through goCall. The built dialog is kept in a static field that both button handlers
 * read to dismiss it.
 */
package com.jalnolia.yxqd.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;

public class CallPhoneDialog {

    /**
     * Holds the most recently built dialog. The click handlers read it when clicked, not when
     * built.
     */
    private static ApplicationDialog mCallCustomerDialog;

    public static void buildCallPhoneDialog(final Context context, String telephone) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_view_no_title_tip, null);
        TextView tipText = dialogView.findViewById(R.id.tip_text);
        TextView ignoreView = dialogView.findViewById(R.id.ignore);
        TextView confirmView = dialogView.findViewById(R.id.confirm);

        // The number itself is the dialog's message, enlarged to 18sp.
        tipText.setText(telephone);
        tipText.setTextSize(18);
        ignoreView.setText("取消");
        confirmView.setText("呼叫");

        ignoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallCustomerDialog != null && mCallCustomerDialog.isShowing()) {
                    mCallCustomerDialog.dismiss();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallCustomerDialog != null && mCallCustomerDialog.isShowing()) {
                    mCallCustomerDialog.dismiss();
                }
                CallPhoneDialog.goCall(context, telephone);
            }
        });

        // 260 dp wide, converted to pixels, with the height wrapping the content.
        mCallCustomerDialog = new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(dialogView)
                .setWidthAndHeight((int) DisplayUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * 调用拨打电话的页面
     */
    public static void goCall(Context context, String telephone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. For example, telephone "123" becomes the URI tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        // NEW_TASK lets the dialer start even when the given context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
