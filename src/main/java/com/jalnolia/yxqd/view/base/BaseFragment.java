/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the binding by reflection with the
 * three-argument inflate, and onViewCreated then runs getIntentData, initView, initTitle,
 * getPresenter and loadData in that order. The host activity is captured in onCreateView and used
 * by the IBaseView helpers for loading dialogs, toasts and the forced-logout dialog, so those
 * helpers need the view to have been created first. Unlike the activity, it does not register with
 * ActivityController, and its default initTitle does nothing.
 */
package com.jalnolia.yxqd.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolia.yxqd.databinding.ViewErrorPageBinding;
import com.jalnolia.yxqd.utils.ToastUtil;
import com.jalnolia.yxqd.view.base.iview.IBaseView;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.dialog.LoadingDialog;
import com.jalnolia.yxqd.view.dialog.LogoutDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类-MVP
 *
 */
public abstract class BaseFragment<T extends ViewBinding, P extends BasePresenter> extends Fragment implements IBaseView {

    /**
     * Set from the first type argument, and nothing here clears it when the view is destroyed.
     */
    protected T binding;

    /**
     * Fragment所在Activity
     */
    protected Activity mActivity;

    /**
     * Null until getPresenter runs in onViewCreated, and it stays null if getIntentData returns
     * false.
     */
    protected P mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Same lookup as BaseActivity.initBinding, so only a class that extends BaseFragment
        // directly with type arguments gets a binding.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // attachToParent is false because the fragment manager adds the returned root to
                // the container itself. The fragment's own getLayoutInflater is used, not the
                // inflater parameter.
                binding = (T) method.invoke(null, getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // The helpers below read this field, so it is null for any of them called before this line
        // has run.
        mActivity = getActivity();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returning false skips all four hooks and leaves mPresenter null.
        if (getIntentData()) {
            initView();
            initTitle();
            mPresenter = getPresenter();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // This runs in onDestroy, not onDestroyView, so a subscription made in the hooks lasts
        // until the fragment itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 获取intent
     */
    protected boolean getIntentData() {
        return true;
    }

    /**
     * 初始化Presenter
     */
    protected P getPresenter() {
        return null;
    }

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 初始化Title
     */
    protected void initTitle() {
    }

    /**
     * 数据加载
     */
    protected void loadData() {
    }

    /**
     * 跳转activity-无参
     */
    protected void startActivity(Class<?> cls) {
        startActivity(cls, null, -1);
    }

    /**
     * 跳转activity-带bundle
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle, -1);
    }

    /**
     * 跳转activity-带requestCode
     */
    protected void startActivity(Class<?> cls, int requestCode) {
        startActivity(cls, null, requestCode);
    }

    /**
     * 跳转activity-带bundle和requestCode
     */
    protected void startActivity(Class<?> cls, Bundle bundle, int requestCode) {
        // The host activity is the intent's context, but startActivityForResult is the fragment's
        // own, so a result comes back to this fragment's onActivityResult. The shorter overloads
        // pass -1, which means no result is delivered.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(mActivity);
    }

    @Override
    public void dismiss() {
        // This checks the host activity captured in onCreateView, so that method must have run
        // first.
        if (mActivity.isDestroyed()) {
            return;
        }

        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String text) {
        ToastUtil.showToast(mActivity, text);
    }

    @Override
    public void showToast(@StringRes int msgId) {
        String text = getResources().getString(msgId);
        ToastUtil.showToast(mActivity, text);
    }

    @Override
    public void onTokenInvalid() {
        // Uses the host activity as the dialog context, and the sign-out happens before the dialog
        // appears.
        LogoutDialog.buildForceSignOutDialog(mActivity);
    }

    @Override
    public void showEmptyView(BaseQuickAdapter adapter, @DrawableRes int resId, String text) {
        // Same empty-view rules as in BaseActivity. The old view is dropped, a new one is added
        // only when the adapter list is empty, a resId of 0 hides the icon, and empty text keeps
        // the default title.
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }

        if (adapter.getData().size() == 0) {
            ViewErrorPageBinding binding = ViewErrorPageBinding.inflate(getLayoutInflater());

            if (resId != 0) {
                binding.errorIcon.setVisibility(View.VISIBLE);
                binding.errorIcon.setImageResource(resId);
            } else {
                binding.errorIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(text)) {
                binding.titleText.setText(text);
            }

            adapter.setEmptyView(binding.getRoot());
        }
    }
}
