/*
 * Lets the user choose one usable coupon for a deposit option and returns it to the caller as an
 * activity result. It reuses the coupon-selection layout binding and CouponEnableAdapter.
 * setBundle supplies the deposit id, getIntentData rejects an id of zero, and selectCoupon
 * requests every usable coupon of that kind in one page. onGetCouponSuccess replaces the list, and
 * pull-to-refresh clears and fetches it again. The confirm button returns the checked Coupon under
 * EXTRA_COUPON, or asks for a choice.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Coupon;
import com.jalnolia.yxqd.databinding.CouponEnableActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.activity.iview.ICouponRechargeView;
import com.jalnolia.yxqd.view.adapter.CouponEnableAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.CouponRechargePresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值优惠券界面
 */
public class CouponRechargeActivity extends BaseActivity<CouponEnableActivityBinding, CouponRechargePresenter> implements ICouponRechargeView {
    /**
     * Same key string as in CouponEnableActivity, so a caller reads the chosen Coupon the same way
     * from either screen.
     */
    public final static String EXTRA_COUPON = "extra_coupon";

    private static final String EXTRA_DEPOSIT_ID = "extra_deposit_id";


    /**
     * 0 means unset: it is the field default and also what Bundle.getInt gives for a key that is
     * absent, and getIntentData rejects it.
     */
    private int deposit_id;// 充值项ID

    private CouponEnableAdapter mCouponAdapter;

    /**
     * Builds the extras that getIntentData reads back; an id of 0 makes the screen show a toast
     * and close at once.
     */
    public static final Bundle setBundle(int deposit_id) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_DEPOSIT_ID, deposit_id);
        return bundle;
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            deposit_id = bundle.getInt(EXTRA_DEPOSIT_ID);
        }

        if (deposit_id == 0) {
            showToast("参数错误");
            finish();
            return false;
        }
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Clears at once so old rows are gone while the request runs; the reply clears the list
        // again anyway.
        binding.refreshLayout.setOnRefreshListener(() -> {
            mCouponAdapter.getData().clear();
            mCouponAdapter.notifyDataSetChanged();
            selectCoupon();
        });
        binding.couponRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCouponAdapter = new CouponEnableAdapter();
        binding.couponRecyclerView.setAdapter(mCouponAdapter);
        binding.couponRecyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this).color(Color.TRANSPARENT)
                .thickness((int) DisplayUtil.dp2px(12))
                .firstLineVisible(true).lastLineVisible(true).create());

        binding.useImmediately.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // -1 means nothing is checked; any other value indexes the adapter's current data
                // and picks the Coupon, which is returned whole.
                if (mCouponAdapter.getCheckedIndex() == -1) {
                    showToast("请选择一张优惠券");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_COUPON, mCouponAdapter.getData().get(mCouponAdapter.getCheckedIndex()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle(R.string.coupon)
                .builder();
    }

    @Override
    protected CouponRechargePresenter getPresenter() {
        return new CouponRechargePresenter(this);
    }

    @Override
    protected void loadData() {
        selectCoupon();
    }

    private void selectCoupon() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1);// 状态1可用
        map.put("type", 3);// 类型，3充值优惠券
        // One page of up to 1000 entries, since this screen has no load-more.
        map.put("page", 1);
        map.put("size", 1000);
        // value_id carries the deposit id taken from the launching extras.
        map.put("value_id", deposit_id);
        mPresenter.selectCoupon(map);
    }

    @Override
    public void dismiss() {
        // Also stops the pull-to-refresh spinner when the loading state ends.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }


    /////////////////////////////////////////////////////////////////
    //////////////////////////View Function//////////////////////////
    /////////////////////////////////////////////////////////////////

    @Override
    public void onGetCouponSuccess(List<Coupon> couponList) {
        // Replaces the rows rather than appending, since every request asks for page 1; a null
        // list leaves it empty and the empty view appears.
        mCouponAdapter.getData().clear();
        if (couponList != null) {
            mCouponAdapter.addData(couponList);
        }
        mCouponAdapter.notifyDataSetChanged();
        showEmptyView(mCouponAdapter, R.drawable.ic_empty, "没有优惠券数据。");
    }
}
