/*
 * Maps the dialog_view_snatch_order layout onto named fields: a LinearLayout root, a nested
 * LinearLayout, an ImageView, four TextViews and a plain View. inflate builds the layout and
 * forwards it to bind. bind looks up the seven children by id in declaration order and constructs
 * the holder only once all are found. Otherwise it throws with the resource name of the first
 * absent id.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class DialogViewSnatchOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseCoupon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView couponNumber;

  /**
   * Typed only as View, so a view of any widget type with the line id satisfies the lookup, and
   * only its absence fails that step.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView snatchOrder;

  private DialogViewSnatchOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseCoupon, @NonNull ImageView close, @NonNull TextView couponNumber,
      @NonNull View line, @NonNull TextView orderPrice, @NonNull TextView payAmount,
      @NonNull TextView snatchOrder) {
    this.rootView = rootView;
    this.chooseCoupon = chooseCoupon;
    this.close = close;
    this.couponNumber = couponNumber;
    this.line = line;
    this.orderPrice = orderPrice;
    this.payAmount = payAmount;
    this.snatchOrder = snatchOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewSnatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView attaches the root exactly once. A null parent is
   * allowed only when attachToParent is false.
   */
  @NonNull
  public static DialogViewSnatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_snatch_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout containing choose_coupon, close and coupon_number but lacking line stops at
   * the fourth lookup. It throws naming line, and order_price, pay_amount and snatch_order go
   * unchecked.
   */
  @NonNull
  public static DialogViewSnatchOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.choose_coupon;
      LinearLayout chooseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (chooseCoupon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon_number;
      TextView couponNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponNumber == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      TextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.snatch_order;
      TextView snatchOrder = ViewBindings.findChildViewById(rootView, id);
      if (snatchOrder == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a wrong root type surfaces as a
      // ClassCastException only after all seven children are found.
      return new DialogViewSnatchOrderBinding((LinearLayout) rootView, chooseCoupon, close,
          couponNumber, line, orderPrice, payAmount, snatchOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
