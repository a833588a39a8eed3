package com.jalnolia.yxqd.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.jalnolia.yxqd.databinding.ToastViewBinding;

/**
 * 自定义样式的 Toast, 显示在屏幕中间
 */
public class ToastUtil {

    public static void showToast(Context context, String text) {
        // Fragment 已分离时 context 为空, 空内容也不提示
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding an Activity, and it still shows
        // while that Activity is finishing.
        Context appContext = context.getApplicationContext();
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(appContext));
        binding.content.setText(text);
        // makeText keeps the text on the toast itself; the custom view only changes its look
        Toast toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        // Zero offsets place the toast at the exact screen center.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
