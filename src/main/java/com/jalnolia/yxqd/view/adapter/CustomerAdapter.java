/*
 * Renders paged customer leads: name and city, apply time, asset and credit tags, loan amount and
 * term, job, income, price in 云币, and an order status with refund and contact buttons. Each bind
 * maps the customer's numeric codes to tag visibility or label text through switches that all have
 * a default branch, so every tag is set on every bind. The custom ViewHolder finds the tag, status
 * and button views once, in its constructor. The refund and contact buttons are registered as
 * child-click views, and their clicks are handled outside this class.
 */
package com.jalnolia.yxqd.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Customer;
import com.jalnolia.yxqd.utils.DateUtils;
import com.jalnolia.yxqd.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 客户列表adapter
 */
public class CustomerAdapter extends BaseQuickAdapter<Customer, CustomerAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Reads apply_time after T becomes a space and Z is removed; the resulting Date's epoch millis
     * go to DateUtils.getShortTime.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public CustomerAdapter() {
        // Registers the refund and contact button ids so that taps on them reach the adapter's
        // child click listener instead of the row click.
        super(R.layout.item_view_customer);
        addChildClickViewIds(R.id.refund, R.id.contact_customer);

    }

    @Override
    protected void convert(ViewHolder helper, Customer item) {

        helper.setText(R.id.name_and_city, item.getNickname() + " | " + item.getCity());
        // When apply_time is empty, create_time is cleared, so a recycled row never keeps the
        // previous customer's time.
        if (!TextUtils.isEmpty(item.getApply_time())) {
            try {
                helper.setText(R.id.create_time, DateUtils.getShortTime(sdf.parse(item.getApply_time().replace("T", " ").replace("Z", "")).getTime()));
            } catch (ParseException e) {
                // An apply_time that cannot be parsed is shown as the cleaned raw text instead of
                // the short form.
                helper.setText(R.id.create_time, item.getApply_time().replace("T", " ").replace("Z", ""));
            }
        } else {
            helper.setText(R.id.create_time, "");
        }
        // Codes 2 to 8 show the tag; 1 and any other code hide it, as in the switches below.
        switch (item.getHouse()) {
            case 1:
            default:
                helper.mHaveHouseTv.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                helper.mHaveHouseTv.setVisibility(View.VISIBLE);
                break;
        }

        switch (item.getSocial_insurance()) {
            case 2:
            case 3:
            case 4:
            case 5:
                helper.mHaveSocialSecurityTv.setVisibility(View.VISIBLE);
                break;
            default:
                helper.mHaveSocialSecurityTv.setVisibility(View.GONE);
                break;
        }

        switch (item.getHousing_fund()) {
            case 2:
            case 3:
            case 4:
            case 5:
                helper.mHaveAccumulationFundTv.setVisibility(View.VISIBLE);
                break;
            default:
                helper.mHaveAccumulationFundTv.setVisibility(View.GONE);
                break;
        }

        // Codes 2 to 4 show the tag; 1 and any other value hide it.
        switch (item.getCar()) {
            case 1:
            default:
                helper.mHaveCartTv.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
                helper.mHaveCartTv.setVisibility(View.VISIBLE);
                break;
        }

        switch (item.getWeilidai()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                helper.mMicrofinanceTv.setVisibility(View.VISIBLE);
                break;
            default:
                helper.mMicrofinanceTv.setVisibility(View.GONE);
                break;
        }
        // Only insurance code 2 shows the policy tag; every other code hides it.
        if (item.getInsurance_information() == 2) {
            helper.mHaveInsurancePolicyTv.setVisibility(View.VISIBLE);
        } else {
            helper.mHaveInsurancePolicyTv.setVisibility(View.GONE);
        }
        if (item.getInsurance_information() == 2) {
            helper.mHaveInsurancePolicyTv.setVisibility(View.VISIBLE);
        } else {
            helper.mHaveInsurancePolicyTv.setVisibility(View.GONE);
        }

        switch (item.getZhima()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                helper.mHaveSesameTv.setVisibility(View.VISIBLE);
                break;
            default:
                helper.mHaveSesameTv.setVisibility(View.GONE);
                break;
        }

        // The codes are not a range: 1, 2 and 4 show the credit tag, while 3 and any other code
        // hide it.
        if (item.getCredit_situation() == 1 || item.getCredit_situation() == 2 || item.getCredit_situation() == 4) {
            helper.mCreditSituationTv.setVisibility(View.VISIBLE);
        } else {
            helper.mCreditSituationTv.setVisibility(View.GONE);
        }

        // The amount is divided by 10000 to express it in 万; for example, 150000 becomes 15.0
        // before moneyFormat, and then 万元 is appended.
        helper.setText(R.id.loan_amount, StringUtils.moneyFormat(item.getAmount() / 10000f) + "万元");
        helper.setText(R.id.loan_length, item.getLoan_length() + "个月");
        // Unknown occupation codes show 未知, so a recycled row never keeps the previous customer's
        // job text.
        switch (item.getOccupation()) {
            case 1:
                helper.setText(R.id.job, "上班族");
                break;
            case 2:
                helper.setText(R.id.job, "自由职业");
                break;
            case 3:
                helper.setText(R.id.job, "企业法人");
                break;
            case 4:
                helper.setText(R.id.job, "个体户");
                break;
            case 5:
                helper.setText(R.id.job, "公务员");
                break;
            case 6:
                helper.setText(R.id.job, "私营业主");
                break;
            default:
                helper.setText(R.id.job, "未知");
                break;
        }
        // Stays null for an unknown income type, so the suffix below is left off.
        String balance_source = null;
        switch (item.getIncome_type()) {
            case 1:
                balance_source = "银行代发";
                break;
            case 2:
                balance_source = "转账工资";
                break;
            case 3:
                balance_source = "现金发放";
                break;
            default:
                balance_source = null;
                break;
        }
        // For example, income 8000 with type 1 gives "月收入8000元   银行代发", while type 9 gives just
        // "月收入8000元".
        helper.setText(R.id.incomeInfo, "月收入" + item.getIncome() + "元" + (!TextUtils.isEmpty(balance_source) ? ("   " + balance_source) : ""));

        // payment is formatted with moneyFormat and shown with the 云币 suffix.
        helper.setText(R.id.price, StringUtils.moneyFormat(item.getPayment()) + "云币");
        // Only statuses 11, 20, 21 and 22 restyle the status label and the buttons. Any other code
        // changes none of them, so they keep what a previous bind set.
        switch (item.getStatus()) {
            case 11:
                // 可退单
                helper.mOrderStatusTv.setBackgroundResource(R.drawable.customer_status_can_refund);
                helper.mOrderStatusTv.setText("可退单");
                // parseBoolean is true only for the text "true" in any letter case; null or any
                // other value gives the disabled refund style.
                if (Boolean.parseBoolean(item.getCancel_flag())) {
                    helper.mRefundTv.setBackgroundResource(R.drawable.customer_refund_button_background);
                    helper.mRefundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                } else {
                    helper.mRefundTv.setBackgroundResource(R.drawable.customer_refund_button_background_disable);
                    helper.mRefundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                }
                // The contact button looks enabled for statuses 11 and 22 and disabled for 20 and
                // 21.
                helper.mContactCustomerTv.setBackgroundResource(R.drawable.customer_contact_button_background);
                break;
            case 20:
                // 退款审核中
                helper.mOrderStatusTv.setBackgroundResource(R.drawable.customer_status_refund_in_verify);
                helper.mOrderStatusTv.setText("退单中");
                helper.mRefundTv.setBackgroundResource(R.drawable.customer_refund_button_background_disable);
                helper.mRefundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                helper.mContactCustomerTv.setBackgroundResource(R.drawable.customer_contact_button_background_disable);
                break;
            case 22:
                // 退款被拒绝
                helper.mOrderStatusTv.setBackgroundResource(R.drawable.customer_status_refund_refused);
                helper.mOrderStatusTv.setText("退单驳回");
                helper.mRefundTv.setBackgroundResource(R.drawable.customer_refund_button_background_disable);
                helper.mRefundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                helper.mContactCustomerTv.setBackgroundResource(R.drawable.customer_contact_button_background);
                break;
            case 21:
                // 已退款
                helper.mOrderStatusTv.setBackgroundResource(R.drawable.customer_status_had_refund);
                helper.mOrderStatusTv.setText("已退单");
                helper.mRefundTv.setBackgroundResource(R.drawable.customer_refund_button_background_disable);
                helper.mRefundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                helper.mContactCustomerTv.setBackgroundResource(R.drawable.customer_contact_button_background_disable);
                break;
        }
    }

    /**
     * Holds direct references to the tag, status and button views, found once per inflated row so
     * that convert can set visibility and styles on the fields.
     */
    public class ViewHolder extends BaseViewHolder {

        TextView mHaveHouseTv; // 已有房产
        TextView mHaveSocialSecurityTv; // 已有社保
        TextView mHaveAccumulationFundTv; // 已有公积金
        TextView mHaveCartTv; // 已有车子
        TextView mHaveSesameTv; // 已有芝麻
        TextView mMicrofinanceTv; // 微粒贷
        TextView mHaveInsurancePolicyTv; // 已有保单
        TextView mCreditSituationTv; // 征信情况
        TextView mOrderStatusTv; // 订单状态
        TextView mRefundTv; // 退款
        TextView mContactCustomerTv; // 联系客户

        /**
         * Every id looked up here must exist in item_view_customer, because convert calls methods
         * on these fields without null checks.
         */
        public ViewHolder(View view) {
            super(view);
            mHaveHouseTv = view.findViewById(R.id.have_house);
            mHaveSocialSecurityTv = view.findViewById(R.id.have_social_security);
            mHaveAccumulationFundTv = view.findViewById(R.id.have_accumulation_fund);
            mHaveCartTv = view.findViewById(R.id.have_cart);
            mHaveSesameTv = view.findViewById(R.id.sesame);
            mMicrofinanceTv = view.findViewById(R.id.microfinance);
            mHaveInsurancePolicyTv = view.findViewById(R.id.have_insurance_policy);
            mCreditSituationTv = view.findViewById(R.id.have_credit);
            mOrderStatusTv = view.findViewById(R.id.order_status);
            mRefundTv = view.findViewById(R.id.refund);
            mContactCustomerTv = view.findViewById(R.id.contact_customer);
        }
    }
}
