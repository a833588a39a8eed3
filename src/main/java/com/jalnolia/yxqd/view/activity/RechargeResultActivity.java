/*
 * Shows the success or failure of a recharge, chosen by the boolean extra that setBundle builds.
 * Its single button sets RESULT_OK only after success, so the caller that started it for a result
 * can close itself, while after failure it just returns to the caller to try again.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.databinding.RechargeResultActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

public class RechargeResultActivity extends BaseActivity<RechargeResultActivityBinding, BasePresenter> {

    private static final String EXTRA_RECHARGE_RESULT = "extra_recharge_result";

    private boolean isRechargeSuccess = false;

    @Override
    protected boolean getIntentData(Intent intent) {
        // With no extras the flag stays false and the failure screen is shown.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            isRechargeSuccess = bundle.getBoolean(EXTRA_RECHARGE_RESULT, false);
        }
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        if (isRechargeSuccess) {
            binding.resultIcon.setImageResource(R.drawable.ic_recharge_success);
            binding.resultText.setText(R.string.recharge_success);
            binding.resultDesc.setText(R.string.recharge_success_tip);
            binding.snatchOrder.setText(R.string.recharge_success_button_text);
        } else {
            binding.resultIcon.setImageResource(R.drawable.ic_recharge_failed);
            binding.resultText.setText("无法完成操作");
            binding.resultDesc.setText("系统异常，充值失败，请稍后再试!");
            binding.snatchOrder.setText("再试一次");
        }
        binding.snatchOrder.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // RESULT_OK is the signal for the caller to finish; on failure the result is left
                // unset.
                if (isRechargeSuccess) setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(isRechargeSuccess ? R.string.recharge_success : R.string.recharge_failed)
                .builder();
    }

    /**
     * Builds the extras this screen reads; callers pass it when starting it for a result.
     */
    public static final Bundle setBundle(boolean isRechargeSuccess) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_RECHARGE_RESULT, isRechargeSuccess);
        return bundle;
    }
}
