/*
 * Binds one HomeLoan record to each row: it fills the text fields, turns coded integers into tag
 * visibility and labels, and styles the grab button from is_rush. The view holder looks up the tag
 * and button TextViews once per inflated row, so convert can toggle them directly. Convert sets
 * every tag's visibility on every bind because rows are recycled and would otherwise keep a
 * previous record's state. LoadMoreModule lets the list page in further records.
 */
package com.jalnolia.yxqd.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.HomeLoan;
import com.jalnolia.yxqd.utils.StringUtils;

import java.text.SimpleDateFormat;

public class HomeSnatchOrderAdapter extends BaseQuickAdapter<HomeLoan, HomeSnatchOrderAdapter.HomeSnatchOrderViewHolder> implements LoadMoreModule {

    private final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    public HomeSnatchOrderAdapter() {
        super(R.layout.item_view_home_snatch_order);
        // Registering the snatch id here sends taps on that button to the adapter's item-child
        // click listener instead of the row click listener.
        addChildClickViewIds(R.id.snatch);
    }

    @Override
    protected void convert(HomeSnatchOrderViewHolder helper, HomeLoan homeLoan) {
        helper.setText(R.id.name, homeLoan.getNickname());
        // The price goes through StringUtils.moneyFormat and then gets the 云币 suffix.
        helper.setText(R.id.price, StringUtils.moneyFormat(homeLoan.getGood_price()) + "云币");
        // Values 2 to 8 show the tag; 1 and anything else hide it, so a reused row is always set.
        switch (homeLoan.getHouse()) {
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
        // Social insurance codes 2 to 5 show the tag; 1 and any other code hide it.
        switch (homeLoan.getSocial_insurance()) {
            case 2:
            case 3:
            case 4:
            case 5:
                helper.mHaveSocialSecurityTv.setVisibility(View.VISIBLE);
                break;

            case 1:
            default:
                helper.mHaveSocialSecurityTv.setVisibility(View.GONE);
                break;
        }
        // Housing fund codes 2 to 5 show the tag; 1 and any other code hide it.
        switch (homeLoan.getHousing_fund()) {
            case 2:
            case 3:
            case 4:
            case 5:
                helper.mHaveAccumulationFundTv.setVisibility(View.VISIBLE);
                break;

            case 1:
            default:
                helper.mHaveAccumulationFundTv.setVisibility(View.GONE);
                break;
        }
        // Values 2 to 4 show the tag; 1 and anything else hide it.
        switch (homeLoan.getCar()) {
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
        // Weilidai codes 2 to 7 show the tag; 1 and any other code hide it.
        switch (homeLoan.getWeilidai()) {
            case 1:
            default:
                helper.mMicrofinanceTv.setVisibility(View.GONE);
                break;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                helper.mMicrofinanceTv.setVisibility(View.VISIBLE);
                break;
        }
        // Only insurance_information 2 shows the policy tag; every other value hides it.
        if (homeLoan.getInsurance_information() == 2) {
            helper.mHaveInsurancePolicyTv.setVisibility(View.VISIBLE);
        } else {
            helper.mHaveInsurancePolicyTv.setVisibility(View.GONE);
        }
        if (homeLoan.getInsurance_information() == 2) {
            helper.mHaveInsurancePolicyTv.setVisibility(View.VISIBLE);
        } else {
            helper.mHaveInsurancePolicyTv.setVisibility(View.GONE);
        }
        // Zhima codes 2 to 6 show the tag; 1 and any other code hide it.
        switch (homeLoan.getZhima()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                helper.mHaveSesameTv.setVisibility(View.VISIBLE);
                break;

            case 1:
            default:
                helper.mHaveSesameTv.setVisibility(View.GONE);
                break;
        }
        // This tag follows a different rule from the others: codes 1, 2 and 4 show it, while 3 and
        // unknown codes hide it.
        switch (homeLoan.getCredit_situation()) {
            case 1:
            case 2:
            case 4:
                helper.mCreditSituationTv.setVisibility(View.VISIBLE);
                break;

            case 3:
            default:
                helper.mCreditSituationTv.setVisibility(View.GONE);
                break;
        }

        // The amount is divided by 10000f as a float before formatting, so 15000 becomes 1.5
        // rather than 1, and then gets the 万元 suffix.
        helper.setText(R.id.loan_amount, StringUtils.moneyFormat(homeLoan.getAmount() / 10000f) + "万元");
        helper.setText(R.id.city, homeLoan.getCity());
        // The loan length is appended unformatted with the 个月 suffix.
        helper.setText(R.id.loan_length, homeLoan.getLoan_length() + "个月");


        String incomeInfo;
        String type;
        String profession;
        // Income types 1 to 3 map to fixed labels; any other code falls back to 未知.
        switch (homeLoan.getIncome_type()) {
            case 1:
                type = "银行代发";
                break;

            case 2:
                type = "转账工资";
                break;

            case 3:
                type = "现金发放";
                break;

            default:
                type = "未知";
                break;
        }
        // Occupations 1 to 6 map to labels and anything else gets 未知职业; the default comes last, so
        // it needs no break.
        switch (homeLoan.getOccupation()) {
            case 1:
                profession = "上班族";
                break;

            case 2:
                profession = "自由职业";
                break;

            case 3:
                profession = "企业法人";
                break;

            case 4:
                profession = "个体户";
                break;

            case 5:
                profession = "公务员";
                break;

            case 6:
                profession = "私营业主";
                break;

            default:
                profession = "未知职业";
        }

        // For example, an income of 8000 with type 1 and occupation 1 gives "月收入8000元 | 银行代发 |
        // 上班族".
        incomeInfo = "月收入" + homeLoan.getIncome() + "元 | " + type + " | " + profession;
        helper.setText(R.id.incomeInfo, incomeInfo);

        // A null or empty apply_time_txt hides create_time; otherwise the view is made visible
        // again, so a recycled row that was hidden shows up.
        if (!TextUtils.isEmpty(homeLoan.getApply_time_txt())) {
            helper.setGone(R.id.create_time, false);
            helper.setText(R.id.create_time, homeLoan.getApply_time_txt());
        } else {
            helper.setGone(R.id.create_time, true);
        }

        // Code 0 gives the active background and 接单; codes 1 to 3 give the disabled background and
        // a status label. No case matches other values, so the button keeps the background and
        // text it already had.
        switch (homeLoan.getIs_rush()) {
            case 0:
                helper.snatchTv.setBackgroundResource(R.drawable.customer_contact_button_background);
                helper.snatchTv.setText("接单");
                break;

            case 1:
                helper.snatchTv.setBackgroundResource(R.drawable.customer_contact_button_background_disable);
                helper.snatchTv.setText("已被抢");
                break;

            case 2:
                helper.snatchTv.setBackgroundResource(R.drawable.customer_contact_button_background_disable);
                helper.snatchTv.setText("已锁定");
                break;

            case 3:
                helper.snatchTv.setBackgroundResource(R.drawable.customer_contact_button_background_disable);
                helper.snatchTv.setText("已下架");
                break;
        }

    }

    public class HomeSnatchOrderViewHolder extends BaseViewHolder {

        TextView mHaveHouseTv;
        TextView mHaveSocialSecurityTv;
        TextView mHaveAccumulationFundTv;
        TextView mHaveCartTv;
        TextView mHaveSesameTv;
        TextView mMicrofinanceTv;
        TextView mHaveInsurancePolicyTv;
        TextView mCreditSituationTv;
        TextView snatchTv;

        /**
         * Each view is looked up once when the row is inflated and reused on every later bind.
         */
        public HomeSnatchOrderViewHolder(View itemView) {
            super(itemView);

            mHaveHouseTv = itemView.findViewById(R.id.have_house);
            mHaveSocialSecurityTv = itemView.findViewById(R.id.have_social_security);
            mHaveAccumulationFundTv = itemView.findViewById(R.id.have_accumulation_fund);
            mHaveCartTv = itemView.findViewById(R.id.have_cart);
            mHaveSesameTv = itemView.findViewById(R.id.sesame);
            mMicrofinanceTv = itemView.findViewById(R.id.microfinance);
            mHaveInsurancePolicyTv = itemView.findViewById(R.id.have_insurance_policy);
            mCreditSituationTv = itemView.findViewById(R.id.have_credit);
            snatchTv = itemView.findViewById(R.id.snatch);
        }


    }

}
