/*
 * Wraps the dialog_view_return_order layout, whose root is a RoundLinearLayout, and exposes its
 * TextViews, two ImageViews and a RadioGroup as final public fields. Inflating produces the tree
 * and delegates to bind. bind is also the entry point when the tree already exists, so both routes
 * share one lookup sequence. A returned instance holds non-null references for all nine children,
 * because construction happens only after every lookup succeeds.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.roundview.RoundLinearLayout;

public final class DialogViewReturnOrderBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as RoundLinearLayout so callers get that class without
   * a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView agreementCheckbox;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView couponDate;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView returnOrder;

  @NonNull
  public final RadioGroup returnReason;

  private DialogViewReturnOrderBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView agreement, @NonNull ImageView agreementCheckbox, @NonNull TextView amount,
      @NonNull ImageView close, @NonNull TextView couponDate, @NonNull TextView couponDesc,
      @NonNull TextView couponName, @NonNull TextView returnOrder,
      @NonNull RadioGroup returnReason) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementCheckbox = agreementCheckbox;
    this.amount = amount;
    this.close = close;
    this.couponDate = couponDate;
    this.couponDesc = couponDesc;
    this.couponName = couponName;
    this.returnOrder = returnOrder;
    this.returnReason = returnReason;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewReturnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater create layout params for parent without attaching.
   * Attachment is then done explicitly, and a null parent with attachToParent true throws from
   * addView.
   */
  @NonNull
  public static DialogViewReturnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_return_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView, and the first null jumps to the error path
   * with id still set to that view's id. For example, if close is absent, the five views after it
   * are never looked up.
   */
  @NonNull
  public static DialogViewReturnOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      ImageView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon_date;
      TextView couponDate = ViewBindings.findChildViewById(rootView, id);
      if (couponDate == null) {
        break missingId;
      }

      id = R.id.coupon_desc;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.return_order;
      TextView returnOrder = ViewBindings.findChildViewById(rootView, id);
      if (returnOrder == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this id of a type other than RadioGroup
      // throws a ClassCastException at this assignment rather than reaching the missing-view
      // error.
      id = R.id.return_reason;
      RadioGroup returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a RoundLinearLayout. bind on any other root
      // type throws a ClassCastException after all the lookups pass.
      return new DialogViewReturnOrderBinding((RoundLinearLayout) rootView, agreement,
          agreementCheckbox, amount, close, couponDate, couponDesc, couponName, returnOrder,
          returnReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
