/*
 * Holds typed references to the thirteen TextViews of the view_footer_home_not_verify layout,
 * rooted at a LinearLayout. Construction always goes through bind, called either directly or
 * through an inflate method. bind looks up each ID in a fixed order and calls the private
 * constructor only after every lookup has succeeded. Fields are final and set once, so a binding
 * stays tied to the root it was built from; each additional inflated copy of the layout needs its
 * own bind call and instance.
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

public final class ViewFooterHomeNotVerifyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView goVerify;

  @NonNull
  public final TextView haveAccumulationFund;

  @NonNull
  public final TextView haveHouse;

  @NonNull
  public final TextView haveSocialSecurity;

  @NonNull
  public final TextView incomeInfo;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView loanLength;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView snatch;

  /**
   * Private: only bind calls it, after confirming that none of the thirteen views is null.
   */
  private ViewFooterHomeNotVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView createTime, @NonNull TextView goVerify,
      @NonNull TextView haveAccumulationFund, @NonNull TextView haveHouse,
      @NonNull TextView haveSocialSecurity, @NonNull TextView incomeInfo,
      @NonNull TextView loanAmount, @NonNull TextView loanLength, @NonNull TextView name,
      @NonNull TextView orderStatus, @NonNull TextView price, @NonNull TextView snatch) {
    this.rootView = rootView;
    this.city = city;
    this.createTime = createTime;
    this.goVerify = goVerify;
    this.haveAccumulationFund = haveAccumulationFund;
    this.haveHouse = haveHouse;
    this.haveSocialSecurity = haveSocialSecurity;
    this.incomeInfo = incomeInfo;
    this.loanAmount = loanAmount;
    this.loanLength = loanLength;
    this.name = name;
    this.orderStatus = orderStatus;
    this.price = price;
    this.snatch = snatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the returned root has no parent until
   * a caller adds it.
   */
  @NonNull
  public static ViewFooterHomeNotVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterHomeNotVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated LinearLayout itself rather than
    // parent.
    View root = inflater.inflate(R.layout.view_footer_home_not_verify, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterHomeNotVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID just tried. Lookups run in the order written, so only the first missing view is
    // reported. For example, if both create_time and price are absent, the message names
    // create_time.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.go_verify;
      TextView goVerify = ViewBindings.findChildViewById(rootView, id);
      if (goVerify == null) {
        break missingId;
      }

      id = R.id.have_accumulation_fund;
      TextView haveAccumulationFund = ViewBindings.findChildViewById(rootView, id);
      if (haveAccumulationFund == null) {
        break missingId;
      }

      id = R.id.have_house;
      TextView haveHouse = ViewBindings.findChildViewById(rootView, id);
      if (haveHouse == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.snatch;
      TextView snatch = ViewBindings.findChildViewById(rootView, id);
      if (snatch == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a required view means
      // extending both the lookups above and this call.
      return new ViewFooterHomeNotVerifyBinding((LinearLayout) rootView, city, createTime, goVerify,
          haveAccumulationFund, haveHouse, haveSocialSecurity, incomeInfo, loanAmount, loanLength,
          name, orderStatus, price, snatch);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
