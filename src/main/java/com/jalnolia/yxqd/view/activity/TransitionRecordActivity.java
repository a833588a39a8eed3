/*
 * Transaction record list with two tabs, paged through TransitionRecordPresenter. Each request
 * sends the current page, a fixed page size and the tab's type. Results come back in
 * onGetTransitionRecordSuccess and are appended to one shared list that backs the adapter. Pull to
 * refresh and a tab switch both reset to page 1 and clear the list before fetching. Load-more
 * fetches the next page.
 */
package com.jalnolia.yxqd.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.TransitionRecord;
import com.jalnolia.yxqd.databinding.TransitionRecordActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.activity.iview.ITransitionRecordView;
import com.jalnolia.yxqd.view.adapter.TransitionRecordAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.TransitionRecordPresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 交易记录
 */
public class TransitionRecordActivity extends BaseActivity<TransitionRecordActivityBinding, TransitionRecordPresenter>
        implements ITransitionRecordView {

    /**
     * The page to request next. It starts at 1 and is reset to 1 on refresh and on a tab switch.
     */
    private int page = 1;
    /**
     * Also used as the threshold for deciding whether more pages exist.
     */
    private final int pageSize = 20;
    private List<TransitionRecord> mTransitionRecordList;
    private TransitionRecordAdapter mTransitionRecordAdapter;
    // 当前选中的标签：1 为左侧，0 为右侧
    private int type = 1;

    @Override
    protected void initView() {
        // Refresh empties the list and redraws it before fetching, so page 1 replaces the old rows
        // instead of adding to them.
        binding.refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mTransitionRecordList.clear();
            mTransitionRecordAdapter.notifyDataSetChanged();
            selectTransitionRecord();
        });
        binding.transitionRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTransitionRecordList = new ArrayList<>();
        mTransitionRecordAdapter = new TransitionRecordAdapter(mTransitionRecordList);
        // Load-more only raises the page number. The new rows are appended when the result
        // arrives.
        mTransitionRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page += 1;
            selectTransitionRecord();
        });
        binding.transitionRecordRecyclerView.setAdapter(mTransitionRecordAdapter);
        binding.transitionRecordRecyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtil.dp2px(8))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .create());
        binding.leftView.setOnClickListener(onClick);
        binding.rightView.setOnClickListener(onClick);
    }

    @Override
    protected TransitionRecordPresenter getPresenter() {
        return new TransitionRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        selectTransitionRecord();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("交易记录").builder();
    }

    /**
     * Also stops the pull-to-refresh spinner, so it clears whenever the base class hides its
     * loading state.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetTransitionRecordSuccess(List<TransitionRecord> data) {
        // A null result counts as zero rows. This ends load-more and leaves the list as it was.
        int size = 0;
        if (data != null) {
            size = data.size();
            mTransitionRecordList.addAll(data);
        }
        // A short page means there is nothing more to fetch. With pageSize 20, a page of 7 rows
        // calls loadMoreEnd, while a full page of 20 calls loadMoreComplete and allows another
        // load.
        if (size < pageSize) {
            mTransitionRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mTransitionRecordAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mTransitionRecordAdapter.notifyDataSetChanged();
        // Called after every result, so the empty view is handled even on later pages.
        showEmptyView(mTransitionRecordAdapter, R.drawable.ic_empty, "暂无交易记录！");
    }

    private void selectTransitionRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        mPresenter.selectTransitionRecord(params);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.left_view:
                    // Tapping the tab that is already selected returns early, so the list is not
                    // cleared and fetched again.
                    if (type == 1) {
                        return;
                    }
                    checkLeft();
                    type = 1;
                    page = 1;
                    mTransitionRecordList.clear();
                    mTransitionRecordAdapter.notifyDataSetChanged();
                    selectTransitionRecord();
                    break;
                case R.id.right_view:
                    if (type == 0) {
                        return;
                    }
                    checkRight();
                    type = 0;
                    page = 1;
                    mTransitionRecordList.clear();
                    mTransitionRecordAdapter.notifyDataSetChanged();
                    selectTransitionRecord();
                    break;
            }
        }
    };

    /**
     * checkLeft and checkRight only restyle the two tabs. The type and the data reload are handled
     * by the click listener.
     */
    private void checkLeft() {
        binding.leftText.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.leftTab.setVisibility(View.VISIBLE);
        binding.rightText.setTextColor(getResources().getColor(R.color.color_666666));
        binding.rightTab.setVisibility(View.INVISIBLE);
    }

    private void checkRight() {
        binding.leftText.setTextColor(getResources().getColor(R.color.color_666666));
        binding.leftTab.setVisibility(View.INVISIBLE);
        binding.rightText.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.rightTab.setVisibility(View.VISIBLE);
    }

}
