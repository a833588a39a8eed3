/*
 * Shows a paged, pull-to-refresh list of customers filtered by one of three order-status tabs,
 * loading pages through CustomerPresenter and receiving them back in onGetCustomerSuccess. The
 * page and orderStatus fields are the shared state. selectCustomer turns them into request
 * parameters, and setTitleUI styles the tabs and restarts from page one. A sticky EventBus String
 * event can also force a reload, and list items lead to CustomerDetailActivity or a call dialog.
 */
package com.jalnolia.yxqd.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Customer;
import com.jalnolia.yxqd.databinding.CustomerFragmentBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.activity.CustomerDetailActivity;
import com.jalnolia.yxqd.view.adapter.CustomerAdapter;
import com.jalnolia.yxqd.view.base.BaseFragment;
import com.jalnolia.yxqd.view.dialog.CallPhoneDialog;
import com.jalnolia.yxqd.view.fragment.iview.ICustomerView;
import com.jalnolia.yxqd.view.presenter.CustomerPresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerFragment extends BaseFragment<CustomerFragmentBinding, CustomerPresenter> implements ICustomerView {

    /**
     * One-based page number sent to the server; onRefresh puts it back to 1 and each load-more
     * adds one before requesting, so after two load-mores it is 3.
     */
    private int page = 1;
    private final int pageSize = 10;
    private CustomerAdapter mCustomerAdapter;
    /**
     * Selected tab, one of 1, 2 or 3, sent as order_status; changing it only through the tab click
     * handler keeps the request and the highlighted tab in step.
     */
    private int orderStatus = 1;


    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.customerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCustomerAdapter = new CustomerAdapter();
        // The page is incremented before the request, so a load-more after page 1 asks for page 2
        // and appends its rows to the ones already shown.
        mCustomerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectCustomer();
        });
        mCustomerAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(CustomerDetailActivity.class, CustomerDetailActivity.setBundle(mCustomerAdapter.getItem(position).getId()));
        });
        mCustomerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.contact_customer:
                    // An empty or null mobile number stops here with a toast; no dialog is
                    // attempted.
                    if (TextUtils.isEmpty(mCustomerAdapter.getItem(position).getMobile())) {
                        showToast("电话信息为空");
                        return;
                    } else {
                        // The call dialog opens only for statuses 11 and 22; any other status with
                        // a number silently does nothing.
                        if (mCustomerAdapter.getData().get(position).getStatus() == 11 || mCustomerAdapter.getData().get(position).getStatus() == 22) {
                            CallPhoneDialog.buildCallPhoneDialog(getActivity(), mCustomerAdapter.getItem(position).getMobile());
                        }
                    }
                    break;
                case R.id.refund:
                    // Orders with is_lend equal to 1 are blocked with a toast; otherwise the
                    // button opens the same detail screen as tapping the row.
                    if (mCustomerAdapter.getItem(position).getIs_lend() == 1) {
                        showToast("已放款不能退单");
                        return;
                    }
                    startActivity(CustomerDetailActivity.class, CustomerDetailActivity.setBundle(mCustomerAdapter.getItem(position).getId()));
                    break;
            }
        });
        binding.customerRecyclerView.setAdapter(mCustomerAdapter);
        // Draws a 10dp gap in the colour color_f3f3f3 between rows.
        binding.customerRecyclerView.addItemDecoration(new SpacesItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.color_f3f3f3)).thickness((int) DisplayUtil.dp2px(10)).create());
        binding.type1.setOnClickListener(onClick);
        binding.type2.setOnClickListener(onClick);
        binding.type3.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.setStatusBarView(this, binding.stationView);
    }

    @Override
    protected CustomerPresenter getPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    protected void loadData() {
        // Because refreshOrder is sticky, registering delivers the last sticky String event at
        // once, which can trigger a reload. setTitleUI then starts the first load for tab 1.
        EventBus.getDefault().register(this);
        setTitleUI();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops event delivery to a destroyed fragment and
        // avoids registering twice if a new instance registers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the pull-to-refresh spinner in addition to whatever the base dismiss does.
        binding.refreshLayout.setRefreshing(false);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.type1:
                    // Tapping the tab that is already selected returns early, so it neither
                    // restyles nor reloads the list.
                    if (orderStatus == 1) {
                        return;
                    }
                    orderStatus = 1;
                    setTitleUI();
                    break;
                case R.id.type2:
                    if (orderStatus == 2) {
                        return;
                    }
                    orderStatus = 2;
                    setTitleUI();
                    break;
                case R.id.type3:
                    if (orderStatus == 3) {
                        return;
                    }
                    orderStatus = 3;
                    setTitleUI();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the main thread because onRefresh touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshOrder(String event) {
        if (TextUtils.equals(event, "event_refresh_snatch_order")) {
            onRefresh();
        }
    }

    @Override
    public void onGetCustomerSuccess(List<Customer> response) {
        // A null response is treated as zero rows, which ends paging.
        int count = 0;
        if (response != null) {
            count = response.size();
            mCustomerAdapter.addData(response);
        }
        // A short page ends paging. With pageSize 10, a page of 7 calls loadMoreEnd, while a full
        // page of 10 keeps load-more open; the next request may then return 0 rows and end it.
        if (count < pageSize) {
            mCustomerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCustomerAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCustomerAdapter.notifyDataSetChanged();
        // The empty view is removed first and only set again when the adapter has no items, so it
        // never stays visible once rows arrive.
        mCustomerAdapter.removeEmptyView();
        if (mCustomerAdapter.getItemCount() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_error_page, binding.customerRecyclerView, false);
            TextView errorTextView = emptyView.findViewById(R.id.title_text);
            errorTextView.setText("全网订单，有效成交~");
            mCustomerAdapter.setEmptyView(emptyView);
        }
    }


    /**
     * Clears the rows before requesting so the new page 1 replaces the old list instead of being
     * appended after it.
     */
    public void onRefresh() {
        page = 1;
        mCustomerAdapter.getData().clear();
        mCustomerAdapter.notifyDataSetChanged();
        selectCustomer();
    }

    private void selectCustomer() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        params.put("order_status", String.valueOf(orderStatus));
        mPresenter.selectCustomer(params);
    }


    /**
     * The selected tab gets 18sp text and a visible indicator, and the other two get 15sp and an
     * invisible one. The invisible indicators still keep their space, so the layout does not
     * shift.
     */
    private void setTitleUI() {
        switch (orderStatus) {
            case 1:
                binding.type1Text.setTextSize(18);
                binding.type2Text.setTextSize(15);
                binding.type3Text.setTextSize(15);
                binding.type1Tab.setVisibility(View.VISIBLE);
                binding.type2Tab.setVisibility(View.INVISIBLE);
                binding.type3Tab.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.type1Text.setTextSize(15);
                binding.type2Text.setTextSize(18);
                binding.type3Text.setTextSize(15);
                binding.type1Tab.setVisibility(View.INVISIBLE);
                binding.type2Tab.setVisibility(View.VISIBLE);
                binding.type3Tab.setVisibility(View.INVISIBLE);
                break;
            case 3:
                binding.type1Text.setTextSize(15);
                binding.type2Text.setTextSize(15);
                binding.type3Text.setTextSize(18);
                binding.type1Tab.setVisibility(View.INVISIBLE);
                binding.type2Tab.setVisibility(View.INVISIBLE);
                binding.type3Tab.setVisibility(View.VISIBLE);
                break;
        }
        // Every tab change reloads from page 1 with the new order_status.
        onRefresh();
    }
}
