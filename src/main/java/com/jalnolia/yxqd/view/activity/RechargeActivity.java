/*
 * Lets a user whose stored verify status is 1 recharge by picking a package, an optional coupon
 * and a payment channel, then paying through Alipay or WeChat Pay. loadData registers with
 * EventBus and asks the presenter for recharge info and banners, and the view callbacks below fill
 * the package list, show the offered channels and set up the banner. Tapping pay builds a request
 * map for the presenter, and its answer reaches onGetAlipayInfoSuccess or
 * onGetWechatPayInfoSuccess, which start the matching SDK. The Alipay outcome comes back through
 * mHandler, and the WeChat outcome arrives as a sticky WechatPayResult event. Both open
 * RechargeResultActivity for a result, and a RESULT_OK from it closes this page. The click
 * handlers, the callbacks and the request builder share payId, mChooseCoupon and the adapter's
 * checked index.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.transformers.Transformer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.AliPayResult;
import com.jalnolia.yxqd.bean.Coupon;
import com.jalnolia.yxqd.bean.HomeBanner;
import com.jalnolia.yxqd.bean.RechargeInfo;
import com.jalnolia.yxqd.bean.RechargePrice;
import com.jalnolia.yxqd.bean.WechatInfo;
import com.jalnolia.yxqd.bean.WechatPayResult;
import com.jalnolia.yxqd.databinding.RechargeActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.utils.WechatUtils;
import com.jalnolia.yxqd.view.activity.iview.IRechargeView;
import com.jalnolia.yxqd.view.adapter.RechargeAmountAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.RechargePresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity<RechargeActivityBinding, RechargePresenter> implements IRechargeView {

    /**
     * Message.what tag that marks the Alipay result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Request code for the result screen; onActivityResult finishes this page when it returns
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_RECHARGE_RESULT = 2;

    /**
     * Request code for the coupon picker; its result sets or clears mChooseCoupon.
     */
    private static final int REQUEST_CODE_CHOOSE_COUPON = 3;

    /**
     * Chosen channel: 1 is Alipay, 2 is WeChat Pay, 0 is none. It is sent as pay_config_id and
     * picks the presenter call in rechargeInfo, and it is recomputed from the visible rows when
     * recharge info arrives.
     */
    private int payId = 1;

    /**
     * Coupon for the selected package only; tapping any package clears it, so a coupon never
     * outlives the package it was picked for.
     */
    private Coupon mChooseCoupon;

    private RechargeAmountAdapter mRechargeAmountAdapter;

    /**
     * Any verify status other than exactly 1 shows a toast, finishes the page and returns false
     * instead of the base class result.
     */
    @Override
    protected boolean getIntentData(Intent intent) {
        if (SPreferencesUtil.getInstance().getVerifyStatus() != 1) {
            showToast("认证通过后才能充值");
            finish();
            return false;
        }
        return super.getIntentData(intent);
    }

    @Override
    protected void initView() {
        binding.rechargeMealRv.setLayoutManager(new LinearLayoutManager(this));
        mRechargeAmountAdapter = new RechargeAmountAdapter();
        // The coupon is reset here because the picker is opened with the selected package's id.
        // The shown price falls back to the package's undiscounted final amount.
        mRechargeAmountAdapter.setOnItemClickListener((adapter, view, position) -> {
            mRechargeAmountAdapter.setCheckedIndex(position);
            mChooseCoupon = null;
            binding.couponNumber.setText(null);
            binding.payNumber.setText("￥" + mRechargeAmountAdapter.getItem(mRechargeAmountAdapter.getCheckedIndex()).getFinal_amount());
        });
        binding.rechargeMealRv.setAdapter(mRechargeAmountAdapter);

        // Transparent 10dp gaps between rows, with one before the first row and one after the
        // last.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtil.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        binding.rechargeMealRv.addItemDecoration(itemDecoration);
        binding.alipayView.setOnClickListener(onClick);
        binding.wechatView.setOnClickListener(onClick);
        binding.couponView.setOnClickListener(onClick);
        binding.immediatePayment.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        // The menu opens the recharge instructions page in WebViewActivity.
        new NavigationBar.Builder(this)
                .setTitle("充值金额")
                .setMenuText("充值说明")
                .setMenuClickListener(view -> WebViewActivity.goIntent(RechargeActivity.this, getResources().getString(R.string.recharge_desc), "http://api.example/activity/#/recharge/instructions"))
                .builder();
    }

    @Override
    protected RechargePresenter getPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering before the requests lets the sticky WechatPayResult subscription receive an
        // already-posted event straight away; onDestroy unregisters.
        EventBus.getDefault().register(this);
        selectRechargeInfo();
        mPresenter.selectAdvert();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_RECHARGE_RESULT:
                //充值成功后关闭页面
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case REQUEST_CODE_CHOOSE_COUPON:
                // A cancelled picker or missing data clears the coupon, so leaving the picker
                // without choosing drops any earlier coupon.
                if (resultCode == RESULT_OK && data != null) {
                    mChooseCoupon = (Coupon) data.getSerializableExtra("extra_coupon");
                } else {
                    mChooseCoupon = null;
                }
                if (mChooseCoupon != null) {
                    binding.couponNumber.setText("-" + mChooseCoupon.getCoupon_money() + "云币");
                    // The coupon money is a string parsed as a float and taken off the selected
                    // package's final amount; a final amount of 100 and a coupon of 10 show 90.
                    // The picker only opens with a package checked, so the checked index is valid
                    // here.
                    binding.payNumber.setText("￥" + (mRechargeAmountAdapter.getItem(mRechargeAmountAdapter.getCheckedIndex()).getFinal_amount() - Float.parseFloat(mChooseCoupon.getCoupon_money())));
                } else {
                    binding.couponNumber.setText(null);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A null or unsuccessful result still opens the result screen,
     * with failure, so each event leads to exactly one result screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(WechatPayResult result) {
        if (result != null && result.isSuccess()) {
            showToast("充值成功");    //支付成功
        }
        boolean success = result != null && result.isSuccess();
        startActivity(RechargeResultActivity.class, RechargeResultActivity.setBundle(success), REQUEST_CODE_RECHARGE_RESULT);
    }

    @Override
    public void onGetRechargeInfoSuccess(RechargeInfo rechargeInfo) {
        if (rechargeInfo == null) {
            showToast("获取充值信息失败");
            finish();
        } else {
            if (rechargeInfo.getPays() != null) {
                boolean alipay = false;
                boolean wechat = false;
                // Each payment row is shown only when the server lists it, by the exact names
                // "alipay" and "wxpay". A null pays list hides both rows. payId follows the shown
                // rows below.
                for(int i=0; i<rechargeInfo.getPays().size();i++) {
                    if (rechargeInfo.getPays().get(i).getName().equals("alipay")) {
                        alipay = true;
                    }
                    if (rechargeInfo.getPays().get(i).getName().equals("wxpay")) {
                        wechat = true;
                    }
                }

                if (alipay) {
                    binding.alipayView.setVisibility(View.VISIBLE);
                } else {
                    binding.alipayView.setVisibility(View.GONE);
                }
                if (wechat) {
                    binding.wechatView.setVisibility(View.VISIBLE);
                } else {
                    binding.wechatView.setVisibility(View.GONE);
                }
            } else {
                binding.alipayView.setVisibility(View.GONE);
                binding.wechatView.setVisibility(View.GONE);
            }
            // A hidden channel cannot be chosen: Alipay stays the default when it is shown, else
            // WeChat Pay, else none, which asks for a payment method.
            payId = binding.alipayView.getVisibility() == View.VISIBLE ? 1 : binding.wechatView.getVisibility() == View.VISIBLE ? 2 : 0;
            binding.alipayCheckbox.setImageResource(payId == 1 ? R.drawable.ic_login_checkbox_checked : R.drawable.ic_login_checkbox_normal);
            binding.wechatCheckbox.setImageResource(payId == 2 ? R.drawable.ic_login_checkbox_checked : R.drawable.ic_login_checkbox_normal);
            // The old packages are replaced, not appended to; null prices leave the list empty.
            mRechargeAmountAdapter.getData().clear();
            if (rechargeInfo.getPrices() != null) {
                mRechargeAmountAdapter.addData(rechargeInfo.getPrices());
            }
            mRechargeAmountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAdvertisementListSuccess(List<HomeBanner> dataList) {
        //轮播
        binding.xbanner.setBannerData(dataList);
        binding.xbanner.setPageTransformer(Transformer.Default);
        binding.xbanner.loadImage((banner, model, v, position) -> {
            HomeBanner homeBanner = (HomeBanner) model;
            ImageView imageView = (ImageView) v;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getApplicationContext())
                    .load("http://api.example/static/" + homeBanner.getPic())
                    .into(imageView);
        });
        binding.xbanner.setOnItemClickListener((banner, model, v, position) -> {
            HomeBanner homeBanner = dataList.get(position);
            if (homeBanner.getStatus() == 1) {
                WebViewActivity.goIntent(RechargeActivity.this, homeBanner.getTitle(), homeBanner.getLink_url());
            }
        });
    }

    @Override
    public void onGetAlipayInfoSuccess(String data) {
        alipay(data);
    }

    @Override
    public void onGetWechatPayInfoSuccess(WechatInfo wechatInfo) {
        wechatPay(wechatInfo);
    }

    private void selectRechargeInfo() {
        mPresenter.selectRechargeInfo();
    }

    //支付宝支付
    private void alipay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(RechargeActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the toast and navigation below run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                aliPayResult.getResult();
                String resultStatus = aliPayResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast("充值成功");    //支付成功
                    // Only the Alipay success path posts this refresh event for other subscribers;
                    // the WeChat path posts none here.
                    EventBus.getDefault().post("event_refresh_userinfo");

                    startActivity(RechargeResultActivity.class, RechargeResultActivity.setBundle(true), REQUEST_CODE_RECHARGE_RESULT);
                } else {
                    startActivity(RechargeResultActivity.class, RechargeResultActivity.setBundle(false), REQUEST_CODE_RECHARGE_RESULT);
                }
            }
        }
    };

    //微信
    private void wechatPay(WechatInfo wechatInfo) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wechatInfo.getPartnerid();
        request.prepayId = wechatInfo.getPrepayId();
        request.nonceStr = wechatInfo.getNonceStr();
        request.timeStamp = wechatInfo.getTimeStamp();
        request.sign = wechatInfo.getPaySign();
        request.packageValue = "Sign=WXPay";
        WechatUtils.getWechatApi().sendReq(request);
    }

    private void rechargeInfo(RechargePrice price) {
        // "payment" is the package's undiscounted final amount. The discount is expressed only
        // through coupon_id, which is an empty string when no coupon is chosen.
        Map<String, String> map = new HashMap<>();
        map.put("deposit_info_id", String.valueOf(price.getId()));
        map.put("pay_config_id", String.valueOf(payId));
        map.put("payment", String.valueOf(price.getFinal_amount()));
        if (mChooseCoupon != null) {
            map.put("coupon_id", mChooseCoupon.getCoupon_id());
        } else {
            map.put("coupon_id", "");
        }
        // Any payId other than 1 or 2 sends nothing; the pay button screens out that case before
        // calling here.
        if (payId == 1) {
            mPresenter.alipayInfo(map);
        } else if (payId == 2) {
            mPresenter.wechatPayInfo(map);
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.alipay_view:
                    // The two channel rows toggle each other, so exactly one checkbox shows as
                    // checked after a tap.
                    payId = 1;
                    binding.alipayCheckbox.setImageResource(R.drawable.ic_login_checkbox_checked);
                    binding.wechatCheckbox.setImageResource(R.drawable.ic_login_checkbox_normal);
                    break;
                case R.id.wechat_view:
                    payId = 2;
                    binding.alipayCheckbox.setImageResource(R.drawable.ic_login_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.drawable.ic_login_checkbox_checked);
                    break;
                case R.id.couponView:
                    // A checked index of -1 means no package is selected yet, and coupons are
                    // listed per package id.
                    if (mRechargeAmountAdapter.getCheckedIndex() == -1) {
                        showToast("请选择充值金额");
                    } else {
                        startActivity(CouponRechargeActivity.class, CouponRechargeActivity.setBundle(mRechargeAmountAdapter.getData().get(mRechargeAmountAdapter.getCheckedIndex()).getId()), REQUEST_CODE_CHOOSE_COUPON);
                    }
                    break;
                case R.id.immediate_payment:
                    // A package is checked first, then the channel: payId is 0 when the server
                    // offered no channel.
                    if (mRechargeAmountAdapter.getCheckedIndex() == -1) {
                        showToast("请选择充值金额");
                    } else if (payId == 1 || payId == 2) {
                        rechargeInfo(mRechargeAmountAdapter.getItem(mRechargeAmountAdapter.getCheckedIndex()));
                    } else {
                        showToast("请选择支付方式");
                    }
                    break;
            }
        }
    };
}
