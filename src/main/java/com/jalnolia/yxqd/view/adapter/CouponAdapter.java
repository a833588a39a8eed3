/*
 * Renders coupons as rows showing the amount in yuan, the name, the remarks, a validity range and
 * a status look, and supports paged loading through the LoadMoreModule mix-in. Each bind reformats
 * the server's create and end times as year/month/day. If parsing fails it falls back to the
 * cleaned raw text. It then picks the amount color, the background and the status badge from the
 * status string.
 */
package com.jalnolia.yxqd.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Coupon;
import com.jalnolia.yxqd.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 优惠券adapter
 */
public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> implements LoadMoreModule {

    /**
     * Output pattern for both ends of the validity range, for example 2021/03/05.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private final SimpleDateFormat serverTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public CouponAdapter() {
        super(R.layout.item_view_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        // coupon_money is numeric text such as "10.5"; it is parsed to a float and passed through
        // moneyFormat before the yuan suffix is added. Text that is not a number throws
        // NumberFormatException, which is not caught here.
        helper.setText(R.id.amount, StringUtils.moneyFormat(Float.parseFloat(item.getCoupon_money())) + "元");
        helper.setText(R.id.coupon_name, item.getName());
        helper.setText(R.id.coupon_desc, item.getRemarks());
        try {
            // Times look like ISO text such as "2021-03-05T10:20:30Z"; dropping T and Z gives
            // "2021-03-05 10:20:30" for serverTimeFormat, shown as "2021/03/05". The Z is removed,
            // not converted, so the time is read in the device zone.
            helper.setText(R.id.coupon_date,
                    "有效期:" + dateFormat.format(serverTimeFormat.parse(item.getCreate_time().replace("T", " ").replace("Z", ""))) + "~" +
                            dateFormat.format(serverTimeFormat.parse(item.getEnd_time().replace("T", " ").replace("Z", ""))));
        } catch (ParseException e) {
            // If either time does not match serverTimeFormat, both ends are shown as cleaned
            // server text instead, for example "2021-03-05 10:20:30~2021-04-05 10:20:30".
            helper.setText(R.id.coupon_date,
                    "有效期:" + item.getCreate_time().replace("T", " ").replace("Z", "") + "~" +
                            item.getEnd_time().replace("T", " ").replace("Z", ""));
        }
        // 1可以用,2已使用，3过期
        switch (item.getStatus()) {
            // Available: the badge is hidden and the amount uses the highlight color. Any status
            // other than "1", "2" or "3" leaves these views as a previous bind set them.
            case "1":
                helper.setVisible(R.id.status, false);
                helper.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.color_ff330b));
                helper.setBackgroundResource(R.id.couponView, R.drawable.coupon_number_back);
                break;
            case "2":
                helper.setVisible(R.id.status, true);
                helper.setImageResource(R.id.status, R.drawable.ic_coupon_used);
                helper.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.color_999999));
                helper.setBackgroundResource(R.id.couponView, R.drawable.coupon_number_back_disable);
                break;
            case "3":
                helper.setVisible(R.id.status, true);
                helper.setImageResource(R.id.status, R.drawable.ic_coupon_overdue);
                helper.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.color_999999));
                helper.setBackgroundResource(R.id.couponView, R.drawable.coupon_number_back_disable);
                break;
        }
    }
}
