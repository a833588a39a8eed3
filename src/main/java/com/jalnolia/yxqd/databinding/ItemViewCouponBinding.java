/*
 * Binds the item_view_coupon layout, rooted in a CardView, to four TextViews, an ImageView and a
 * CouponView widget from the app. inflate builds the card detached and optionally adds it to a
 * parent, then hands it to bind. bind looks up the six children by id in a fixed order, and the
 * first one missing aborts with a NullPointerException naming it. Every field is final and set
 * once in the private constructor, which only bind calls.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.coupon.CouponView;

public final class ItemViewCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView couponDate;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final ImageView status;

  private ItemViewCouponBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView couponDate, @NonNull TextView couponDesc, @NonNull TextView couponName,
      @NonNull CouponView couponView, @NonNull ImageView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.couponDate = couponDate;
    this.couponDesc = couponDesc;
    this.couponName = couponName;
    this.couponView = couponView;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not the parent, is returned and bound. A non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.item_view_coupon, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null breaks out at once, so only the first missing view in this order is named.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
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

      // The generic lookup is checked against the declared type on assignment. If the view under
      // this id is not a CouponView, a ClassCastException is thrown here rather than the
      // missing-view error.
      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemViewCouponBinding((CardView) rootView, amount, couponDate, couponDesc,
          couponName, couponView, status);
    }
    // The id left from the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
