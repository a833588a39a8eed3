/*
 * Binds twenty TextView fields of OrderDetailActivity by id and routes clicks on two views,
 * snatch_order and call_phone, to the target's onClick through debouncing listeners. The lookups
 * throw when an id is missing or is not a TextView, so the layout must contain all of them. unbind
 * nulls every field and detaches both listeners, and a second call throws.
 */
package com.jalnolia.yxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolia.yxqd.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View snatchOrderView;

  private View callPhoneView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop at the first failure, throwing an exception whose message
    // names the field.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    target.mSeckillTv = Utils.findRequiredViewAsType(source, R.id.seckill, "field 'mSeckillTv'", TextView.class);
    target.mApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'mApplyTimeTv'", TextView.class);
    target.mLoanAmountTv = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'mLoanAmountTv'", TextView.class);
    target.mTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.time_length, "field 'mTimeLengthTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCityTv'", TextView.class);
    target.mTelephoneTv = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephoneTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job, "field 'jobTv'", TextView.class);
    target.mSocialSecurityTv = Utils.findRequiredViewAsType(source, R.id.social_security, "field 'mSocialSecurityTv'", TextView.class);
    target.mProvidentFundTv = Utils.findRequiredViewAsType(source, R.id.provident_fund, "field 'mProvidentFundTv'", TextView.class);
    target.mZhimaTv = Utils.findRequiredViewAsType(source, R.id.zhima, "field 'mZhimaTv'", TextView.class);
    // The field name and the id differ here; the id decides which view is bound.
    target.weilidaiTv = Utils.findRequiredViewAsType(source, R.id.microfinance, "field 'weilidaiTv'", TextView.class);
    target.mMonthIncomeTv = Utils.findRequiredViewAsType(source, R.id.month_income, "field 'mMonthIncomeTv'", TextView.class);
    target.mIncomeTypeTv = Utils.findRequiredViewAsType(source, R.id.income_type, "field 'mIncomeTypeTv'", TextView.class);
    target.mCreditCardTv = Utils.findRequiredViewAsType(source, R.id.credit_card, "field 'mCreditCardTv'", TextView.class);
    target.mHaveHouseTv = Utils.findRequiredViewAsType(source, R.id.have_house, "field 'mHaveHouseTv'", TextView.class);
    target.mHaveCartTv = Utils.findRequiredViewAsType(source, R.id.have_cart, "field 'mHaveCartTv'", TextView.class);
    target.mInsuranceInformationTv = Utils.findRequiredViewAsType(source, R.id.insurance_information, "field 'mInsuranceInformationTv'", TextView.class);
    // Found once, then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.snatch_order, "field 'mSnatchOrderTv' and method 'onClick'");
    target.mSnatchOrderTv = Utils.castView(view, R.id.snatch_order, "field 'mSnatchOrderTv'", TextView.class);
    snatchOrderView = view;
    // Debounced; the clicked view is passed on so onClick can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // call_phone gets only a listener, no field.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Bindings can be cleared once; target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mSeckillTv = null;
    target.mApplyTimeTv = null;
    target.mLoanAmountTv = null;
    target.mTimeLengthTv = null;
    target.mCityTv = null;
    target.mTelephoneTv = null;
    target.sourceTv = null;
    target.jobTv = null;
    target.mSocialSecurityTv = null;
    target.mProvidentFundTv = null;
    target.mZhimaTv = null;
    target.weilidaiTv = null;
    target.mMonthIncomeTv = null;
    target.mIncomeTypeTv = null;
    target.mCreditCardTv = null;
    target.mHaveHouseTv = null;
    target.mHaveCartTv = null;
    target.mInsuranceInformationTv = null;
    target.mSnatchOrderTv = null;

    // Detaching the listeners drops their reference to the target.
    snatchOrderView.setOnClickListener(null);
    snatchOrderView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
