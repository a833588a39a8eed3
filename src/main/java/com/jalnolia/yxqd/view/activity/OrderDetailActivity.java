/*
 * Shows one loan order's details and runs the steps for grabbing it. The order id and an optional
 * auto-grab flag come from the intent, and the presenter loads the details, which fill the page. A
 * grab attempt checks the cached verification status, fetches user info when it is not 1, checks
 * the order's rush state, loads coupons, and opens a bottom dialog. From that dialog the user may
 * pick a coupon through CouponEnableActivity, and then the request is sent with price, coupon and
 * payment fields. mOrderDetail, mChooseCoupon and the dialog's two text views are shared by these
 * steps, so the dialog must be built before a coupon result arrives.
 */
package com.jalnolia.yxqd.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.Coupon;
import com.jalnolia.yxqd.bean.OrderDetail;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.databinding.OrderDetailActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.utils.StringUtils;
import com.jalnolia.yxqd.view.activity.iview.IOrderDetailView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.OrderDetailPresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the presenter's callbacks through IOrderDetailView and answers each one by updating the
 * page or moving to the next grab step.
 */
public class OrderDetailActivity
    extends BaseActivity<OrderDetailActivityBinding, OrderDetailPresenter>
    implements IOrderDetailView {
    /**
     * goIntent writes this key and getIntentData reads it, so the two must match.
     */
    private static final String EXTRA_HOME_LOAN_ID = "extra_home_loan_id";
    /**
     * Optional. A missing value reads as false, so the page only shows details.
     */
    private static final String EXTRA_IS_SNATCH_ORDER = "extra_is_snatch_order";

    /**
     * Request code for the coupon picker. onActivityResult handles only results that carry this
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE_COUPON = 0x1;

    /**
     * Sent as the "goods_id" string in requests. It is also parsed to an int for the coupon query
     * and the picker bundle.
     */
    private String orderId;
    /**
     * One-shot flag. It is cleared after the first successful detail load, so later reloads do not
     * start another grab.
     */
    private boolean isSnatchOrder;

    /**
     * Stays null until the first successful load. The grab button checks it before reading order
     * fields.
     */
    private OrderDetail mOrderDetail;
    private ApplicationDialog mSnatchOrderConfigDialog;

    // 未认证提示
    private ApplicationDialog mNoVerifyTipDialog;
    // 余额不足提示
    private ApplicationDialog mBalanceNotEnoughTipDialog;

    /**
     * Both views point into the most recently built config dialog. They are null until
     * buildSnatchOrderConfigDialog runs.
     */
    private TextView mPayAmountTv;
    private TextView mCouponNumberTv;
    // 选中的优惠券
    private Coupon mChooseCoupon;
    // 取消抢单
    private ApplicationDialog mCancelSnatchTipDialog;

    @Override
    protected boolean getIntentData(Intent intent) {
        // A launch without the extra gets null here and is handled just below.
        orderId = intent.getStringExtra(EXTRA_HOME_LOAN_ID);
        isSnatchOrder = intent.getBooleanExtra(EXTRA_IS_SNATCH_ORDER, false);
        // Only null is rejected. An empty id passes and is sent to the server as it is.
        if (orderId == null) {
            showToast("参数错误");
            finish();
            // Returning false after finish() tells the base class not to continue setup.
            return false;
        }
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        // Both buttons share one listener, which branches on the view id.
        binding.snatchOrder.setOnClickListener(onClick);
        binding.callPhone.setOnClickListener(onClick);
    }

    @Override protected void initTitle() {
        new NavigationBar.Builder(this).setNavigationIcon(R.drawable.ic_arrow_back_white)
            .setToolbarBack(R.color.colorPrimary)
            .setTitleTextColor(getResources().getColor(R.color.white))
            .setTitle("接单详情")
            .showBottomShadow(8)
            .builder();
    }

    @Override
    protected OrderDetailPresenter getPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // Loads the order details. Everything else waits until they arrive in
        // onGetOrderDetailSuccess.
        selectOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch only runs after the picker was opened from the config dialog, so
        // mPayAmountTv and mCouponNumberTv are already set.
        if (requestCode == REQUEST_CODE_CHOOSE_COUPON) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker returns the chosen coupon as a Serializable under "extra_coupon".
                mChooseCoupon = (Coupon) data.getSerializableExtra("extra_coupon");
            } else {
                // A cancel, or a result with no data, clears the choice, so the dialog falls back
                // to the full price.
                mChooseCoupon = null;
            }
            // For example, a price of 30 with a coupon_money of "5" gives 25, shown as "25.00". A
            // price of 3 with "5" gives -2, which is shown as "0".
            if (mChooseCoupon != null) {
                // 有优惠券减免
                float payAmount = mOrderDetail.getGood_price() -
                    (Float.parseFloat((mChooseCoupon.getCoupon_money())));
                mCouponNumberTv.setText("-" + mChooseCoupon.getCoupon_money() + "云币");
                // priceFormat uses "0.00", so 12.5 shows as "12.50" and 0.5 as "0.50".
                mPayAmountTv.setText(payAmount <= 0 ? "0" : priceFormat(payAmount));
            } else {
                // 未使用优惠券
                mCouponNumberTv.setText(null);
                // With no coupon, the shown payment goes back to the raw order price.
                mPayAmountTv.setText(String.valueOf(mOrderDetail.getGood_price()));
            }
        }
    }

    @Override
    public void onGetOrderDetailSuccess(OrderDetail orderDetail) {
        if (null == orderDetail) {
            showToast("为获取到详情信息");
        } else {
            // Stored before fillPage and the grab checks, because selectCoupon, snatchOrder and
            // the dialogs read the field and not the argument.
            mOrderDetail = orderDetail;
            fillPage(orderDetail);

            // 是否进入页面直接抢单
            if (isSnatchOrder) {
                // Cleared first, so a later reload (for example from onOrderSnatchByOther) does
                // not open the grab flow again.
                isSnatchOrder = false;
                // A cached status of 1 goes straight to the rush-state check. Any other value
                // first refreshes the status through selectUserinfo, and onGetUserinfoSuccess
                // repeats the same check.
                if (SPreferencesUtil.getInstance().getVerifyStatus() == 1) {
                    // The switch has no default, so an is_rush value outside 0 to 3 does nothing
                    // at all.
                    switch (mOrderDetail.getIs_rush()) {
                        case 1:// 已抢
                            showToast("订单已被抢");
                            break;
                        case 2:// 已锁
                            showToast("订单已锁定");
                            break;
                        case 3:// 已下架
                            showToast("订单已下架");
                            break;
                        case 0:// 未抢
                            selectCoupon();
                            break;
                    }
                } else {
                    selectUserinfo();
                }
            }
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        // Caches the server's status, so later taps skip the user-info request once it is 1.
        SPreferencesUtil.getInstance().setVerifyStatus(userinfo.getAdvanced_kyc_status());
        // 用户是否已认证
        if (SPreferencesUtil.getInstance().getVerifyStatus() == 1) {
            // Same rush-state check as the click handler and the auto-grab path. All three must
            // change together.
            switch (mOrderDetail.getIs_rush()) {
                case 1:// 已抢
                    showToast("订单已被抢");
                    break;
                case 2:// 已锁
                    showToast("订单已锁定");
                    break;
                case 3:// 已下架
                    showToast("订单已下架");
                    break;
                case 0:// 未抢
                    selectCoupon();
                    break;
            }
        } else {
            // Any status other than 1 ends here with a tip dialog, and no coupon query is made.
            buildNoVerifyTipDialog();
        }
    }

    @Override
    public void onSnatchOrderSuccess() {
        showToast("抢单成功，请去客户列表查看");
        // Posts a plain String as the event. Subscribers match on this exact text.
        EventBus.getDefault().post("event_refresh_snatch_order");
        // Closes the page once the grab has succeeded.
        finish();
    }

    @Override
    public void onOrderSnatchByOther() {
        showToast("订单已被抢");
        // Reloads the details so that is_rush and the button background show the new state.
        selectOrderDetail();
    }

    @Override
    public void onBalanceNotEnough() {
        // Opens the tip dialog whose confirm button leads to RechargeActivity.
        buildBalanceNotEnoughTipDialog();
    }

    @Override
    public void onGetCouponSuccess(List<Coupon> couponList) {
        // The list may be null or empty. The dialog then shows the no-coupon text, but grabbing
        // still works.
        buildSnatchOrderConfigDialog(couponList);
    }

    /**
     * Requests the details for orderId. The result arrives in onGetOrderDetailSuccess.
     */
    private void selectOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", orderId);
        mPresenter.selectOrderDetail(params);
    }

    /**
     * Builds the grab request from the loaded order and the current coupon choice.
     */
    private void snatchOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", orderId);
        params.put("good_price", String.valueOf(mOrderDetail.getGood_price()));
        if (mChooseCoupon == null) {
            // With no coupon, both coupon fields are sent as empty strings and payment equals
            // good_price.
            params.put("coupon_id", "");
            params.put("coupon_money", "");
            params.put("payment", String.valueOf(mOrderDetail.getGood_price()));
        } else {
            params.put("coupon_id", mChooseCoupon.getCoupon_id());
            params.put("coupon_money", mChooseCoupon.getCoupon_money());
            float payAmount = mOrderDetail.getGood_price()
                - (Float.parseFloat((mChooseCoupon.getCoupon_money())));
            // Uses the same formula as onActivityResult, so the amount sent matches the amount
            // shown. For example, 30 minus "5" is sent as "25.00".
            params.put("payment", payAmount <= 0 ? "0" : priceFormat(payAmount));
        }
        mPresenter.snatchOrder(params);
    }

    /**
     * 获取用户认证信息
     */
    private void selectUserinfo() {
        // User-info request keyed by the uid stored in preferences. The result lands in
        // onGetUserinfoSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", SPreferencesUtil.getInstance().getUid());
        mPresenter.selectUserinfo(params);
    }

    private void selectCoupon() {
        Map<String, Object> params = new HashMap<>();
        // good_type 0 queries type 1 and good_type 1 queries type 2. Any other good_type sends no
        // "type" key.
        if (mOrderDetail.getGood_type() == 0) {
            params.put("type", 1);
        } else if (mOrderDetail.getGood_type() == 1) {
            params.put("type", 2);
        }
        // One page of up to 1000 coupons. Its size is what the dialog counts.
        params.put("status", 1);
        params.put("page", 1);
        params.put("size", 1000);
        // Sent as an int, so the value is parsed from orderId on each call.
        params.put("value_id", Integer.parseInt(orderId));

        mPresenter.selectCoupon(params);
    }

    /**
     * The "0.00" pattern always gives two decimals. A DecimalFormat built this way uses the
     * default locale's symbols and HALF_EVEN rounding.
     */
    private String priceFormat(float price) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                // Before a grab, the phone button only shows a toast and dials nothing.
                case R.id.call_phone:
                    showToast("抢单成功后可联系客户!");
                    break;
                case R.id.snatch_order:
                    // Null when the details failed to load or have not arrived yet.
                    if (mOrderDetail == null) {
                        showToast("获取订单详情失败");
                    } else {
                        // 用户是否已认证
                        if (SPreferencesUtil.getInstance().getVerifyStatus() == 1) {
                            switch (mOrderDetail.getIs_rush()) {
                                case 1:// 已抢
                                    showToast("订单已被抢");
                                    break;
                                case 2:// 已锁
                                    showToast("订单已锁定");
                                    break;
                                case 3:// 已下架
                                    showToast("订单已下架");
                                    break;
                                case 0:// 未抢
                                    selectCoupon();
                                    break;
                            }
                        } else {
                            selectUserinfo();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 显示抢单配置 dialog
     */
    private void buildSnatchOrderConfigDialog(List<Coupon> couponList) {
        // Inflated with no parent, because the dialog builder gets this view as its content.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_view_snatch_order, null);
        View couponItemView = v.findViewById(R.id.choose_coupon);
        View lineView = v.findViewById(R.id.line);
        TextView orderPriceTv = v.findViewById(R.id.order_price);
        // Reassigned on each build, so onActivityResult always writes into the dialog most
        // recently shown.
        mCouponNumberTv = v.findViewById(R.id.coupon_number);
        mPayAmountTv = v.findViewById(R.id.pay_amount);
        // good_type 2 hides the coupon row and its divider, so no coupon can be chosen for that
        // type.
        if (mOrderDetail.getGood_type() == 2) {
            couponItemView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            couponItemView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }
        orderPriceTv.setText(mOrderDetail.getGood_price() + "云币");
        // Each new dialog starts from the full price with no coupon chosen.
        mChooseCoupon = null;
        // Resets the shown payment to the raw price, together with the cleared coupon choice
        // above.
        mPayAmountTv.setText(String.valueOf(mOrderDetail.getGood_price()));
        //显示可用优惠券个数
        if (couponList != null && couponList.size() > 0) {
            if (couponList.size() <= 99) {
                mCouponNumberTv.setText(couponList.size() + "张可用");
            } else {
                mCouponNumberTv.setText("99+张可用");
            }
        } else {
            mCouponNumberTv.setText("暂无可用");
        }
        // The close button asks for confirmation instead of closing. The dialog is not cancelable,
        // so only this button or the grab button leaves it.
        v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildCancelSnatchTipDialog();
            }
        });
        v.findViewById(R.id.choose_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero-price order cannot use a coupon, so the picker is not opened.
                if (mOrderDetail.getGood_price() == 0) {
                    showToast("不符合使用优惠券条件");
                } else {
                    // Opens the picker with this order's good_type and numeric id. The choice
                    // comes back through REQUEST_CODE_CHOOSE_COUPON.
                    startActivity(CouponEnableActivity.class,
                        CouponEnableActivity.setBundle(mOrderDetail.getGood_type(),
                            Integer.parseInt(orderId)),
                        REQUEST_CODE_CHOOSE_COUPON);
                }
            }
        });
        v.findViewById(R.id.snatch_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog before sending, so the request is made only from this tap.
                if (mSnatchOrderConfigDialog != null && mSnatchOrderConfigDialog.isShowing()) {
                    mSnatchOrderConfigDialog.dismiss();
                }
                snatchOrder();
            }
        });
        // The dialog is not cancelable, so the outside-tap and back-key dismissals are turned off.
        mSnatchOrderConfigDialog =
            new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim).setContentView(v)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .fromBottom(true)
                .show();
    }

    // 未认证提示
    private void buildNoVerifyTipDialog() {
        // All three tip dialogs share this layout and differ only in text and button actions.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_view_no_title_tip, null);
        TextView tipTv = v.findViewById(R.id.tip_text);
        TextView ignoreTv = v.findViewById(R.id.ignore);
        TextView confirmTv = v.findViewById(R.id.confirm);
        tipTv.setTextSize(15);
        // Status 0 and 3 offer verification and status 2 only informs. Any other value keeps the
        // layout's default text.
        if (SPreferencesUtil.getInstance().getVerifyStatus() == 0) {
            tipTv.setText("您未完成信贷经理认证!");
            ignoreTv.setText("再看看");
            confirmTv.setText("去认证");
        } else if (SPreferencesUtil.getInstance().getVerifyStatus() == 2) {
            tipTv.setText("您的信贷经理资格认证正在审核中，请耐心等待!");
            ignoreTv.setText("关闭");
            confirmTv.setText("知道了");
        } else if (SPreferencesUtil.getInstance().getVerifyStatus() == 3) {
            tipTv.setText("您的信贷经理资格认证审核失败了，请重新认证!");
            ignoreTv.setText("再看看");
            confirmTv.setText("去认证");
        }
        confirmTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        ignoreTv.setOnClickListener(v1 -> {
            if (mNoVerifyTipDialog != null && mNoVerifyTipDialog.isShowing()) {
                mNoVerifyTipDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(v1 -> {
            if (mNoVerifyTipDialog != null && mNoVerifyTipDialog.isShowing()) {
                mNoVerifyTipDialog.dismiss();
            }
            // Only statuses 0 and 3 open IDCardVerifyActivity. With status 2 this button only
            // closes the dialog.
            if (SPreferencesUtil.getInstance().getVerifyStatus() == 0
                || SPreferencesUtil.getInstance().getVerifyStatus() == 3) {
                startActivity(IDCardVerifyActivity.class);
            }
        });
        // Cancelable, so a tap outside or the back key also closes it.
        mNoVerifyTipDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
            .setContentView(v)
            .setWidthAndHeight((int) DisplayUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelAble(true)
            .show();
    }

    // 余额不足提示
    private void buildBalanceNotEnoughTipDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_view_no_title_tip, null);
        TextView tipTv = v.findViewById(R.id.tip_text);
        TextView ignoreTv = v.findViewById(R.id.ignore);
        TextView confirmTv = v.findViewById(R.id.confirm);
        tipTv.setTextSize(15);
        tipTv.setText("糟糕，余额不足了，不能抢单!");
        ignoreTv.setText("再看看");
        confirmTv.setText("去充值");
        confirmTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ignoreTv.setOnClickListener(v1 -> {
            if (mBalanceNotEnoughTipDialog != null && mBalanceNotEnoughTipDialog.isShowing()) {
                mBalanceNotEnoughTipDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(v1 -> {
            if (mBalanceNotEnoughTipDialog != null && mBalanceNotEnoughTipDialog.isShowing()) {
                mBalanceNotEnoughTipDialog.dismiss();
            }
            // The dialog is closed first, and then RechargeActivity opens.
            startActivity(RechargeActivity.class);
        });
        mBalanceNotEnoughTipDialog =
            new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(v)
                .setWidthAndHeight((int) DisplayUtil.dp2px(260),
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    // 取消抢单
    private void buildCancelSnatchTipDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_view_no_title_tip, null);
        TextView tipTv = v.findViewById(R.id.tip_text);
        TextView ignoreTv = v.findViewById(R.id.ignore);
        TextView confirmTv = v.findViewById(R.id.confirm);
        // ignoreTv holds the leave action, and confirmTv stays in the grab dialog.
        tipTv.setTextSize(15);
        tipTv.setText("便宜不等人，请三思而行");
        ignoreTv.setText("去意已决");
        confirmTv.setText("我在想想");
        confirmTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Leaving closes both this tip and the config dialog beneath it, which drops the grab
        // attempt.
        ignoreTv.setOnClickListener(v1 -> {
            if (mCancelSnatchTipDialog != null && mCancelSnatchTipDialog.isShowing()) {
                mCancelSnatchTipDialog.dismiss();
            }
            if (mSnatchOrderConfigDialog != null && mSnatchOrderConfigDialog.isShowing()) {
                mSnatchOrderConfigDialog.dismiss();
            }
        });
        // Closes only the tip, so the config dialog keeps its coupon choice.
        confirmTv.setOnClickListener(v1 -> {
            if (mCancelSnatchTipDialog != null && mCancelSnatchTipDialog.isShowing()) {
                mCancelSnatchTipDialog.dismiss();
            }
        });
        // Not cancelable, so the user must pick one of the two buttons.
        mCancelSnatchTipDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
            .setContentView(v)
            .setWidthAndHeight((int) DisplayUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelAble(false)
            .show();
    }

    /**
     * Copies the order fields into the page views. Most coded fields map to fixed labels.
     */
    private void fillPage(OrderDetail orderDetail) {

        binding.name.setText(orderDetail.getNickname());

        // The discount label is shown only when its text is non-empty.
        if (!TextUtils.isEmpty(orderDetail.getDiscount_txt())) {
            binding.seckill.setVisibility(View.VISIBLE);
            binding.seckill.setText(orderDetail.getDiscount_txt());
        } else {
            binding.seckill.setVisibility(View.GONE);
        }


        // A missing apply time hides the row instead of showing an empty label.
        if (!TextUtils.isEmpty(orderDetail.getApply_time_txt())) {

            binding.applyTime.setText("申请时间:" + orderDetail.getApply_time_txt());

            binding.applyTime.setVisibility(View.VISIBLE);
        } else {
            binding.applyTime.setVisibility(View.GONE);
        }

        // The amount is divided by 10000 before formatting. For example, an amount of 50000
        // becomes 5 before the unit suffix is added.
        binding.loanAmount.setText(StringUtils.moneyFormat(orderDetail.getAmount() / 10000f) + "万");
        binding.timeLength.setText(orderDetail.getLoan_length() + "月");
        binding.age.setText(orderDetail.getAge() + "岁");

        binding.city.setText(orderDetail.getCity());
        binding.telephone.setText(orderDetail.getMobile());

        binding.source.setText(orderDetail.getChannel_source());

        // Codes 1 to 6 have labels, and every other value shows "—".
        switch (orderDetail.getOccupation()){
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
            default:
                binding.job.setText("—");
                break;
        }

        // Social insurance, housing fund, Zhima and microloan labels start at code 2. Codes 1 and
        // unknown values show "—".
        switch (orderDetail.getSocial_insurance()) {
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
        switch (orderDetail.getHousing_fund()){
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
        switch (orderDetail.getZhima()) {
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
        switch (orderDetail.getWeilidai()){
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
        binding.monthIncome.setText(orderDetail.getIncome() + "元");
        // 收入方式
        switch (orderDetail.getIncome_type()){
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

        // Unlike the other switches, an unknown credit code shows "未知" and not "—".
        switch (orderDetail.getCredit_situation()){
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

        // The house and car switches have no default, so an unmatched code leaves the view's text
        // as it was.
        switch (orderDetail.getHouse()){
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
        switch (orderDetail.getCar()){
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
        // Only code 2 counts as having a policy. Every other value shows "无".
        if (orderDetail.getInsurance_information() == 2) {
            binding.insuranceInformation.setText("有保单");
        } else {
            binding.insuranceInformation.setText("无");
        }

        // Only an is_rush of 0 gets the active button background. Any other value gets the grey
        // style.
        if (orderDetail.getIs_rush() == 0) {
            binding.snatchOrder.setBackgroundResource(R.drawable.snatch_immediately_button_back);
        } else {
            binding.snatchOrder.setBackgroundResource(
                R.drawable.dialog_unbundled_account_cancel_button_back);
        }
    }

    /**
     * Opens the page for viewing only, without starting a grab.
     */
    public static void goIntent(Context context, String orderId) {
        OrderDetailActivity.goIntent(context, orderId, false);
    }

    /**
     * With isSnatchOrder set to true, the grab flow starts as soon as the details load.
     */
    public static void goIntent(Context context, String orderId, boolean isSnatchOrder) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_HOME_LOAN_ID, orderId);
        intent.putExtra(EXTRA_IS_SNATCH_ORDER, isSnatchOrder);
        context.startActivity(intent);
    }
}
