/*
 * Shows one transaction record per row: its remark, its created_at with 'T' and 'Z' stripped, and
 * an amount carrying a sign taken from its type. The data is passed to the constructor, and
 * LoadMoreModule allows further pages.
 */
package com.jalnolia.yxqd.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.TransitionRecord;

import java.util.List;

public class TransitionRecordAdapter extends BaseQuickAdapter<TransitionRecord, BaseViewHolder> implements LoadMoreModule {

    public TransitionRecordAdapter(List<TransitionRecord> data) {
        super(R.layout.item_view_transition_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransitionRecord item) {
        helper.setText(R.id.remark, item.getRemark());
        // created_at must not be null here, because replace is called on it directly.
        helper.setText(R.id.date, item.getCreated_at().replace("T", " ").replace("Z", ""));
        // Type 0 is shown as a debit and type 1 as a credit; any other type shows the bare amount.
        if(TextUtils.equals("0",item.getType())){
            helper.setText(R.id.amount, "-" + item.getAmount());
        }else  if(TextUtils.equals("1",item.getType())){
            helper.setText(R.id.amount, "+" + item.getAmount());
        }else {
            helper.setText(R.id.amount, item.getAmount());
        }
    }
}
