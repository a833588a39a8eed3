/*
 * Lists coupons that can be applied and lets the user pick at most one by tapping its checkbox.
 * The single choice lives in checkedIndex as an adapter position, with -1 meaning none. Each bind
 * compares it with the row's position to choose the checked or normal icon, and a tap toggles it
 * and rebinds every row. Callers read the choice through getCheckedIndex.
 */
package com.jalnolia.yxqd.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Coupon;
import com.jalnolia.yxqd.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 可使用的优惠券adapter（单选）
 */
public class CouponEnableAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private final SimpleDateFormat serverTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 默认不选中
    private int checkedIndex = -1;

    public CouponEnableAdapter() {
        super(R.layout.item_view_coupon_enable);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        // The position is read at bind time, so a recycled row shows the icon that matches
        // checkedIndex for its current position.
        if (checkedIndex == helper.getBindingAdapterPosition()) {
            helper.setImageResource(R.id.checkbox, R.drawable.ic_login_checkbox_checked);
        } else {
            helper.setImageResource(R.id.checkbox, R.drawable.ic_login_checkbox_normal);
        }
        helper.setText(R.id.amount, StringUtils.moneyFormat(Float.parseFloat(item.getCoupon_money())) + "元");
        helper.setText(R.id.coupon_name, item.getName());
        helper.setText(R.id.coupon_desc, item.getRemarks());
        try {
            helper.setText(R.id.coupon_date,
                    "有效期:" + dateFormat.format(serverTimeFormat.parse(item.getCreate_time().replace("T", " ").replace("Z", ""))) + "~" +
                            dateFormat.format(serverTimeFormat.parse(item.getEnd_time().replace("T", " ").replace("Z", ""))));
        } catch (ParseException e) {
            helper.setText(R.id.coupon_date,
                    "有效期:" + item.getCreate_time().replace("T", " ").replace("Z", "") + "~" +
                            item.getEnd_time().replace("T", " ").replace("Z", ""));
        }

        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        helper.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the checked row clears the choice, and tapping another row moves the
                // choice there; for example, with row 2 checked, a tap on row 4 sets checkedIndex
                // to 4.
                if (checkedIndex == helper.getBindingAdapterPosition()) {
                    checkedIndex = -1;
                } else {
                    checkedIndex = helper.getBindingAdapterPosition();
                }
                // A full refresh is needed so the previously checked row also redraws with the
                // normal icon.
                notifyDataSetChanged();
            }
        });
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
