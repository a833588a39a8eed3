/*
 * Holds typed references to the views of the customer_fragment layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id, and the private constructor stores them in final
 * fields, so a binding can only come from bind. A missing child, or a root that is not a
 * LinearLayout, makes bind throw instead of returning a partly filled binding.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class CustomerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customerRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View stationView;

  /**
   * The three type groups repeat one shape: a RelativeLayout, a View named Tab and a TextView.
   * bind requires all nine, along with the three views above.
   */
  @NonNull
  public final RelativeLayout type1;

  @NonNull
  public final View type1Tab;

  @NonNull
  public final TextView type1Text;

  @NonNull
  public final RelativeLayout type2;

  @NonNull
  public final View type2Tab;

  @NonNull
  public final TextView type2Text;

  @NonNull
  public final RelativeLayout type3;

  @NonNull
  public final View type3Tab;

  @NonNull
  public final TextView type3Text;

  private CustomerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customerRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View stationView, @NonNull RelativeLayout type1, @NonNull View type1Tab,
      @NonNull TextView type1Text, @NonNull RelativeLayout type2, @NonNull View type2Tab,
      @NonNull TextView type2Text, @NonNull RelativeLayout type3, @NonNull View type3Tab,
      @NonNull TextView type3Text) {
    this.rootView = rootView;
    this.customerRecyclerView = customerRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stationView = stationView;
    this.type1 = type1;
    this.type1Tab = type1Tab;
    this.type1Text = type1Text;
    this.type2 = type2;
    this.type2Tab = type2Tab;
    this.type2Text = type2Text;
    this.type3 = type3;
    this.type3Tab = type3Tab;
    this.type3Text = type3Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no parent layout params and is not
    // added anywhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than the parent,
    // which is what bind needs. When attachToParent is true, the root is added afterwards with
    // addView, so that case needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.customer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the labeled block it still
    // holds the identifier of the view that was not found.
    int id;
    missingId: {
      id = R.id.customer_recycler_view;
      // Lookups run in field order and stop at the first null. If customer_recycler_view and
      // refresh_layout were both absent, only customer_recycler_view would be reported.
      RecyclerView customerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.station_view;
      View stationView = ViewBindings.findChildViewById(rootView, id);
      if (stationView == null) {
        break missingId;
      }

      id = R.id.type1;
      RelativeLayout type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type1Tab;
      View type1Tab = ViewBindings.findChildViewById(rootView, id);
      if (type1Tab == null) {
        break missingId;
      }

      id = R.id.type1Text;
      TextView type1Text = ViewBindings.findChildViewById(rootView, id);
      if (type1Text == null) {
        break missingId;
      }

      id = R.id.type2;
      RelativeLayout type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type2Tab;
      View type2Tab = ViewBindings.findChildViewById(rootView, id);
      if (type2Tab == null) {
        break missingId;
      }

      id = R.id.type2Text;
      TextView type2Text = ViewBindings.findChildViewById(rootView, id);
      if (type2Text == null) {
        break missingId;
      }

      id = R.id.type3;
      RelativeLayout type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type3Tab;
      View type3Tab = ViewBindings.findChildViewById(rootView, id);
      if (type3Tab == null) {
        break missingId;
      }

      id = R.id.type3Text;
      TextView type3Text = ViewBindings.findChildViewById(rootView, id);
      if (type3Text == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new CustomerFragmentBinding((LinearLayout) rootView, customerRecyclerView,
          refreshLayout, stationView, type1, type1Tab, type1Text, type2, type2Tab, type2Text, type3,
          type3Tab, type3Text);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
