/*
 * Shows the detail of one customer order, identified by an order id passed in the launching
 * intent, and lets the user call the customer or return (cancel) the order. The presenter loads
 * the detail into mCustomerDetail, and fillPage then maps its numeric codes to display text and
 * sets the return button's state. Both click handlers read mCustomerDetail, and the return handler
 * also parses the payment time with sdf, which is created in loadData. After a loan or return
 * succeeds, a refresh event is posted on EventBus and the detail is fetched again, so the page and
 * the button reflect the new status.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.CustomerData;
import com.jalnolia.yxqd.bean.CustomerDetail;
import com.jalnolia.yxqd.databinding.CustomerDetailActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.StringUtils;
import com.jalnolia.yxqd.view.activity.iview.ICustomerDetailView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.dialog.CallPhoneDialog;
import com.jalnolia.yxqd.view.presenter.CustomerDetailPresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户详情
 */
public class CustomerDetailActivity extends BaseActivity<CustomerDetailActivityBinding, CustomerDetailPresenter> implements ICustomerDetailView {

    /**
     * Extras key written by setBundle and read back in getIntentData, so both must use this same
     * constant.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Zero means no valid order; getIntentData rejects it.
     */
    private int orderId;
    /**
     * The whole response wrapper, kept because it carries the cancel time window and coupon
     * validity alongside the detail. It stays null until the first successful load, which is why
     * the click handlers check it.
     */
    private CustomerData mCustomerDetail;

    private ApplicationDialog mReturnOrderDialog;  // 退单弹窗
    /**
     * The submit handler checks this flag before sending, and each new dialog starts it at false.
     */
    private boolean isAgreeReturn = false;   // 是否同意退单协议

    /**
     * Created in loadData and used only by the return-order click handler to turn payment_time
     * into epoch milliseconds.
     */
    private SimpleDateFormat sdf;

    /**
     * Builds the launch extras for this screen; an orderId of 0 makes getIntentData close the
     * activity.
     */
    public static Bundle setBundle(int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ORDER_ID, orderId);
        return bundle;
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a missing bundle or extra and an explicit 0
     * all end here with a toast, finish() and false. Only a nonzero id goes on to the base
     * handling.
     */
    @Override
    protected boolean getIntentData(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            orderId = bundle.getInt(EXTRA_ORDER_ID);
        }
        if (orderId == 0) {
            showToast("参数错误");
            finish();
            return false;
        }
        return super.getIntentData(data);
    }

    @Override
    protected void initView() {
        // Both buttons share one listener that dispatches on the view id.
        binding.callPhone.setOnClickListener(onClick);
        binding.returnOrder.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setNavigationIcon(R.drawable.ic_arrow_back_white)
                .setToolbarBack(R.color.colorPrimary)
                .setTitleTextColor(Color.WHITE)
                .setTitle("客户详情")
                .showBottomShadow(8)
                .builder();
    }

    @Override
    protected CustomerDetailPresenter getPresenter() {
        // The presenter is given this activity as its view, so results come back through the
        // ICustomerDetailView callbacks below.
        return new CustomerDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // 'T' and 'Z' are quoted, so both are matched as literal characters and the parsed time is
        // read in the device's default time zone.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        selectCustomerDetail();
    }

    @Override
    public void onGetCustomerDetailSuccess(CustomerData data) {
        // When the payload is empty, mCustomerDetail keeps its previous value and the page is not
        // redrawn.
        if (data.getData() == null) {
            showToast("未获取到详情信息");
            return;
        }
        mCustomerDetail = data;
        fillPage(data.getData());
    }

    @Override
    public void onCustomerLoanSuccess() {
        // Other screens listening for this string event refresh their lists; the reload then
        // redraws this page with the new status.
        EventBus.getDefault().post("event_refresh_snatch_order");
        selectCustomerDetail();
    }

    @Override
    public void onReturnOrderSuccess() {
        EventBus.getDefault().post("event_refresh_snatch_order");
        selectCustomerDetail();
    }

    /**
     * description 获取客户详情
     */
    private void selectCustomerDetail() {
        // The request takes the order id as a string under "order_id".
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(orderId));
        mPresenter.selectCustomerDetail(map);
    }

    /**
     * description 退单
     */
    private void returnOrder(String reasonId) {
        // Same order id as the detail request, plus the chosen reason id.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(orderId));
        map.put("reason_id", reasonId);
        mPresenter.returnOrder(map);
    }

    /**
     * description 退单弹窗
     */
    private void buildReturnOrderDialog() {
        // Reset on every build so each new dialog opens with the agreement unchecked, matching the
        // checkbox image the layout starts with.
        isAgreeReturn = false;  // 默认重置协议
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_return_order, null);
        final RadioGroup returnReasonRg = dialogView.findViewById(R.id.return_reason);
        final ImageView agreementCheckboxIv = dialogView.findViewById(R.id.agreement_checkbox);
        final TextView returnOrder = dialogView.findViewById(R.id.return_order);
        final TextView amountTv = dialogView.findViewById(R.id.amount);
        final TextView couponDateTv = dialogView.findViewById(R.id.coupon_date);
        // The amount and coupon validity come from the loaded detail, so this dialog can only be
        // built after a successful load.
        amountTv.setText(mCustomerDetail.getData().getPayment() + "元");
        couponDateTv.setText("退单审核通过后开始计时，" + mCustomerDetail.getCancal_coupon_valid_time() + "天有效期");
        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded because the dialog may already be gone when close is tapped.
                if (mReturnOrderDialog != null && mReturnOrderDialog.isShowing()) {
                    mReturnOrderDialog.dismiss();
                }
            }
        });
        dialogView.findViewById(R.id.agreement_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps both the checkbox image and the submit
                // button's background to match.
                isAgreeReturn = !isAgreeReturn;
                if (isAgreeReturn) {
                    agreementCheckboxIv.setImageResource(R.drawable.ic_login_checkbox_checked);
                    returnOrder.setBackgroundResource(R.drawable.snatch_immediately_button_back);
                } else {
                    agreementCheckboxIv.setImageResource(R.drawable.ic_login_checkbox_normal);
                    returnOrder.setBackgroundResource(R.drawable.snatch_immediately_button_disable_back);
                }

            }
        });
        // Opens the agreement page in the in-app web view.
        dialogView.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退单协议
                WebViewActivity.goIntent(CustomerDetailActivity.this, "退单协议", "http://app.example/activity/#/chargeback/agreement");
            }
        });
        dialogView.findViewById(R.id.return_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: agreement first, then reason. A request is sent only
                // when both pass.
                if (!isAgreeReturn) {
                    showToast("是否同意退单协议");
                    return;
                }
                // RadioGroup reports -1 when no button is checked.
                if (returnReasonRg.getCheckedRadioButtonId() == -1) {
                    showToast("请选择一个退单原因");
                    return;
                }
                // The dialog is dismissed before the request is sent; the result arrives through
                // onReturnOrderSuccess.
                if (mReturnOrderDialog != null && mReturnOrderDialog.isShowing()) {
                    mReturnOrderDialog.dismiss();
                }
                // The reason id is read from the checked button's content description. When that
                // is empty, the fixed value "99" is sent instead.
                RadioButton radioButton = dialogView.findViewById(returnReasonRg.getCheckedRadioButtonId());
                returnOrder(TextUtils.isEmpty(radioButton.getContentDescription()) ? "99"
                        : radioButton.getContentDescription().toString());
            }
        });
        // A new dialog is built on each open and stored so that the close and submit handlers can
        // dismiss it.
        mReturnOrderDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setContentView(dialogView)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();
    }

    /**
     * The parameter is the inner detail object; the CustomerData wrapper stays in the
     * mCustomerDetail field.
     */
    private void fillPage(CustomerDetail customerDetail) {

        // 名字
        binding.name.setText(customerDetail.getNickname());

        // 实名认证
        if (customerDetail.getIs_realname() == 1) {
            // Only the value 1 shows the real-name badge; any other value hides it.
            binding.isRealname.setVisibility(View.VISIBLE);
        } else {
            binding.isRealname.setVisibility(View.GONE);
        }

        // 接单时间
        if (!TextUtils.isEmpty(customerDetail.getPayment_time())) {
            // The ISO-style text is made readable by turning 'T' into a space and dropping 'Z'. A
            // missing or empty value shows "未知" instead.
            binding.applyTime.setText("接单时间:" + customerDetail.getPayment_time().replace("T", " ")
                    .replace("Z", ""));
        } else {
            binding.applyTime.setText("接单时间:未知");
        }

        //放款金额
        binding.loanAmount.setText(StringUtils.moneyFormat(customerDetail.getAmount() / 10000.0F) + "万");

        //电话
        binding.telephone.setText(customerDetail.getMobile()
                .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        //年龄
        binding.age.setText(customerDetail.getAge() + "岁");

        //城市
        binding.city.setText(customerDetail.getCity());

        //渠道来源
        binding.source.setText(customerDetail.getChannel_source());

        //职业
        switch (customerDetail.getOccupation()) {
            // Occupation codes run 1 to 6.
            case 1:
                binding.job.setText("上班族");
                break;
            case 2:
                binding.job.setText("自由职业");
                break;
            case 3:
                binding.job.setText("企业法人");
                break;
            case 4:
                binding.job.setText("个体户");
                break;
            case 5:
                binding.job.setText("公务员");
                break;
            case 6:
                binding.job.setText("私营业主");
                break;
            // Any other occupation code, including 0, shows a dash.
            default:
                binding.job.setText("—");
                break;
        }

        //社保
        switch (customerDetail.getSocial_insurance()) {
            // Social insurance codes start at 2; 1 and any unlisted value fall to the dash.
            case 2:
                binding.socialSecurity.setText("3个月以下");
                break;
            case 3:
                binding.socialSecurity.setText("连续缴费3个月");
                break;
            case 4:
                binding.socialSecurity.setText("连续缴费6个月");
                break;
            case 5:
                binding.socialSecurity.setText("连续缴费1年以上");
                break;
            default:
                binding.socialSecurity.setText("—");
                break;
        }

        //公积金
        switch (customerDetail.getHousing_fund()) {
            // Housing fund codes use the same 2–5 scale as social insurance.
            case 2:
                binding.providentFund.setText("3个月以下");
                break;
            case 3:
                binding.providentFund.setText("连续缴费3个月");
                break;
            case 4:
                binding.providentFund.setText("连续缴费6个月");
                break;
            case 5:
                binding.providentFund.setText("连续缴费1年以上");
                break;
            default:
                binding.providentFund.setText("—");
                break;
        }

        //芝麻积分
        switch (customerDetail.getZhima()) {
            // Zhima codes 2–6 map to score bands; anything else shows a dash.
            case 2:
                binding.zhima.setText("550分以下");
                break;
            case 3:
                binding.zhima.setText("550～600分");
                break;
            case 4:
                binding.zhima.setText("600-650分");
                break;
            case 5:
                binding.zhima.setText("650-700分");
                break;
            case 6:
                binding.zhima.setText("700分以上");
                break;
            default:
                binding.zhima.setText("—");
                break;
        }

        //微粒贷
        switch (customerDetail.getWeilidai()) {
            // Codes 2–7 map to amount bands.
            case 2:
                binding.microfinance.setText("500-3000元");
                break;
            case 3:
                binding.microfinance.setText("3000-6000元");
                break;
            case 4:
                binding.microfinance.setText("6000-10000元");
                break;
            case 5:
                binding.microfinance.setText("10000-30000元");
                break;
            case 6:
                binding.microfinance.setText("30000-100000元");
                break;
            case 7:
                binding.microfinance.setText("大于100000元");
                break;
            default:
                binding.microfinance.setText("—");
                break;
        }

        //月收入
        binding.monthIncome.setText(customerDetail.getIncome() + "元");

        //收入方式
        switch (customerDetail.getIncome_type()) {
            // Income type codes 1–3; others show a dash.
            case 1:
                binding.incomeType.setText("银行代发");
                break;
            case 2:
                binding.incomeType.setText("转账工资");
                break;
            case 3:
                binding.incomeType.setText("现金发放");
                break;
            default:
                binding.incomeType.setText("—");
                break;
        }

        //信用卡情况
        switch (customerDetail.getCredit_situation()) {
            // Unlike the other fields, unknown credit codes show "未知" rather than a dash.
            case 1:
                binding.creditCard.setText("1年内逾期超过3次或者90天");
                break;
            case 2:
                binding.creditCard.setText("1年逾期少于3次且少于90天");
                break;
            case 3:
                binding.creditCard.setText("无信用卡");
                break;
            case 4:
                binding.creditCard.setText("信用良好无逾期");
                break;
            default:
                binding.creditCard.setText("未知");
                break;
        }

        //房产
        switch (customerDetail.getHouse()) {
            // This switch has no default branch, so a value outside 1–8 leaves the view's current
            // text as it is.
            case 1:
                binding.haveHouse.setText("无房产");
                break;
            case 2:
                binding.haveHouse.setText("按揭房");
                break;
            case 3:
                binding.haveHouse.setText("全款房");
                break;
            case 4:
                binding.haveHouse.setText("其他房产");
                break;
            case 5:
                binding.haveHouse.setText("办公/商铺");
                break;
            case 6:
                binding.haveHouse.setText("有房产");
                break;
            case 7:
                binding.haveHouse.setText("全款房-接受抵押");
                break;
            case 8:
                binding.haveHouse.setText("全款房-不接受抵押");
                break;
        }

        // 车产
        switch (customerDetail.getCar()) {
            // Also has no default: a car code outside 1–4 leaves the text unchanged.
            case 1:
                binding.haveCart.setText("无车产");
                break;
            case 2:
                binding.haveCart.setText("按揭车");
                break;
            case 3:
                binding.haveCart.setText("全款车");
                break;
            case 4:
                binding.haveCart.setText("有车产");
                break;
        }
        // Only the value 2 counts as having a policy; every other value shows "无".
        if (customerDetail.getInsurance_information() == 2) {
            binding.insuranceInformation.setText("有保单");
        } else {
            binding.insuranceInformation.setText("无");
        }

        // 退单按钮状态
        if (customerDetail.getStatus() == 11) {
            // Status 11 is the only state where the button can be enabled. Boolean.parseBoolean
            // gives true only for "true" in any letter case, so null or any other string disables
            // it.
            binding.returnOrder.setText("退单");
            if (Boolean.parseBoolean(customerDetail.getCancel_flag())) {
                binding.returnOrder.setEnabled(true);
                binding.returnOrder.setBackgroundResource(R.drawable.home_conditions_confirm_button_back);
                binding.returnOrder.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.returnOrder.setEnabled(false);
                binding.returnOrder.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                binding.returnOrder.setBackgroundResource(R.drawable.loan_success_button_back);
            }
        } else if (customerDetail.getStatus() == 20) {
            // Status 20 keeps the "退单" label but always disables the button.
            binding.returnOrder.setText("退单");
            binding.returnOrder.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            binding.returnOrder.setBackgroundResource(R.drawable.loan_success_button_back);
            binding.returnOrder.setEnabled(false);
        } else if (customerDetail.getStatus() == 21) {
            // Status 21 shows the order as already returned. Any status other than 11, 20 or 21
            // leaves the button as it was.
            binding.returnOrder.setText("已退单");
            binding.returnOrder.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            binding.returnOrder.setBackgroundResource(R.drawable.loan_success_button_back);
            binding.returnOrder.setEnabled(false);
        }
    }

    /**
     * One listener serves the call and return buttons, told apart by view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.call_phone:
                    if (mCustomerDetail == null || mCustomerDetail.getData() == null || TextUtils.isEmpty(mCustomerDetail.getData().getMobile())) {
                        showToast("电话信息为空");
                        return;
                    }
                    // Calling is allowed only in status 11 or 22.
                    if (mCustomerDetail.getData().getStatus() != 11 && mCustomerDetail.getData().getStatus() != 22) {
                        showToast("客户状态异常");
                        return;
                    }
                    CallPhoneDialog.buildCallPhoneDialog(CustomerDetailActivity.this, mCustomerDetail.getData().getMobile());
                    break;
                case R.id.return_order:
                    // Beyond the null check, the handler reads getData() directly; the earlier
                    // success callback only stores a wrapper whose data is non-null.
                    if (mCustomerDetail == null) {
                        showToast("未获取到客户信息");
                        return;
                    }
                    // 是否放款
                    if (mCustomerDetail.getData().getIs_lend() == 1) {
                        showToast("已放款不能退单");
                        return;
                    }
                    // paymentTime holds the payment time as epoch milliseconds. Without a readable
                    // payment time the window cannot be checked, so nothing is sent.
                    long paymentTime = 0;
                    // Text the pattern cannot parse shows a toast and stops before any time-window
                    // check.
                    try {
                        paymentTime = sdf.parse(mCustomerDetail.getData().getPayment_time()).getTime();
                    } catch (ParseException e) {
                        showToast("未获取到客户信息");
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // The cancel window bounds come as second counts in strings and are turned
                    // into milliseconds. For example, "7200" gives 7,200,000 ms, and the toast
                    // below shows 7,200,000 / 1000 / 3600 = 2 hours; integer division drops
                    // fractions, so "5400" would read as 1 hour.
                    long gtTimeMillis = Integer.parseInt(mCustomerDetail.getCancel_gt_time()) * 1000;
                    long ltTimeMillis = Integer.parseInt(mCustomerDetail.getCancel_lt_time()) * 1000;
                    // The allowed window is inclusive at both ends. With bounds of 7200 and 86400
                    // seconds, an order paid 3 hours ago has 10,800,000 ms elapsed, which lies
                    // between 7,200,000 and 86,400,000, so it passes both checks.
                    if (currentTimeMillis - paymentTime < gtTimeMillis) {
                        showToast("接单后" + (gtTimeMillis / 1000 / 3600) + "个小时内不能退单");
                        return;
                    }
                    if (currentTimeMillis - paymentTime > ltTimeMillis) {
                        showToast("接单超过" + (ltTimeMillis / 1000 / 3600) + "个小时后不能退单");
                        return;
                    }
                    // The server's cancel flag is checked only after the time window, so a
                    // too-early or too-late order gets the time message first.
                    if (!Boolean.parseBoolean(mCustomerDetail.getData().getCancel_flag())) {
                        showToast("订单不允许退单");
                        return;
                    }
                    // The dialog only collects consent and a reason; the request itself is sent
                    // from its submit handler.
                    buildReturnOrderDialog();
                    break;
            }
        }
    };

}
