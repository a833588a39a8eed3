/*
 * Shows a list of image URLs, loading each into its row's image view with Glide and reporting
 * taps, with the row position, to an optional listener.
 */
package com.jalnolia.yxqd.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.interf.OnItemClickListener;

import java.util.List;

public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public ImagePreviewAdapter(List<String> data) {
        super(R.layout.image_preview_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {

        // DiskCacheStrategy.NONE keeps no disk copy, so an image that is not in memory is fetched
        // again.
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.item_image));
        // The position is read when the click happens, so it matches the row's current place after
        // the list changes; until setOnItemClickListener is called, taps are ignored.
        helper.getView(R.id.item_image).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(helper.getBindingAdapterPosition(), view);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
