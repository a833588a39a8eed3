/*
 * Shows the user's coupons page by page, filtered by a status chosen in a radio group, with
 * pull-to-refresh and load-more. status and page are shared state. The radio listener sets status
 * and calls onRefresh, which resets page to 1 and clears the list, and load-more raises page. Each
 * path ends in selectCoupon, which sends status, page and size to the presenter.
 * onGetCouponSuccess appends each page and uses its size to decide whether more can load; tapping
 * a usable coupon opens MainActivity.
 */
package com.jalnolia.yxqd.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Coupon;
import com.jalnolia.yxqd.databinding.CouponActivityBinding;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.activity.iview.ICouponView;
import com.jalnolia.yxqd.view.adapter.CouponAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.CouponPresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的优惠券 界面
 */
public class CouponActivity extends BaseActivity<CouponActivityBinding, CouponPresenter> implements ICouponView {
    private int status = 1;// 状态1可用，2用完，3过期

    /**
     * Page numbers start at 1; load-more raises this before each request and onRefresh resets it
     * to 1.
     */
    private int page = 1;
    /**
     * A page shorter than this tells onGetCouponSuccess that the last page has arrived.
     */
    private final int pageSize = 10;

    private CouponAdapter mCouponAdapter;

    @Override
    protected void initView() {
        binding.couponRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 优惠券列表的Adapter
        mCouponAdapter = new CouponAdapter();
        // page is raised before the request, so the reply is appended after the existing rows as
        // the next page.
        mCouponAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectCoupon();
        });
        mCouponAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            // Status is compared as the string "1" here, while requests send it as an int; coupons
            // with any other status ignore the tap.
            if (!TextUtils.equals("1", mCouponAdapter.getItem(position).getStatus())) {
                return;
            }
            startActivity(MainActivity.class);
            finish();
        });

        binding.couponRecyclerView.setAdapter(mCouponAdapter);
        binding.couponRecyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this).color(Color.TRANSPARENT)
                .thickness((int) DisplayUtil.dp2px(10))
                .firstLineVisible(true).lastLineVisible(true).create());

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle(R.string.coupon)
                .builder();
    }

    @Override
    protected CouponPresenter getPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    protected void loadData() {
        // 选择优惠券状态的事件
        binding.orderType.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                // 可用优惠券
                case R.id.type1:
                    status = 1;
                    break;
                // 已用优惠券
                case R.id.type2:
                    status = 2;
                    break;
                // 已失效优惠券
                case R.id.type3:
                    status = 3;
                    break;
            }
            // Every status change restarts from page 1 with an empty list, so coupons of the
            // previous status are not mixed in.
            onRefresh();
        });
        // Checking type1 fires the listener above when it changes the checked state; the listener
        // sets status to 1 and sends the first request, since loadData makes no other request.
        binding.type1.setChecked(true);
    }

    @Override
    public void dismiss() {
        // Also stops the pull-to-refresh spinner when the loading state ends.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    private void selectCoupon() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);// 状态1可用，2用完，3过期
        // type is fixed at 0 on this screen, while the other coupon screens send a specific type.
        map.put("type", 0);
        map.put("page", page);
        map.put("size", pageSize);
        mPresenter.selectCoupon(map);
    }


    /////////////////////////////////////////////////////////////////
    //////////////////////////View Function//////////////////////////
    /////////////////////////////////////////////////////////////////

    @Override
    public void onGetCouponSuccess(List<Coupon> couponList) {
        int length = 0;
        if (couponList != null) {
            length = couponList.size();
            mCouponAdapter.addData(couponList);
        }

        // Example with pageSize 10: a page of 10 calls loadMoreComplete so page 2 can be
        // requested, while a page of 7, or a null list counted as 0, calls loadMoreEnd and stops
        // further loading.
        if (length < pageSize) {
            mCouponAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCouponAdapter.getLoadMoreModule().loadMoreComplete();
        }

        mCouponAdapter.notifyDataSetChanged();
        showEmptyView(mCouponAdapter, R.drawable.ic_empty, "暂无优惠券数据！");
    }

    public void onRefresh() {
        page = 1;
        // The list is cleared before the request because onGetCouponSuccess appends instead of
        // replacing, so the old rows would otherwise stay.
        mCouponAdapter.getData().clear();
        mCouponAdapter.notifyDataSetChanged();
        selectCoupon();
    }
}
