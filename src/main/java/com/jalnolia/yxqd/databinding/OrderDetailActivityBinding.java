/*
 * Connects the views of the order_detail_activity layout to typed fields, so callers reach each
 * view without their own id lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind looks up twenty-three child views by id in a fixed order and
 * passes them to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id, so a built instance has every field set. The root must be a
 * RelativeLayout, and each found view must match its field's type, or a ClassCastException is
 * thrown.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView applyTime;

  /**
   * Typed as LinearLayout, unlike most fields here, so the call_phone view in the layout must be a
   * LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView creditCard;

  @NonNull
  public final TextView haveCart;

  @NonNull
  public final TextView haveHouse;

  @NonNull
  public final TextView incomeType;

  @NonNull
  public final TextView insuranceInformation;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView microfinance;

  @NonNull
  public final TextView monthIncome;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView providentFund;

  @NonNull
  public final TextView seckill;

  @NonNull
  public final TextView snatchOrder;

  @NonNull
  public final TextView socialSecurity;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView timeLength;

  /**
   * Also a LinearLayout, found under transition_record with the same type rule as callPhone.
   */
  @NonNull
  public final LinearLayout transitionRecord;

  @NonNull
  public final TextView zhima;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check; it only stores the references.
   */
  private OrderDetailActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView age,
      @NonNull TextView applyTime, @NonNull LinearLayout callPhone, @NonNull TextView city,
      @NonNull TextView creditCard, @NonNull TextView haveCart, @NonNull TextView haveHouse,
      @NonNull TextView incomeType, @NonNull TextView insuranceInformation, @NonNull TextView job,
      @NonNull TextView loanAmount, @NonNull TextView microfinance, @NonNull TextView monthIncome,
      @NonNull TextView name, @NonNull TextView providentFund, @NonNull TextView seckill,
      @NonNull TextView snatchOrder, @NonNull TextView socialSecurity, @NonNull TextView source,
      @NonNull TextView telephone, @NonNull TextView timeLength,
      @NonNull LinearLayout transitionRecord, @NonNull TextView zhima) {
    this.rootView = rootView;
    this.age = age;
    this.applyTime = applyTime;
    this.callPhone = callPhone;
    this.city = city;
    this.creditCard = creditCard;
    this.haveCart = haveCart;
    this.haveHouse = haveHouse;
    this.incomeType = incomeType;
    this.insuranceInformation = insuranceInformation;
    this.job = job;
    this.loanAmount = loanAmount;
    this.microfinance = microfinance;
    this.monthIncome = monthIncome;
    this.name = name;
    this.providentFund = providentFund;
    this.seckill = seckill;
    this.snatchOrder = snatchOrder;
    this.socialSecurity = socialSecurity;
    this.source = source;
    this.telephone = telephone;
    this.timeLength = timeLength;
    this.transitionRecord = transitionRecord;
    this.zhima = zhima;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent,
    // while a non-null parent still lets it build matching layout params; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException; the view is attached before bind runs, so a bind that throws leaves
      // it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails and the block is left, id still holds
      // the missing view's id; findChildViewById searches the views below rootView, not rootView
      // itself.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.call_phone;
      LinearLayout callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.credit_card;
      TextView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.have_cart;
      TextView haveCart = ViewBindings.findChildViewById(rootView, id);
      if (haveCart == null) {
        break missingId;
      }

      id = R.id.have_house;
      TextView haveHouse = ViewBindings.findChildViewById(rootView, id);
      if (haveHouse == null) {
        break missingId;
      }

      id = R.id.income_type;
      TextView incomeType = ViewBindings.findChildViewById(rootView, id);
      if (incomeType == null) {
        break missingId;
      }

      id = R.id.insurance_information;
      TextView insuranceInformation = ViewBindings.findChildViewById(rootView, id);
      if (insuranceInformation == null) {
        break missingId;
      }

      // Example: if both job and zhima are absent, every lookup before this one succeeds, this one
      // breaks out with id equal to R.id.job, and zhima is never checked, so only job appears in
      // the error.
      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.loan_amount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.microfinance;
      TextView microfinance = ViewBindings.findChildViewById(rootView, id);
      if (microfinance == null) {
        break missingId;
      }

      id = R.id.month_income;
      TextView monthIncome = ViewBindings.findChildViewById(rootView, id);
      if (monthIncome == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.provident_fund;
      TextView providentFund = ViewBindings.findChildViewById(rootView, id);
      if (providentFund == null) {
        break missingId;
      }

      id = R.id.seckill;
      TextView seckill = ViewBindings.findChildViewById(rootView, id);
      if (seckill == null) {
        break missingId;
      }

      id = R.id.snatch_order;
      TextView snatchOrder = ViewBindings.findChildViewById(rootView, id);
      if (snatchOrder == null) {
        break missingId;
      }

      id = R.id.social_security;
      TextView socialSecurity = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurity == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.time_length;
      TextView timeLength = ViewBindings.findChildViewById(rootView, id);
      if (timeLength == null) {
        break missingId;
      }

      id = R.id.transition_record;
      LinearLayout transitionRecord = ViewBindings.findChildViewById(rootView, id);
      if (transitionRecord == null) {
        break missingId;
      }

      id = R.id.zhima;
      TextView zhima = ViewBindings.findChildViewById(rootView, id);
      if (zhima == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast runs last, so a root
      // that is not a RelativeLayout throws ClassCastException only after every child was found.
      return new OrderDetailActivityBinding((RelativeLayout) rootView, age, applyTime, callPhone,
          city, creditCard, haveCart, haveHouse, incomeType, insuranceInformation, job, loanAmount,
          microfinance, monthIncome, name, providentFund, seckill, snatchOrder, socialSecurity,
          source, telephone, timeLength, transitionRecord, zhima);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, such as
    // com.jalnolia.yxqd:id/job, so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
