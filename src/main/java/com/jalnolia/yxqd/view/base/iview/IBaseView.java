package com.jalnolia.yxqd.view.base.iview;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 基类 view 接口
 *
 */
public interface IBaseView {

    /**
     * 显示loading
     */
    void showDialog();

    /**
     * 隐藏loading
     */
    void dismiss();

    /**
     * 显示空页面
     */
    void showEmptyView(BaseQuickAdapter adapter, @DrawableRes int resId, String text);

    /**
     * 显示 土司
     */
    void showToast(String msg);

    /**
     * 显示 土司
     */
    void showToast(@StringRes int msgId);

    /**
     * Token无效
     */
    void onTokenInvalid();
}
