/*
 * Binds HomeBanner items as home menu entries: each item's pic value, appended to a fixed base
 * path, is loaded with Glide into menuIcon, and its title is shown as menuText.
 */
package com.jalnolia.yxqd.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.HomeBanner;

/**
 * 首页菜单adapter
 */
public class HomeMenuAdapter extends BaseQuickAdapter<HomeBanner, BaseViewHolder> {

    public HomeMenuAdapter() {
        super(R.layout.item_view_home_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBanner item) {
        String url = "http://images.example/static/";
        Glide.with(getContext()).load(url + item.getPic()).into((ImageView) helper.getView(R.id.menuIcon));
        helper.setText(R.id.menuText, item.getTitle());
    }
}
