/*
 * Binds the views of the coupon_activity layout: inflate reads the layout detached, optionally
 * adds it to a parent, then passes the root to bind. bind looks up the coupon list, the status
 * radio group, the refresh layout and three radio buttons in that order, and either builds the
 * binding or throws naming the first id it could not find. The root is cast to LinearLayout.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

/**
 * Holds the views of the coupon_activity layout: the status tabs and the refreshable coupon
 * list.
 */
public final class CouponActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final RadioGroup orderType;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  @NonNull
  public final RadioButton type3;

  private CouponActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponRecyclerView, @NonNull RadioGroup orderType,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioButton type1,
      @NonNull RadioButton type2, @NonNull RadioButton type3) {
    this.rootView = rootView;
    this.couponRecyclerView = couponRecyclerView;
    this.orderType = orderType;
    this.refreshLayout = refreshLayout;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root; attaching is done below.
    View root = inflater.inflate(R.layout.coupon_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id at the view that was missing; the checks
    // stop at the first absent view.
    missingId: {
      id = R.id.coupon_recycler_view;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderType;
      RadioGroup orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The three buttons are looked up from the root rather than from orderType, so they only
      // need to be descendants of the root.
      id = R.id.type1;
      RadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      RadioButton type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      RadioButton type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      return new CouponActivityBinding((LinearLayout) rootView, couponRecyclerView, orderType,
          refreshLayout, type1, type2, type3);
    }
    // getResourceName turns the numeric id into its resource name for the message; the exception
    // thrown is a NullPointerException, not a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
