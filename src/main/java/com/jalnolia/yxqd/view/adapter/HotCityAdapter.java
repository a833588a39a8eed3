/*
 * Shows one City per row in item_view_hot_city, setting the cityName text to the city's name.
 */
package com.jalnolia.yxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.City;

public class HotCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public HotCityAdapter() {
        super(R.layout.item_view_hot_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, City city) {

        helper.setText(R.id.cityName, city.getName());

    }
}
