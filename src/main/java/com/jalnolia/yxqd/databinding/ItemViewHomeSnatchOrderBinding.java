/*
 * Binds the item_view_home_snatch_order layout, a LinearLayout root with sixteen TextViews, to
 * final public fields. The inflate overloads inflate the layout and delegate to bind, which
 * resolves every id in a fixed order and either calls the private constructor with all views or
 * throws naming the first one absent. It uses the same R.id constants as the customer item binding
 * for shared names such as create_time, price and sesame.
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

public final class ItemViewHomeSnatchOrderBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout; it is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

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
  public final TextView loanAmount;

  @NonNull
  public final TextView loanLength;

  @NonNull
  public final TextView microfinance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sesame;

  @NonNull
  public final TextView snatch;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter.
   */
  private ItemViewHomeSnatchOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView createTime, @NonNull TextView haveAccumulationFund,
      @NonNull TextView haveCart, @NonNull TextView haveCredit, @NonNull TextView haveHouse,
      @NonNull TextView haveInsurancePolicy, @NonNull TextView haveSocialSecurity,
      @NonNull TextView incomeInfo, @NonNull TextView loanAmount, @NonNull TextView loanLength,
      @NonNull TextView microfinance, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView sesame, @NonNull TextView snatch) {
    this.rootView = rootView;
    this.city = city;
    this.createTime = createTime;
    this.haveAccumulationFund = haveAccumulationFund;
    this.haveCart = haveCart;
    this.haveCredit = haveCredit;
    this.haveHouse = haveHouse;
    this.haveInsurancePolicy = haveInsurancePolicy;
    this.haveSocialSecurity = haveSocialSecurity;
    this.incomeInfo = incomeInfo;
    this.loanAmount = loanAmount;
    this.loanLength = loanLength;
    this.microfinance = microfinance;
    this.name = name;
    this.price = price;
    this.sesame = sesame;
    this.snatch = snatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHomeSnatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHomeSnatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching waits for the addView below so it
    // happens at most once.
    View root = inflater.inflate(R.layout.item_view_home_snatch_order, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing an id throws while the root already sits
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewHomeSnatchOrderBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    // Order matters only for the error: city is checked first and snatch last, and whichever
    // missing id comes first is the one reported.
    missingId: {
      id = R.id.city;
      // findChildViewById returns null when no descendant has the id, which sends control to the
      // throw after the block.
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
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

      // Example: with every view before name present and name absent, id equals R.id.name at the
      // break, so the message ends with id/name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sesame;
      TextView sesame = ViewBindings.findChildViewById(rootView, id);
      if (sesame == null) {
        break missingId;
      }

      id = R.id.snatch;
      TextView snatch = ViewBindings.findChildViewById(rootView, id);
      if (snatch == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; casting the root throws ClassCastException
      // if it is not a LinearLayout.
      return new ItemViewHomeSnatchOrderBinding((LinearLayout) rootView, city, createTime,
          haveAccumulationFund, haveCart, haveCredit, haveHouse, haveInsurancePolicy,
          haveSocialSecurity, incomeInfo, loanAmount, loanLength, microfinance, name, price, sesame,
          snatch);
    }
    // Resolves the integer id to its full resource name, so the exception names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
