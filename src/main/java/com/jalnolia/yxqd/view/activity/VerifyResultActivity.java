/*
 * Verification result screen. Its confirm button opens MainActivity and finishes this screen, so
 * back does not return to it.
 */
package com.jalnolia.yxqd.view.activity;

import android.view.View;

import com.jalnolia.yxqd.databinding.VerifyResultActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

/**
 * @Description: 认证结果
 */
public class VerifyResultActivity extends BaseActivity<VerifyResultActivityBinding, BasePresenter> {

    @Override
    protected void initView() {
        // Finishing after the start removes this screen from the back stack.
        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("我的认证").builder();
    }

}
