/*
 * Shows one Province per row in item_view_province, setting province_name to the province's name.
 */
package com.jalnolia.yxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Province;

public class ProvinceAdapter extends BaseQuickAdapter<Province, BaseViewHolder> {

    public ProvinceAdapter() {
        super(R.layout.item_view_province);

    }

    @Override
    protected void convert(BaseViewHolder helper, Province item) {
        helper.setText(R.id.province_name, item.getName());
    }

}
