/*
 * Shows a home screen that loads a banner carousel, a grid of menu icons, a tab bar of order
 * categories and a paged order list filtered by city, rush mode, tab type and a side drawer of
 * age, amount and quality filters. Loading starts in loadData, and each presenter callback asks
 * for the next piece: banner success requests the icons, icon success requests the nav tabs, and
 * tab setup calls refreshOrder. The fields page, type, rush and cityName are shared state that
 * selectLoanList reads to build the query map. Every filter change, whether a tab, a rush header,
 * a city pick, the drawer's confirm or reset, or a sticky EventBus string, goes through
 * refreshOrder. Orders are only requested when the stored verify status is 1, and status 0 shows a
 * prompt to verify identity instead of rows.
 */
package com.jalnolia.yxqd.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.HomeBanner;
import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.LoadList;
import com.jalnolia.yxqd.bean.MainOption;
import com.jalnolia.yxqd.bean.OrderNavListInfo;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.databinding.HomeFragmentBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.IntentUtils;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.view.activity.IDCardVerifyActivity;
import com.jalnolia.yxqd.view.activity.OrderDetailActivity;
import com.jalnolia.yxqd.view.activity.ProvinceActivity;
import com.jalnolia.yxqd.view.adapter.HomeBannerAdapter;
import com.jalnolia.yxqd.view.adapter.HomeMenuAdapter;
import com.jalnolia.yxqd.view.adapter.HomeSnatchOrderAdapter;
import com.jalnolia.yxqd.view.adapter.MainOptionAdapter;
import com.jalnolia.yxqd.view.base.BaseFragment;
import com.jalnolia.yxqd.view.fragment.iview.IHomeView;
import com.jalnolia.yxqd.view.presenter.HomePresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeFragmentBinding, HomePresenter> implements IHomeView {

    /**
     * Backing list for the carousel; the banner click handler indexes into this same list, so it
     * is cleared and refilled in place rather than replaced.
     */
    private final List<HomeBanner> mBannerImageList = new ArrayList<>();
    //地区标记请求码
    private static final int REQUEST_CODE_CHOOSE_CITY = 17;

    private HomeMenuAdapter menuAdapter;
    private HomeSnatchOrderAdapter mSnatchOrderAdapter;
    private List<MainOption> mQualityList;
    private MainOptionAdapter optionAdapter;
    private ApplicationDialog mBannerDialog;
    /**
     * Order category of the selected nav tab, sent as "type"; it stays 0 until the tabs arrive and
     * is then set from the first tab.
     */
    private int type = 0;
    /**
     * One-based page index; refreshOrder resets it to 1 and load-more increments it before
     * fetching.
     */
    private int page = 1;
    /**
     * Also the threshold for ending load-more: any response with fewer than 10 rows marks the list
     * as finished.
     */
    private final int pageSize = 10;
    /**
     * Either 0 or 1, switched by the type1 and type2 headers, sent as "rush" and read by
     * setTitleUI to highlight the active header.
     */
    private int rush;
    private View notVerifyTipView;
    private View emptyView;
    /**
     * Sent as "city" in every order query; it is empty when no city is known, while the label
     * shows a placeholder text.
     */
    private String cityName = "";

    @Override
    protected void initView() {
        // The refresh indicator is scaled and starts at -20, ending at 100 pixels from the top.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.homeBanner.setIndicatorVisible(false);
        // The lines below size the banner to a 5:2 ratio of screen width less 15dp; if dp2px(15)
        // gives 45px on a 1080px wide screen, the height is (1080 - 45) * 2 / 5 = 414px.
        binding.homeBanner.setAutoPlay(true);
        // 获取屏幕的分辨率
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getActivity());
        // 计算实际需设置的宽度
        float widthLayout = displayMetrics.widthPixels - DisplayUtil.dp2px(15);
        // 根据宽度和实际的高宽比，计算高度
        int heightLayout = (int) (widthLayout * 2f / 5f);
        // 设置Layout的高度
        binding.homeBanner.getLayoutParams().height = heightLayout;

        binding.menuRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new HomeMenuAdapter();
        // The whole menu item is handed to IntentUtils.goIntent, which chooses where to navigate.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtils.goIntent(getActivity(), menuAdapter.getItem(position)));
        binding.menuRv.setAdapter(menuAdapter);

        binding.snatchOrderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSnatchOrderAdapter = new HomeSnatchOrderAdapter();
        // Only the child view with id snatch reacts; it logs an analytics event and opens the
        // detail with the extra true flag, while a plain row tap opens it without that flag.
        mSnatchOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.snatch) {
                MobclickAgent.onEvent(getActivity(), "snatch_order");
                OrderDetailActivity.goIntent(getActivity(), mSnatchOrderAdapter.getData().get(position).getId(), true);
            }
        });
        mSnatchOrderAdapter.setOnItemClickListener((adapter, view, position) -> OrderDetailActivity.goIntent(getActivity(), mSnatchOrderAdapter.getData().get(position).getId()));
        // Load-more advances page before requesting, and onGetLoanListSuccess decides from the
        // response size whether more pages remain.
        mSnatchOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectLoanList();
        });
        binding.snatchOrderRecyclerView.setAdapter(mSnatchOrderAdapter);
        binding.snatchOrderRecyclerView.addItemDecoration(new SpacesItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.color_f3f3f3))
                .thickness((int) DisplayUtil.dp2px(10))
                .create());

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward swipe on a collapsed bar scrolls instead of refreshing.
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> binding.refreshLayout
                .setEnabled(verticalOffset >= 0));

        // City priority is the verified city saved in preferences, then Constant.currentCity, then
        // a placeholder label with an empty cityName; the event handler repeats this same chain.
        if (!TextUtils.isEmpty(SPreferencesUtil.getInstance().getVerifyCity())) {
            binding.cityName.setText(SPreferencesUtil.getInstance().getVerifyCity());
            cityName = SPreferencesUtil.getInstance().getVerifyCity();
        } else if (!TextUtils.isEmpty(Constant.currentCity)) {
            binding.cityName.setText(Constant.currentCity);
            cityName = Constant.currentCity;
        } else {
            binding.cityName.setText("未知");
            cityName = "";
        }

        binding.rightView.customerStateGridView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mQualityList = new ArrayList<>();
        // Clicks toggle the checked flag on these same objects, so mQualityList is the source that
        // getCheckedQuality reads when building the query.
        mQualityList.addAll(getOptions());
        optionAdapter = new MainOptionAdapter(mQualityList);
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            mQualityList.get(position).setChecked(!mQualityList.get(position).isChecked());
            optionAdapter.notifyItemChanged(position);
        });
        binding.rightView.customerStateGridView.setAdapter(optionAdapter);

        // All six buttons share the single onClick listener, which dispatches on the view id.
        binding.type1.setOnClickListener(onClick);
        binding.type2.setOnClickListener(onClick);
        binding.addressView.setOnClickListener(onClick);
        binding.filter.setOnClickListener(onClick);
        binding.rightView.reset.setOnClickListener(onClick);
        binding.rightView.confirm.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Status bar spacers are set both for the main content and for the filter drawer, since
        // the drawer draws over the status bar too.
        ImmersionBar.setStatusBarView(this, binding.stationView);
        ImmersionBar.setStatusBarView(this, binding.rightView.drawerStationView);
    }

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration here is paired with unregister in onDestroy; because the subscriber is
        // sticky, the last posted string is delivered as soon as it registers.
        EventBus.getDefault().register(this);
        setTitleUI();
        // Starts the chained load: banner, then icons, then tabs, then the first order page.
        mPresenter.selectHomeBanner();
    }

    public void onRefresh() {
        refreshOrder();
    }

    /**
     * The adapter is emptied at once so stale orders disappear while the new first page loads.
     */
    private void refreshOrder() {
        page = 1;
        mSnatchOrderAdapter.getData().clear();
        mSnatchOrderAdapter.notifyDataSetChanged();
        selectLoanList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker returns the chosen name under "extra_select_city"; a result with no data
        // is ignored and nothing reloads.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("extra_select_city");
                binding.cityName.setText(city);
                cityName = city;
                refreshOrder();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner, including on the unverified path in
        // selectLoanList, which calls this without making a request.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Sticky main-thread subscriber: "event_refresh_location" recomputes the city with the same
     * priority chain and reloads, "event_refresh_snatch_order" only reloads, and any other string
     * is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String message) {
        switch (message) {
            case "event_refresh_location":
                if (!TextUtils.isEmpty(SPreferencesUtil.getInstance().getVerifyCity())) {
                    binding.cityName.setText(SPreferencesUtil.getInstance().getVerifyCity());
                    cityName = SPreferencesUtil.getInstance().getVerifyCity();
                } else if (!TextUtils.isEmpty(Constant.currentCity)) {
                    binding.cityName.setText(Constant.currentCity);
                    cityName = Constant.currentCity;
                } else {
                    binding.cityName.setText("未知");
                    cityName = "";
                }
                refreshOrder();
                break;
            case "event_refresh_snatch_order":
                refreshOrder();
            default:
                break;
        }
    }

    @Override
    public void onGetHomeBannerSuccess(HomeBannerInfo homeBannerInfo) {
        // A null response skips the carousel but still requests the icons, so the loading chain
        // continues.
        if (homeBannerInfo != null) {
            mBannerImageList.clear();
            if (homeBannerInfo.getList() != null) {
                mBannerImageList.addAll(homeBannerInfo.getList());
            }
            HomeBannerAdapter adapter = new HomeBannerAdapter();
            adapter.setOnItemClickListener(position -> IntentUtils.goIntent(getActivity(), mBannerImageList.get(position)));
            binding.homeBanner.setPages(mBannerImageList, () -> adapter);
            binding.homeBanner.start();

            // The popup dialog appears only when adinfo exists and has a non-empty picture.
            if (homeBannerInfo.getAdinfo() != null && !TextUtils.isEmpty(homeBannerInfo.getAdinfo().getPic())) {
                buildBannerDialog(homeBannerInfo.getAdinfo());
            }
        }

        mPresenter.selectFourIcon();
    }

    @Override
    public void onGetFourIconSuccess(List<HomeBanner> list) {
        // Replaces the icons; a null list leaves the menu empty but still moves on to the nav
        // tabs.
        menuAdapter.getData().clear();
        if (list != null) {
            menuAdapter.addData(list);
        }
        menuAdapter.notifyDataSetChanged();

        mPresenter.getOrderNavList();
    }

    @Override
    public void onGetNavigationBarDataSuccess(List<OrderNavListInfo.DataBean> data) {
        // Tabs are added before the listener is attached, so selecting the first tab automatically
        // fires nothing; this is why type and the first load are set by hand here.
        binding.tableLayout.removeAllTabs();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                binding.tableLayout.addTab(binding.tableLayout.newTab().setText(data.get(i).getTitle()));
            }
            type = data.get(0).getType();
            refreshOrder();
        }
        binding.tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's position indexes the same data list the tabs were built from,
                // giving the type for the new query.
                type = data.get(binding.tableLayout.getSelectedTabPosition()).getType();
                refreshOrder();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onGetLoanListSuccess(LoadList loadList) {
        // When the status is 0, the tabs are hidden and the verify prompt replaces any footer and
        // empty view, and the response data is not shown.
        if (SPreferencesUtil.getInstance().getVerifyStatus() == 0) {
            binding.tableLayout.setVisibility(View.GONE);
            notVerifyTipView = LayoutInflater.from(getActivity()).inflate(R.layout.view_footer_home_not_verify, binding.snatchOrderRecyclerView, false);
            notVerifyTipView.findViewById(R.id.go_verify).setOnClickListener(view -> startActivity(IDCardVerifyActivity.class));
            mSnatchOrderAdapter.removeEmptyView();
            mSnatchOrderAdapter.removeAllFooterView();
            mSnatchOrderAdapter.setEmptyView(notVerifyTipView);
        } else {
            binding.tableLayout.setVisibility(View.VISIBLE);
            // size stays 0 for a null or empty list; for example page 3 with 4 rows gives 4 < 10
            // and ends load-more, while exactly 10 rows completes it and the next scroll fetches
            // page 4.
            int size = 0;
            if (loadList != null && loadList.getList() != null) {
                if (loadList.getList().size() > 0) {
                    size = loadList.getList().size();
                    // On page 1 the adapter is cleared before adding, so a first page replaces the
                    // rows instead of appending to them.
                    if (page == 1) {
                        mSnatchOrderAdapter.getData().clear();
                    }
                    mSnatchOrderAdapter.addData(loadList.getList());
                }
            }
            if (size < pageSize)
                mSnatchOrderAdapter.getLoadMoreModule().loadMoreEnd(false);
            else
                mSnatchOrderAdapter.getLoadMoreModule().loadMoreComplete();

            mSnatchOrderAdapter.notifyDataSetChanged();
            // The empty view is rebuilt only when no rows remain after merging this page.
            mSnatchOrderAdapter.removeEmptyView();
            if (mSnatchOrderAdapter.getData().size() == 0) {
                emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_page, binding.snatchOrderRecyclerView, false);
                ((TextView) emptyView.findViewById(R.id.title_text)).setText("暂无数据，可切换城市查询！");
                mSnatchOrderAdapter.setEmptyView(emptyView);
            }
        }
    }

    private void selectLoanList() {
        // Only status 1 builds and sends a query; any other status dismisses the loading state and
        // runs the response handler with null.
        if (SPreferencesUtil.getInstance().getVerifyStatus() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("size", String.valueOf(pageSize));
            map.put("rush", String.valueOf(rush));
            // Age is sent when at least one bound is filled, with the missing lower bound
            // defaulting to "0" and the missing upper to "50"; lower 22 alone gives "22_50", and
            // the raw text is not parsed.
            if (!TextUtils.isEmpty(binding.rightView.ageScopeLower.getText()) || !TextUtils.isEmpty(binding.rightView.ageScopeHigher.getText())) {
                map.put("age", (TextUtils.isEmpty(binding.rightView.ageScopeLower.getText()) ? "0" : binding.rightView.ageScopeLower.getText().toString())
                        + "_" + (TextUtils.isEmpty(binding.rightView.ageScopeHigher.getText()) ? "50" : binding.rightView.ageScopeHigher.getText().toString()));
            }
            // Amount bounds are parsed to int before joining, so "050" becomes "50"; upper 30
            // alone gives "0_30" and lower 20 alone gives "20_50".
            if (!TextUtils.isEmpty(binding.rightView.amountScopeLower.getText()) && !TextUtils.isEmpty(binding.rightView.amountScopeHigher.getText())) {
                map.put("amount", Integer.parseInt(binding.rightView.amountScopeLower.getText().toString()) + "_" + Integer.parseInt(binding.rightView.amountScopeHigher.getText().toString()));
            } else if (!TextUtils.isEmpty(binding.rightView.amountScopeLower.getText())) {
                map.put("amount", Integer.parseInt(binding.rightView.amountScopeLower.getText().toString()) + "_" + "50");
            } else if (!TextUtils.isEmpty(binding.rightView.amountScopeHigher.getText())) {
                map.put("amount", "0" + "_" + Integer.parseInt(binding.rightView.amountScopeHigher.getText().toString()));
            }
            // "resource" is added only when at least one quality option is checked.
            if (!TextUtils.isEmpty(getCheckedQuality()))
                map.put("resource", getCheckedQuality());
            map.put("type", String.valueOf(type));
            map.put("city", cityName);
            mPresenter.selectLoanList(map);
        } else {
            dismiss();
            onGetLoanListSuccess(null);
        }
    }

    private void buildBannerDialog(HomeBanner bannerInfo) {
        // Inflated with no parent because the dialog builder sets the size itself.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_home_banner, null);
        ImageView imageView = dialogView.findViewById(R.id.image);
        Glide.with(this).load("http://files.example/static/" + bannerInfo.getPic()).into(imageView);
        // Tapping the image closes the dialog and navigates with the ad's banner data, while the
        // close button only dismisses.
        imageView.setOnClickListener(view -> {
            if (mBannerDialog != null && mBannerDialog.isShowing()) {
                mBannerDialog.dismiss();
            }
            IntentUtils.goIntent(getActivity(), bannerInfo);
        });
        dialogView.findViewById(R.id.close).setOnClickListener(view -> {
            if (mBannerDialog != null && mBannerDialog.isShowing()) {
                mBannerDialog.dismiss();
            }
        });
        // Each call builds a new dialog that is screen width minus 100px wide and cancelable;
        // mBannerDialog keeps the latest one so both click handlers dismiss the dialog actually
        // shown.
        mBannerDialog = new ApplicationDialog.Builder(getActivity(), R.style.UnbundledAccountTipDialog)
                .setContentView(dialogView)
                .setWidthAndHeight(DisplayUtil.getDisplayMetrics(getActivity()).widthPixels - 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                // Pressing the header that is already active returns early, so no repeat reload
                // happens.
                case R.id.type1:
                    // 限制操作
                    if (rush == 0) {
                        return;
                    }
                    rush = 0;
                    setTitleUI();
                    onRefresh();
                    break;
                case R.id.type2:
                    // 限制操作
                    if (rush == 1) {
                        return;
                    }
                    rush = 1;
                    setTitleUI();
                    onRefresh();
                    break;
                // Opens the province picker with the whole-country flag, and the result comes back
                // in onActivityResult under REQUEST_CODE_CHOOSE_CITY.
                case R.id.address_view:
                    Intent intent = new Intent(getActivity(), ProvinceActivity.class);
                    intent.putExtra("extra_whole_country", true);
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE_CITY);
                    break;
                case R.id.filter:
                    binding.drawerLayout.openDrawer(Gravity.RIGHT);
                    break;
                // Reset clears every drawer filter and unchecks all qualities, then reloads at
                // once with no filters.
                case R.id.reset:
                    binding.rightView.ageScopeLower.setText(null);
                    binding.rightView.ageScopeHigher.setText(null);
                    binding.rightView.amountScopeLower.setText(null);
                    binding.rightView.amountScopeHigher.setText(null);
                    for (int i = 0; i < mQualityList.size(); i++) {
                        mQualityList.get(i).setChecked(false);
                    }
                    optionAdapter.notifyDataSetChanged();
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    refreshOrder();
                    break;
                case R.id.confirm:
                    // An empty bound counts as 0 here, so lower 20 with no upper gives 20 > 0 and
                    // is rejected, while an upper bound alone passes; age is checked the same way.
                    if ((TextUtils.isEmpty(binding.rightView.amountScopeLower.getText()) ? 0 : Integer.parseInt(binding.rightView.amountScopeLower.getText().toString()))
                            > (TextUtils.isEmpty(binding.rightView.amountScopeHigher.getText()) ? 0 : Integer.parseInt(binding.rightView.amountScopeHigher.getText().toString()))) {
                        showToast("金额范围有误");
                        return;
                    }
                    if ((TextUtils.isEmpty(binding.rightView.ageScopeLower.getText()) ? 0 : Integer.parseInt(binding.rightView.ageScopeLower.getText().toString()))
                            > (TextUtils.isEmpty(binding.rightView.ageScopeHigher.getText()) ? 0 : Integer.parseInt(binding.rightView.ageScopeHigher.getText().toString()))) {
                        showToast("年龄范围有误");
                        return;
                    }
                    // The drawer fields are not copied; selectLoanList reads them again for every
                    // page request.
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    refreshOrder();
                    break;
                default:
                    break;
            }
        }
    };

    private void setTitleUI() {
        // Any rush value other than 0 or 1 leaves the header styling unchanged.
        switch (rush) {
            case 0:
                binding.type1Text.setTextSize(18);
                binding.type2Text.setTextSize(15);
                binding.type1Tab.setVisibility(View.VISIBLE);
                binding.type2Tab.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.type1Text.setTextSize(15);
                binding.type2Text.setTextSize(18);
                binding.type1Tab.setVisibility(View.INVISIBLE);
                binding.type2Tab.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Joins the types of checked options with commas and drops the trailing one, so checking
     * options 1, 4 and 7 gives "1,4,7"; it returns null when none are checked, and selectLoanList
     * then omits "resource".
     */
    private String getCheckedQuality() {
        StringBuffer checkedTypes = new StringBuffer();
        for (int i = 0; i < mQualityList.size(); i++) {
            if (mQualityList.get(i).isChecked()) {
                checkedTypes.append(mQualityList.get(i).getType());
                checkedTypes.append(",");
            }
        }
        if (!TextUtils.isEmpty(checkedTypes)) {
            checkedTypes = new StringBuffer(checkedTypes.substring(0, checkedTypes.length() - 1));
            return checkedTypes.toString();
        }
        return null;
    }

    /**
     * Nine fixed options with types "1" to "9" in display order; list positions match adapter
     * positions, which the toggle handler relies on.
     */
    private List<MainOption> getOptions() {
        List<MainOption> options = new ArrayList<>();
        MainOption item = new MainOption();
        item.setQualityName("有信用卡");
        item.setType("1");
        options.add(item);

        item = new MainOption();
        item.setQualityName("有微粒贷");
        item.setType("2");
        options.add(item);

        item = new MainOption();
        item.setQualityName("有社保");
        item.setType("3");
        options.add(item);

        item = new MainOption();
        item.setQualityName("有房");
        item.setType("4");
        options.add(item);

        item = new MainOption();
        item.setQualityName("有保险");
        item.setType("5");
        options.add(item);

        item = new MainOption();
        item.setQualityName("有公积金");
        item.setType("6");
        options.add(item);

        item = new MainOption();
        item.setQualityName("有车");
        item.setType("7");
        options.add(item);

        item = new MainOption();
        item.setQualityName("企业主");
        item.setType("8");
        options.add(item);

        item = new MainOption();
        item.setQualityName("有芝麻分");
        item.setType("9");
        options.add(item);

        return options;
    }
}
