/*
 * Binds the invitation_activity layout, rooted in a LinearLayout, to a RecyclerView, a
 * SwipeRefreshLayout, a RadioGroup and two RadioButtons. inflate builds the tree without attaching
 * it, adds it to a parent only on request, and delegates to bind. bind resolves all five children
 * by id in order and throws on the first absent one. The binding keeps only final references to
 * the views it found.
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

public final class InvitationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customerRecyclerView;

  @NonNull
  public final RadioGroup orderType;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * type1 and type2 are found by id alone. bind does not check that they sit inside the orderType
   * RadioGroup.
   */
  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  private InvitationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customerRecyclerView, @NonNull RadioGroup orderType,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioButton type1,
      @NonNull RadioButton type2) {
    this.rootView = rootView;
    this.customerRecyclerView = customerRecyclerView;
    this.orderType = orderType;
    this.refreshLayout = refreshLayout;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what bind receives. A non-null parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.invitation_activity, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null ends the block, so only the earliest missing id in this order is reported.
    missingId: {
      id = R.id.customer_recycler_view;
      RecyclerView customerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerRecyclerView == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new InvitationActivityBinding((LinearLayout) rootView, customerRecyclerView, orderType,
          refreshLayout, type1, type2);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
