/*
 * Supplies banner pages for the MZ banner widget. createView inflates a page and keeps its image
 * view, and onBind loads the banner picture into that view with Glide and passes taps to an
 * optional listener along with the page position. onBind draws into the view kept by the most
 * recent createView on the same instance, so createView must run first.
 */
package com.jalnolia.yxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.HomeBanner;
import com.jalnolia.yxqd.view.widget.mzbanner.holder.MZViewHolder;

public class HomeBannerAdapter implements MZViewHolder<HomeBanner> {

    private ImageView mItemIv;
    private OnItemClickListener onItemClickListener;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_home_banner, null);
        mItemIv = view.findViewById(R.id.iv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeBanner data) {
        // 数据绑定
        String url = "http://images.example/static/";
        // The item's pic value is appended to a fixed base path, and a gray color placeholder
        // shows until the image arrives.
        Glide.with(context).load(url + data.getPic()).apply(RequestOptions.placeholderOf(R.color.color_999999)).into(mItemIv);

        mItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
