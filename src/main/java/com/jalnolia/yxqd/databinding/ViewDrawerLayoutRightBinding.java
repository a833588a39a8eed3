/*
 * Binds the view_drawer_layout_right layout to typed final fields, so callers reach its four
 * EditTexts, two TextViews, RecyclerView and plain View without repeated lookups. Callers either
 * inflate the layout with one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root straight to bind. bind resolves each child ID in a fixed order and passes
 * the results to the private constructor, so every instance holds eight non-null views taken from
 * one root. A missing ID stops construction with an exception that names that ID.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class ViewDrawerLayoutRightBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ageScopeHigher;

  @NonNull
  public final EditText ageScopeLower;

  @NonNull
  public final EditText amountScopeHigher;

  @NonNull
  public final EditText amountScopeLower;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView customerStateGridView;

  @NonNull
  public final View drawerStationView;

  @NonNull
  public final TextView reset;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewDrawerLayoutRightBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ageScopeHigher, @NonNull EditText ageScopeLower,
      @NonNull EditText amountScopeHigher, @NonNull EditText amountScopeLower,
      @NonNull TextView confirm, @NonNull RecyclerView customerStateGridView,
      @NonNull View drawerStationView, @NonNull TextView reset) {
    this.rootView = rootView;
    this.ageScopeHigher = ageScopeHigher;
    this.ageScopeLower = ageScopeLower;
    this.amountScopeHigher = amountScopeHigher;
    this.amountScopeLower = amountScopeLower;
    this.confirm = confirm;
    this.customerStateGridView = customerStateGridView;
    this.drawerStationView = drawerStationView;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the returned
   * root is not attached anywhere.
   */
  @NonNull
  public static ViewDrawerLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent, while
    // a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.view_drawer_layout_right, parent, false);
    // Attaching by hand keeps root as the view handed to bind; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerLayoutRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the first ID
    // that was not found, and later IDs are never checked. Example: if age_scope_higher resolves
    // but age_scope_lower does not, id is R.id.age_scope_lower when control leaves the block.
    missingId: {
      id = R.id.age_scope_higher;
      EditText ageScopeHigher = ViewBindings.findChildViewById(rootView, id);
      if (ageScopeHigher == null) {
        break missingId;
      }

      id = R.id.age_scope_lower;
      EditText ageScopeLower = ViewBindings.findChildViewById(rootView, id);
      if (ageScopeLower == null) {
        break missingId;
      }

      id = R.id.amount_scope_higher;
      EditText amountScopeHigher = ViewBindings.findChildViewById(rootView, id);
      if (amountScopeHigher == null) {
        break missingId;
      }

      id = R.id.amount_scope_lower;
      EditText amountScopeLower = ViewBindings.findChildViewById(rootView, id);
      if (amountScopeLower == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.customer_state_grid_view;
      RecyclerView customerStateGridView = ViewBindings.findChildViewById(rootView, id);
      if (customerStateGridView == null) {
        break missingId;
      }

      id = R.id.drawer_station_view;
      View drawerStationView = ViewBindings.findChildViewById(rootView, id);
      if (drawerStationView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewDrawerLayoutRightBinding((LinearLayout) rootView, ageScopeHigher,
          ageScopeLower, amountScopeHigher, amountScopeLower, confirm, customerStateGridView,
          drawerStationView, reset);
    }
    // Turns the numeric id left by the break into its resource name for the message, so the
    // exception identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
