/*
 * Base for the app's activities, typed by a view-binding class and a presenter class. onCreate
 * inflates the binding by reflection, sets it as the content and registers the activity with
 * ActivityController. If getIntentData accepts the intent, it then runs initView, initTitle,
 * getPresenter and loadData in that order, so subclasses override these hooks instead of onCreate.
 * The IBaseView methods let presenters show loading dialogs, toasts, empty views and the
 * forced-logout dialog through the shared static dialog helpers. onDestroy undoes the controller
 * registration and any EventBus subscription a subclass made.
 */
package com.jalnolia.yxqd.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.jalnolia.yxqd.databinding.ViewErrorPageBinding;
import com.jalnolia.yxqd.utils.ActivityController;
import com.jalnolia.yxqd.utils.StatusBarUtils;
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
 * Activity基类
 *
 */
public abstract class BaseActivity<T extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    /**
     * 子类Activity
     */
    protected BaseActivity<? extends ViewBinding, ? extends BasePresenter> mActivity;

    /**
     * Null until getPresenter runs, and it stays null when getIntentData returns false or the hook
     * is not overridden.
     */
    protected P mPresenter;

    /**
     * Set by initBinding from the first type argument, and null if that lookup fails.
     */
    protected T binding;

    /**
     * Kept so subclass hooks, which take no parameters, can read restored state through
     * getSavedInstanceState.
     */
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.savedInstanceState = savedInstanceState;

        // The binding must exist before setContentView reads its root.
        initBinding();
        setContentView(binding.getRoot());

        mActivity = this;

        ActivityController.add(this);

        // If getIntentData returns false, all four hooks are skipped and no data is loaded.
        // mPresenter is assigned only after initView and initTitle, so those two cannot use it
        // yet.
        if (getIntentData(getIntent())) {
            initView();
            initTitle();
            mPresenter = getPresenter();
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the onPause call so the analytics agent can time each visible session of
        // this activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityController.remove(this);

        // Unregisters only when a subclass has registered this activity with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected void initBinding() {
        // This works only when the concrete class extends BaseActivity directly with type
        // arguments. For example, with class X extends BaseActivity<XBinding, P>, argument 0 is
        // XBinding, and its static inflate(LayoutInflater) is invoked with a null receiver. A
        // deeper subclass sees a superclass that is either not generic or has other type
        // arguments.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method method = clazz.getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // On a reflection failure the error is only printed, and binding stays null.
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理intent
     */
    protected boolean getIntentData(Intent intent) {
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
        StatusBarUtils.setStatusBarDarkIcon(this, true);
    }

    /**
     * 数据加载
     */
    protected void loadData() {

    }

    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * 跳转activity-无参
     */
    protected void startActivity(Class<?> cls) {
        // A negative request code means nothing is delivered to onActivityResult, so the two
        // shorter overloads act as a plain start.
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
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A requestCode of 0 or more returns a result to this activity's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(this);
    }

    @Override
    public void dismiss() {
        // LoadingDialog holds one static dialog for the whole app. This call is skipped once this
        // activity is destroyed, and LoadingDialog also checks the activity that last built it.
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
        // LogoutDialog signs the user out before showing anything, so this call ends the session
        // at once.
        LogoutDialog.buildForceSignOutDialog(BaseActivity.this);
    }

    @Override
    public void showEmptyView(BaseQuickAdapter adapter, @DrawableRes int resId, String text) {
        // The old empty view is removed first, so repeated calls replace it instead of leaving a
        // stale one.
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }

        // A new empty view is attached only when the adapter has no items. When data is present,
        // the old one is just removed.
        if (adapter.getData().size() == 0) {
            ViewErrorPageBinding binding = ViewErrorPageBinding.inflate(getLayoutInflater());

            // A resId of 0 means no icon, so the image is hidden instead of leaving a blank slot.
            if (resId != 0) {
                binding.errorIcon.setVisibility(View.VISIBLE);
                binding.errorIcon.setImageResource(resId);
            } else {
                binding.errorIcon.setVisibility(View.GONE);
            }

            // Null or empty text keeps the layout's own title text.
            if (!TextUtils.isEmpty(text)) {
                binding.titleText.setText(text);
            }

            adapter.setEmptyView(binding.getRoot());
        }
    }
}
