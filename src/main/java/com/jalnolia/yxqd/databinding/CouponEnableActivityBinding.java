/*
 * Binds the views of the coupon_enable_activity layout: inflate reads the layout detached,
 * optionally attaches it, then hands the root to bind, which looks up the coupon list, the refresh
 * layout and the confirm text in that order. If any lookup fails, bind throws naming that id;
 * otherwise it builds a binding whose fields are final and non-null. The root is cast to
 * LinearLayout.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

/**
 * Binding for coupon_enable_activity: the refreshable list of usable coupons and the button
 * that confirms the choice.
 */
public final class CouponEnableActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView useImmediately;

  private CouponEnableActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView useImmediately) {
    this.rootView = rootView;
    this.couponRecyclerView = couponRecyclerView;
    this.refreshLayout = refreshLayout;
    this.useImmediately = useImmediately;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponEnableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, which the three-argument form accepts.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponEnableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root; attaching is done below.
    View root = inflater.inflate(R.layout.coupon_enable_activity, parent, false);
    // Parent must be non-null when attaching, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponEnableActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the missing view, skipping
    // construction.
    missingId: {
      id = R.id.coupon_recycler_view;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The confirm control is typed as TextView, so the element under this id must be a TextView
      // or a subclass of it.
      id = R.id.use_immediately;
      TextView useImmediately = ViewBindings.findChildViewById(rootView, id);
      if (useImmediately == null) {
        break missingId;
      }

      return new CouponEnableActivityBinding((LinearLayout) rootView, couponRecyclerView,
          refreshLayout, useImmediately);
    }
    // Resolves the numeric id to its resource name so the message names the layout's id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
