/*
 * Shows delivery-setting options as selectable chips, in a single-choice or multi-choice mode
 * fixed at construction. In single mode the choice is the adapter position held in checkedIndex,
 * which is set from outside through setCheckedIndex. In multi mode each DeliveryConfig's checked
 * flag decides the look, and getCheckedData collects the flagged items. Both modes draw checked
 * chips with the primary color and the checked background, and other chips with the normal ones.
 */
package com.jalnolia.yxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.DeliveryConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 投递设置adapter
 */
public class DeliveryConfigAdapter extends BaseQuickAdapter<DeliveryConfig, DeliveryConfigAdapter.ViewHolder> {

    // 是否是单选
    private final boolean isSingleCheck;
    // 默认不选中
    private int checkedIndex = -1;

    /**
     * isSingleCheck picks the mode for the adapter's lifetime: single choice tracks one index, multi
     * choice reads each item's checked flag.
     */
    public DeliveryConfigAdapter(List<DeliveryConfig> data, boolean isSingleCheck) {
        super(R.layout.delivery_settings_condition_item_view, data);
        this.isSingleCheck = isSingleCheck;
    }

    @Override
    protected void convert(ViewHolder helper, DeliveryConfig item) {
        helper.itemTv.setText(item.getName());
        if (isSingleCheck) {
            //单选,只管设置选中的索引就可以
            if (checkedIndex == helper.getBindingAdapterPosition()) {
                helper.itemTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                helper.itemTv.setBackgroundResource(R.drawable.delivery_settings_condition_item_background_checked);
            } else {
                helper.itemTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                helper.itemTv.setBackgroundResource(R.drawable.delivery_settings_condition_item_background_normal);
            }
        } else {
            // 多选
            if (item.isChecked()) {
                helper.itemTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                helper.itemTv.setBackgroundResource(R.drawable.delivery_settings_condition_item_background_checked);
            } else {
                helper.itemTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                helper.itemTv.setBackgroundResource(R.drawable.delivery_settings_condition_item_background_normal);
            }
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Pass -1 to clear the choice; the full refresh redraws both the old chip and the new one.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    /**
     * Reads only the items' checked flags and never checkedIndex, so in single mode it returns
     * whatever flags callers have set. It returns an empty list when no item is flagged.
     */
    public List<DeliveryConfig> getCheckedData() {
        List<DeliveryConfig> checkedData = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked()) {
                checkedData.add(getData().get(i));
            }
        }
        return checkedData;
    }

    /**
     * Caches the chip's text view so that convert sets text and style on it directly.
     */
    public static class ViewHolder extends BaseViewHolder {

        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            itemTv = view.findViewById(R.id.itemView);
        }
    }
}
