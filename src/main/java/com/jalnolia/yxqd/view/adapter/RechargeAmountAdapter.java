/*
 * Lists recharge price options and highlights the one whose position equals checkedIndex. The
 * selection is held as an adapter position rather than on the items, so setCheckedIndex stores it
 * and redraws every row.
 */
package com.jalnolia.yxqd.view.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.RechargePrice;

public class RechargeAmountAdapter extends BaseQuickAdapter<RechargePrice, BaseViewHolder> {

    /**
     * No bound row has position -1, so nothing is highlighted until a selection is set.
     */
    private int checkedIndex = -1;

    public RechargeAmountAdapter() {
        super(R.layout.item_view_recharge_amount);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargePrice item) {

        helper.setText(R.id.amount, String.valueOf(item.getOriginal_amount()));
        // A null or empty remark clears the gift text, so a recycled row does not show another
        // item's remark.
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.gift, "");
        } else {
            helper.setText(R.id.gift, item.getRemark());
        }
        helper.setTextColor(R.id.gift, ContextCompat.getColor(getContext(), R.color.colorPrimary));

        // Both branches set the background and both text colours, so moving the selection fully
        // restyles reused rows.
        if (checkedIndex == helper.getBindingAdapterPosition()) {
            helper.setBackgroundResource(R.id.item_view, R.drawable.recharge_amount_item_checked_back);
            helper.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            helper.setTextColor(R.id.symbol, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            helper.setBackgroundResource(R.id.item_view, R.drawable.recharge_amount_item_normal_back);
            helper.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.black));
            helper.setTextColor(R.id.symbol, ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // A full refresh redraws the old selection as well as the new one, so the old row loses
        // its highlight.
        notifyDataSetChanged();
    }

    /**
     * Returns -1 until a selection is made, so check it before indexing the data with it.
     */
    public int getCheckedIndex() {
        return checkedIndex;
    }
}
