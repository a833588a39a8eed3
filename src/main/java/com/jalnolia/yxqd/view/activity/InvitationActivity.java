/*
 * Paged invitation records with two category tabs, pull-to-refresh and load-more. Checking a tab
 * sets type and calls onRefresh, which resets to page 1, clears the adapter and queries again;
 * reaching the end of the list increments page and queries the next batch. The presenter's result
 * is appended in onGetInviteDataSuccess, which decides from the batch size whether more pages
 * exist.
 */
package com.jalnolia.yxqd.view.activity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.InvitationInfo;
import com.jalnolia.yxqd.databinding.InvitationActivityBinding;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.StatusBarUtils;
import com.jalnolia.yxqd.view.activity.iview.IInvitationView;
import com.jalnolia.yxqd.view.adapter.InvitationAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.InvitationPresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请记录
 */
public class InvitationActivity extends BaseActivity<InvitationActivityBinding, InvitationPresenter> implements IInvitationView {

    private InvitationAdapter mInvitationAdapter;

    /**
     * Category sent as the type parameter, 1 or 2 depending on the checked radio button.
     */
    private int type = 1;

    /**
     * One-based page number, reset by onRefresh and advanced by load-more.
     */
    private int page = 1;

    /**
     * Page size sent with each request, and also the threshold for detecting the last page.
     */
    private final int size = 15;

    @Override
    protected void initView() {
        binding.customerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.customerRecyclerView.setAdapter(mInvitationAdapter = new InvitationAdapter());
        binding.customerRecyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtil.dp2px(0.5f)).create());

        //下拉刷新
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh takes the same path as a tab switch.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        //上拉加载
        mInvitationAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the query so the request asks for the next batch.
            page ++ ;
            //查询数据
            selectInviteData();
        });
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, false);
        new NavigationBar.Builder(this)
                .setTitle("邀请记录")
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                .setNavigationIcon(R.drawable.ic_arrow_back_white)
                .setToolbarBack(R.color.colorPrimary)
                .showBottomShadow(8)
                .builder();
    }

    @NonNull
    @Override
    protected InvitationPresenter getPresenter() {
        return new InvitationPresenter(this);
    }

    @Override
    protected void loadData() {

        //类型切换事件
        binding.orderType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.type1:
                    type = 1;
                    break;
                case R.id.type2:
                    type = 2;
                    break;
            }
            onRefresh();
        });

        binding.type1.setChecked(true);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the refresh spinner whenever the base dismiss runs.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetInviteDataSuccess(List<InvitationInfo.InviteListBean> inviteListBeans) {
        int dataSize = 0;
        if (inviteListBeans != null) {
            dataSize = inviteListBeans.size();
            mInvitationAdapter.addData(inviteListBeans);
        }
        mInvitationAdapter.notifyDataSetChanged();
        // A batch shorter than 15, for example 9 rows or a null list, marks the end so load-more
        // stops; a full batch of 15 allows another page.
        if (dataSize < size) {
            mInvitationAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mInvitationAdapter.getLoadMoreModule().loadMoreComplete();
        }

        showEmptyView(mInvitationAdapter, R.drawable.ic_empty,"暂无邀请数据！");
    }

    private void onRefresh() {
        page = 1;
        // Clearing before the query keeps rows of the old type or page from mixing with the new
        // results.
        mInvitationAdapter.getData().clear();
        mInvitationAdapter.notifyDataSetChanged();
        //查询数据
        selectInviteData();
    }

    /**
     * 查询邀请列表数据
     */
    private void selectInviteData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        map.put("type", String.valueOf(type));
        mPresenter.getInviteList(map);
    }
}
