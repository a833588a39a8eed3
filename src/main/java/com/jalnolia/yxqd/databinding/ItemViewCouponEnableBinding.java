/*
 * Binds the item_view_coupon_enable layout, whose root is the app's RoundRelativeLayout, to four
 * TextViews and an ImageView. inflate creates the view detached, adds it to a parent only when
 * asked, and calls bind. bind resolves the five children by id and throws, naming the first absent
 * one. It reuses the amount, coupon_date, coupon_desc and coupon_name ids of
 * ItemViewCouponBinding, but each bind searches only the root it is given, so the two layouts
 * never share views.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.roundview.RoundRelativeLayout;

public final class ItemViewCouponEnableBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * checkbox is typed as an ImageView, which carries no checked state of its own.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView couponDate;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView couponName;

  private ItemViewCouponEnableBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView amount, @NonNull ImageView checkbox, @NonNull TextView couponDate,
      @NonNull TextView couponDesc, @NonNull TextView couponName) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkbox = checkbox;
    this.couponDate = couponDate;
    this.couponDesc = couponDesc;
    this.couponName = couponName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCouponEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCouponEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and bound. A non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_view_coupon_enable, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCouponEnableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is amount, checkbox, coupon_date, coupon_desc, coupon_name. If checkbox and
    // coupon_name are both missing, only checkbox is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      // The root must be a RoundRelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new ItemViewCouponEnableBinding((RoundRelativeLayout) rootView, amount, checkbox,
          couponDate, couponDesc, couponName);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
