/*
 * Renders selectable options, styling each row by its item's isChecked flag, and getSelect joins
 * the names of the checked options. The checked state lives on the MainOption items themselves, so
 * callers change the flag and then ask the adapter to redraw the affected rows.
 */
package com.jalnolia.yxqd.view.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.MainOption;

import java.util.List;

public class MainOptionAdapter extends BaseQuickAdapter<MainOption, MainOptionAdapter.MainOptionViewHolder> {

    public MainOptionAdapter(List<MainOption> data) {
        super(R.layout.item_view_main_option, data);
    }

    @Override
    protected void convert(MainOptionViewHolder helper, MainOption item) {
        helper.mOptionNameTv.setText(item.getQualityName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's highlight.
        if (item.isChecked()) {
            helper.mItemView.setBackgroundResource(R.drawable.main_checked_checked_back);
            helper.mOptionNameTv.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            helper.mItemView.setBackgroundResource(R.drawable.login_input_back);
            helper.mOptionNameTv.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Walks the list passed in, which need not be the adapter's data, and joins checked names with
     * commas but no leading comma. For example, with A checked, B unchecked and C checked the
     * result is "A,C". An empty list or no checked items gives "", and a null list throws.
     */
    public String getSelect(List<MainOption> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(list.get(i).getQualityName());
            }
        }

        Log.i("getQualityName", "getSelect: " + sb.toString());
        return sb.toString();
    }

    public class MainOptionViewHolder extends BaseViewHolder {

        View mItemView;
        TextView mOptionNameTv;

        public MainOptionViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.item_view);
            mOptionNameTv = itemView.findViewById(R.id.text);
        }

    }

}
