/*
 * Binds the views of customer_detail_activity: inflate reads the layout detached, optionally adds
 * it to the parent, and passes the root to bind. bind looks up twenty-one views in alphabetical
 * order of their ids, stopping at the first absent one and throwing a NullPointerException that
 * names its resource; if all are found it builds the binding. The call-phone view is a
 * LinearLayout while every other view is a TextView, and the root itself is cast to LinearLayout.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

/**
 * Holds the views of customer_detail_activity by id: the customer's details, the call button
 * and the return-order button. Every view field is non-null, because bind throws before
 * construction if any id is absent.
 */
public final class CustomerDetailActivityBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields from here on follow the same order as the lookups in bind, each named after
   * its id in camel case.
   */
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView applyTime;

  /**
   * Typed as LinearLayout, so the whole row under call_phone, not a single text view, is the
   * element held here.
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
  public final TextView isRealname;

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
  public final TextView returnOrder;

  @NonNull
  public final TextView socialSecurity;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView zhima;

  /**
   * Private, so bind is the only way to create an instance and no field can end up null.
   */
  private CustomerDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull TextView applyTime, @NonNull LinearLayout callPhone, @NonNull TextView city,
      @NonNull TextView creditCard, @NonNull TextView haveCart, @NonNull TextView haveHouse,
      @NonNull TextView incomeType, @NonNull TextView insuranceInformation,
      @NonNull TextView isRealname, @NonNull TextView job, @NonNull TextView loanAmount,
      @NonNull TextView microfinance, @NonNull TextView monthIncome, @NonNull TextView name,
      @NonNull TextView providentFund, @NonNull TextView returnOrder,
      @NonNull TextView socialSecurity, @NonNull TextView source, @NonNull TextView telephone,
      @NonNull TextView zhima) {
    // Assigns each found view to its final field; nothing is checked here, since bind already
    // rejected nulls.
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
    this.isRealname = isRealname;
    this.job = job;
    this.loanAmount = loanAmount;
    this.microfinance = microfinance;
    this.monthIncome = monthIncome;
    this.name = name;
    this.providentFund = providentFund;
    this.returnOrder = returnOrder;
    this.socialSecurity = socialSecurity;
    this.source = source;
    this.telephone = telephone;
    this.zhima = zhima;
  }

  /**
   * Returns the same root that bind was given, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument shortcut with no parent and no attaching; the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root; attaching is done below.
    View root = inflater.inflate(R.layout.customer_detail_activity, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so one lookup path serves
    // both cases.
    return bind(root);
  }

  @NonNull
  public static CustomerDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: every failed lookup breaks out with id still naming the view just searched,
    // so the throw below reports the first absent id.
    missingId: {
      // Each step sets id before its lookup so that id always matches the view being searched when
      // a break happens.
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

      // call_phone is read as a LinearLayout; an element of another type under this id would fail
      // the cast at this assignment.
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

      id = R.id.is_realname;
      TextView isRealname = ViewBindings.findChildViewById(rootView, id);
      if (isRealname == null) {
        break missingId;
      }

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

      // The lookup uses the app's own R.id.name from the imported R, not the platform's
      // android.R.id.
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

      id = R.id.return_order;
      TextView returnOrder = ViewBindings.findChildViewById(rootView, id);
      if (returnOrder == null) {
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

      id = R.id.zhima;
      TextView zhima = ViewBindings.findChildViewById(rootView, id);
      // The last check; a break here reports zhima as the missing id.
      if (zhima == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new CustomerDetailActivityBinding((LinearLayout) rootView, age, applyTime, callPhone,
          city, creditCard, haveCart, haveHouse, incomeType, insuranceInformation, isRealname, job,
          loanAmount, microfinance, monthIncome, name, providentFund, returnOrder, socialSecurity,
          source, telephone, zhima);
    }
    // getResourceName converts the numeric id into its full resource name, which concat appends to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
