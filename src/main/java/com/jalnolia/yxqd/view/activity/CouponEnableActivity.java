/*
 * Lets the user choose one usable coupon for a given item and returns it to the caller as an
 * activity result. The caller builds the extras with setBundle, and getIntentData reads the item
 * type and id and closes the screen if either is unset. selectCoupon requests every usable coupon
 * for that item in one page, turning the item type into a coupon type, and onGetCouponSuccess
 * replaces the list. The confirm button returns the checked Coupon under EXTRA_COUPON, or asks for
 * a choice when none is checked.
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
import com.jalnolia.yxqd.view.activity.iview.ICouponEnableView;
import com.jalnolia.yxqd.view.adapter.CouponEnableAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.CouponEnablePresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用优惠券界面
 */
public class CouponEnableActivity extends BaseActivity<CouponEnableActivityBinding, CouponEnablePresenter> implements ICouponEnableView {
    /**
     * Result key under which the chosen Coupon object is returned.
     */
    public final static String EXTRA_COUPON = "extra_coupon";

    private static final String EXTRA_GOOD_TYPE = "extra_good_type";
    private static final String EXTRA_GOOD_ID = "extra_good_id";


    /**
     * Stays -1 only when the Intent has no extras bundle at all; Bundle.getInt gives 0 for a key
     * that is absent.
     */
    private int mGoodType = -1;// 商品的类型
    private int mGoodId;// 商品的ID

    private CouponEnableAdapter mCouponAdapter;

    @Override
    protected boolean getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mGoodType = bundle.getInt(EXTRA_GOOD_TYPE);
            mGoodId = bundle.getInt(EXTRA_GOOD_ID);
        }
        // Either unset value rejects the launch: a type of -1 or an id of 0 shows a toast,
        // finishes and returns false.
        if (mGoodType == -1 || mGoodId == 0) {
            showToast("参数错误");
            finish();
            return false;
        }
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Clears at once so the old rows disappear while the new request runs;
            // onGetCouponSuccess clears again when the reply arrives.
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
                // A checked index of -1 means no coupon is checked; any other value indexes the
                // adapter's current data.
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
    protected CouponEnablePresenter getPresenter() {
        return new CouponEnablePresenter(this);
    }

    @Override
    protected void loadData() {
        selectCoupon();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Builds the extras that getIntentData reads, and the caller attaches them to the launching
     * Intent. A goodId of 0 or a goodType of -1 makes the screen close at once.
     */
    public static final Bundle setBundle(int goodType, int goodId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_GOOD_TYPE, goodType);
        bundle.putInt(EXTRA_GOOD_ID, goodId);
        return bundle;
    }

    private void selectCoupon() {
        Map<String, Object> map = new HashMap<>();
        // 商品类型0对应优惠券类型1，商品类型1对应优惠券类型2
        if (mGoodType == 0) {
            map.put("type", 1);
        } else if (mGoodType == 1) {
            map.put("type", 2);
        }
        map.put("status", 1);// 状态1可用
        // All coupons come in one page of up to 1000; this screen has no load-more.
        map.put("page", 1);
        map.put("size", 1000);
        // value_id carries the item id taken from the launching extras.
        map.put("value_id", mGoodId);
        mPresenter.selectCoupon(map);
    }


    /////////////////////////////////////////////////////////////////
    //////////////////////////View Function//////////////////////////
    /////////////////////////////////////////////////////////////////

    @Override
    public void onGetCouponSuccess(List<Coupon> couponList) {
        // Replaces the whole list on every reply; a null list leaves it empty, and then the empty
        // view appears.
        mCouponAdapter.getData().clear();
        if (couponList != null) {
            mCouponAdapter.addData(couponList);
        }
        mCouponAdapter.notifyDataSetChanged();
        showEmptyView(mCouponAdapter, R.drawable.ic_empty, "没有优惠券数据。");
    }
}
