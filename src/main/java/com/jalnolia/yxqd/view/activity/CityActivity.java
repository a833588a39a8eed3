/*
 * Lets the user pick a city from a list loaded from the server and hands the chosen name back to
 * the launching screen as an activity result. goIntent starts it for a result with a whole-country
 * flag and a Province. getIntentData reads both back and closes the screen if the province is
 * missing. initView builds the list adapter, loadData asks the presenter for that province's
 * cities, and onGetCitySuccess refills the list. Tapping a row puts the city name under
 * EXTRA_SELECT_CITY and finishes.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.City;
import com.jalnolia.yxqd.bean.Province;
import com.jalnolia.yxqd.databinding.CityActivityBinding;
import com.jalnolia.yxqd.view.activity.iview.ICityView;
import com.jalnolia.yxqd.view.adapter.CityAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.CityPresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityActivity extends BaseActivity<CityActivityBinding, CityPresenter> implements ICityView {
    private static final String EXTRA_WHOLE_COUNTRY = "extra_whole_country";
    private static final String EXTRA_PROVINCE = "extra_province";
    /**
     * Public so the caller can read the selected city name from the result Intent in
     * onActivityResult.
     */
    public static final String EXTRA_SELECT_CITY = "extra_select_city";

    private boolean wholeCountry = true;// 是否是全国地址，true是，false不是
    private Province mProvince;// 省行政信息
    private CityAdapter mKxCityAdapter;

    /**
     * @param wholeCountry 是否是全国地址
     * @param province     省行政信息
     */
    public static final void goIntent(Activity activity, boolean wholeCountry, Province province, int requestCode) {
        // The Province travels as a Serializable extra, which getIntentData reads back with
        // getSerializableExtra; the caller receives the result under requestCode.
        Intent intent = new Intent(activity, CityActivity.class);
        intent.putExtra(EXTRA_WHOLE_COUNTRY, wholeCountry);
        intent.putExtra(EXTRA_PROVINCE, province);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // A missing flag falls back to true, the same as the field default.
        wholeCountry = intent.getBooleanExtra(EXTRA_WHOLE_COUNTRY, true);
        mProvince = (Province) intent.getSerializableExtra(EXTRA_PROVINCE);

        // selectCity calls mProvince.getProvince_id() with no null check of its own, so a missing
        // province is caught here: the screen shows a toast, finishes and returns false.
        if (mProvince == null) {
            showToast("参数错误");
            finish();
            return false;
        }
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        binding.cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 城市列表适配器
        mKxCityAdapter = new CityAdapter();
        // 点击城市选项，返回所选城市名
        mKxCityAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            Intent intent = new Intent();
            // Only the name string is returned, not the City object; position indexes the
            // adapter's current data, which is the list last loaded by onGetCitySuccess.
            intent.putExtra(EXTRA_SELECT_CITY, mKxCityAdapter.getData().get(position).getName());
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.cityRecyclerView.setAdapter(mKxCityAdapter);
        binding.cityRecyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(2).lastLineVisible(true).create());
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle(R.string.choose_city)
                .builder();
    }

    @Override
    protected CityPresenter getPresenter() {
        return new CityPresenter(this);
    }

    @Override
    protected void loadData() {
        selectCity();
    }

    private void selectCity() {
        Map<String, String> map = new HashMap<>();
        // The province id goes into the request map, while wholeCountry is passed to the presenter
        // as a separate argument.
        map.put("province_id", mProvince.getProvince_id());
        mPresenter.selectCity(wholeCountry, map);
    }


    /////////////////////////////////////////////////////////////////
    //////////////////////////View Function//////////////////////////
    /////////////////////////////////////////////////////////////////

    @Override
    public void onGetCitySuccess(List<City> kxCityList) {
        // Replaces the rows rather than appending: old rows are cleared first and a null list
        // counts as empty. The empty view is checked after the refresh, so it reflects the new row
        // count. The adapter comes from initView, so this callback needs initView to have run
        // first.
        mKxCityAdapter.getData().clear();
        if (kxCityList != null) {
            mKxCityAdapter.addData(kxCityList);
        }
        mKxCityAdapter.notifyDataSetChanged();
        showEmptyView(mKxCityAdapter, R.drawable.ic_empty, "暂无数据");
    }
}
