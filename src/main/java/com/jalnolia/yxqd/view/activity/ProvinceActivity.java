/*
 * Lets the user pick a city and returns its name to the calling activity under
 * "extra_select_city". The user can pick the current city, a hot city from a grid, or a province,
 * which opens CityActivity. Callers start it with goIntent, and getIntentData reads the
 * wholeCountry flag from that intent. initView builds the header and both adapters, then loadData
 * asks the presenter for data using that flag. The presenter delivers the lists to
 * onGetProvinceSuccess. A direct pick ends through finishPage, and a successful CityActivity
 * result is passed back to the caller unchanged.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.ProvinceData;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.databinding.ProvinceActivityBinding;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.view.activity.iview.IProvinceView;
import com.jalnolia.yxqd.view.adapter.HotCityAdapter;
import com.jalnolia.yxqd.view.adapter.ProvinceAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.ProvincePresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

public class ProvinceActivity extends BaseActivity<ProvinceActivityBinding, ProvincePresenter> implements IProvinceView {
    /**
     * Defaults to true and is replaced in getIntentData before loadData uses it.
     */
    private boolean wholeCountry = true;
    private static final int REQUEST_CODE_CHOOSE_CITY = 1;
    public static final String EXTRA_WHOLE_COUNTRY = "extra_whole_country";

    private HotCityAdapter cityAdapter;
    private ProvinceAdapter mProvinceAdapter;

    public static final void goIntent(Activity context, boolean wholeCountry, int requestCode) {
        Intent intent = new Intent(context, ProvinceActivity.class);
        intent.putExtra(EXTRA_WHOLE_COUNTRY, wholeCountry);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // When the caller put no extra, the page behaves as if the whole country was asked for.
        wholeCountry = getIntent().getBooleanExtra(EXTRA_WHOLE_COUNTRY, true);
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        binding.provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_view_province, binding.provinceRecyclerView, false);

        // The current-city row is shown only when Constant.currentCity holds text. Tapping it
        // returns that value at once, without going through the province list.
        if (!TextUtils.isEmpty(Constant.currentCity)) {
            headerView.findViewById(R.id.currentCityTitle).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.currentCityView).setVisibility(View.VISIBLE);
            ((TextView) headerView.findViewById(R.id.currentCity)).setText(Constant.currentCity);
            headerView.findViewById(R.id.currentCityView).setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("extra_select_city", Constant.currentCity);
                finishPage(intent);
            });
        } else {
            headerView.findViewById(R.id.currentCityTitle).setVisibility(View.GONE);
            headerView.findViewById(R.id.currentCityView).setVisibility(View.GONE);
        }
        RecyclerView hotCityRecyclerView = headerView.findViewById(R.id.hotCityRv);
        // Hot cities are laid out three per row.
        hotCityRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        cityAdapter = new HotCityAdapter();
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("extra_select_city", cityAdapter.getData().get(position).getName());
            finishPage(intent);
        });
        hotCityRecyclerView.setAdapter(cityAdapter);
        // The 12 dp gap is converted to pixels because the decoration works in pixels.
        hotCityRecyclerView.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtil.dp2px(12), false));
        mProvinceAdapter = new ProvinceAdapter();
        // The header is inflated against the list with attachToRoot false, so it gets layout
        // params but is added by the adapter, above the province rows.
        mProvinceAdapter.setHeaderView(headerView);
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A province tap does not finish this page. The answer comes back through
            // onActivityResult with REQUEST_CODE_CHOOSE_CITY.
            CityActivity.goIntent(ProvinceActivity.this, wholeCountry, mProvinceAdapter.getData().get(position), REQUEST_CODE_CHOOSE_CITY);
        });
        binding.provinceRecyclerView.setAdapter(mProvinceAdapter);
        // Each province row gets a 2-thick divider, and the last row is drawn with one too.
        binding.provinceRecyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(R.string.choose_province)
                .builder();
    }

    @Override
    protected ProvincePresenter getPresenter() {
        return new ProvincePresenter(this);
    }

    @Override
    protected void loadData() {
        // The wholeCountry flag picks which province set the presenter loads. The lists arrive
        // later in onGetProvinceSuccess.
        mPresenter.selectProvince(wholeCountry);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled city page leaves the user here to pick another province. Only an OK result
        // with data closes this page, and it hands back CityActivity's intent as is.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                finishPage(data);
            }
        }
    }

    @Override
    public void onGetProvinceSuccess(ProvinceData provinceData) {
        // Clearing before adding means a repeated load replaces the rows instead of appending. A
        // null provinceData or a null list leaves that adapter empty. Notifying after the clear
        // still removes stale rows.
        cityAdapter.getData().clear();
        if (provinceData != null && provinceData.getHot_city() != null) {
            cityAdapter.addData(provinceData.getHot_city());
        }
        cityAdapter.notifyDataSetChanged();

        mProvinceAdapter.getData().clear();
        if (provinceData != null && provinceData.getProvinces() != null) {
            mProvinceAdapter.addData(provinceData.getProvinces());
        }
        mProvinceAdapter.notifyDataSetChanged();

    }

    /**
     * All three ways of picking end here: the caller gets RESULT_OK with the intent holding the
     * choice, and the page closes.
     */
    private void finishPage(Intent intent) {
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
