/*
 * Binds a list of City items to rows of the item_view_city layout, where each row shows only the
 * city's name in its city_name text view.
 */
package com.jalnolia.yxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.City;

/**
 * 城市adapter
 */
public class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public CityAdapter() {
        super(R.layout.item_view_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.city_name, item.getName());
    }
}
