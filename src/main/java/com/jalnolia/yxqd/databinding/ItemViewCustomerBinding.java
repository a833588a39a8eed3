/*
 * Binds the item_view_customer layout to typed fields: the inflate methods build the view tree
 * from the layout resource and hand its root to bind, which looks up eighteen TextViews by id
 * below a LinearLayout root and passes them to the private constructor. A missing view makes bind
 * throw before any object exists, so a returned binding always holds all its views.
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

public final class ItemViewCustomerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type; bind fills it with
   * the view it was given, after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactCustomer;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView haveAccumulationFund;

  @NonNull
  public final TextView haveCart;

  @NonNull
  public final TextView haveCredit;

  @NonNull
  public final TextView haveHouse;

  @NonNull
  public final TextView haveInsurancePolicy;

  @NonNull
  public final TextView haveSocialSecurity;

  @NonNull
  public final TextView incomeInfo;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView loanLength;

  @NonNull
  public final TextView microfinance;

  @NonNull
  public final TextView nameAndCity;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView sesame;

  /**
   * Private, so bind is the only path that creates a binding, and it calls this only after all
   * eighteen lookups have found their views.
   */
  private ItemViewCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactCustomer, @NonNull TextView createTime,
      @NonNull TextView haveAccumulationFund, @NonNull TextView haveCart,
      @NonNull TextView haveCredit, @NonNull TextView haveHouse,
      @NonNull TextView haveInsurancePolicy, @NonNull TextView haveSocialSecurity,
      @NonNull TextView incomeInfo, @NonNull TextView job, @NonNull TextView loanAmount,
      @NonNull TextView loanLength, @NonNull TextView microfinance, @NonNull TextView nameAndCity,
      @NonNull TextView orderStatus, @NonNull TextView price, @NonNull TextView refund,
      @NonNull TextView sesame) {
    this.rootView = rootView;
    this.contactCustomer = contactCustomer;
    this.createTime = createTime;
    this.haveAccumulationFund = haveAccumulationFund;
    this.haveCart = haveCart;
    this.haveCredit = haveCredit;
    this.haveHouse = haveHouse;
    this.haveInsurancePolicy = haveInsurancePolicy;
    this.haveSocialSecurity = haveSocialSecurity;
    this.incomeInfo = incomeInfo;
    this.job = job;
    this.loanAmount = loanAmount;
    this.loanLength = loanLength;
    this.microfinance = microfinance;
    this.nameAndCity = nameAndCity;
    this.orderStatus = orderStatus;
    this.price = price;
    this.refund = refund;
    this.sesame = sesame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so changes made through it apply to the
    // view on screen.
    return rootView;
  }

  @NonNull
  public static ItemViewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is not attached and LayoutInflater creates no
    // LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams matching the parent's type; attach
    // is false here so attaching happens below, after inflation, and at most once.
    View root = inflater.inflate(R.layout.item_view_customer, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id still throws after the view
    // has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomerBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    // Lookups run in field order, contact_customer first and sesame last; only the first missing
    // id is reported, even if several are absent.
    missingId: {
      id = R.id.contact_customer;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id, which is the signal for the break below.
      TextView contactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomer == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.have_accumulation_fund;
      TextView haveAccumulationFund = ViewBindings.findChildViewById(rootView, id);
      if (haveAccumulationFund == null) {
        break missingId;
      }

      id = R.id.have_cart;
      TextView haveCart = ViewBindings.findChildViewById(rootView, id);
      if (haveCart == null) {
        break missingId;
      }

      id = R.id.have_credit;
      TextView haveCredit = ViewBindings.findChildViewById(rootView, id);
      if (haveCredit == null) {
        break missingId;
      }

      id = R.id.have_house;
      TextView haveHouse = ViewBindings.findChildViewById(rootView, id);
      // Example: if contact_customer through have_credit are found but have_house is not, id still
      // holds R.id.have_house when the break runs, and that is the name in the exception.
      if (haveHouse == null) {
        break missingId;
      }

      id = R.id.have_insurance_policy;
      TextView haveInsurancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (haveInsurancePolicy == null) {
        break missingId;
      }

      id = R.id.have_social_security;
      TextView haveSocialSecurity = ViewBindings.findChildViewById(rootView, id);
      if (haveSocialSecurity == null) {
        break missingId;
      }

      id = R.id.incomeInfo;
      TextView incomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (incomeInfo == null) {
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

      id = R.id.loan_length;
      TextView loanLength = ViewBindings.findChildViewById(rootView, id);
      if (loanLength == null) {
        break missingId;
      }

      id = R.id.microfinance;
      TextView microfinance = ViewBindings.findChildViewById(rootView, id);
      if (microfinance == null) {
        break missingId;
      }

      id = R.id.name_and_city;
      TextView nameAndCity = ViewBindings.findChildViewById(rootView, id);
      if (nameAndCity == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.sesame;
      TextView sesame = ViewBindings.findChildViewById(rootView, id);
      if (sesame == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ItemViewCustomerBinding((LinearLayout) rootView, contactCustomer, createTime,
          haveAccumulationFund, haveCart, haveCredit, haveHouse, haveInsurancePolicy,
          haveSocialSecurity, incomeInfo, job, loanAmount, loanLength, microfinance, nameAndCity,
          orderStatus, price, refund, sesame);
    }
    // The variable id holds the failing lookup; getResourceName turns it into a full name of the
    // form package:id/entry, ending in id/sesame when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
