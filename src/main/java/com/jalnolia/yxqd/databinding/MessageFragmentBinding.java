/*
 * Binds the message screen so a fragment can reach its list, refresh layout, type selector and two
 * further views through fields. inflate inflates R.layout.message_fragment without attaching it
 * and hands the root to bind. bind resolves the five IDs in a fixed order, from messageRv to
 * type1, and either returns a fully populated binding or throws naming the missing ID.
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
 * Holds the views of R.layout.message_fragment: the message list, its refresh layout and the
 * RadioGroup that switches between the two message types; the root must be a LinearLayout.
 */
public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final RadioGroup orderType;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bound as a plain View, so any view class declared with station_view satisfies the lookup.
   */
  @NonNull
  public final View stationView;

  /**
   * Only this button of the group gets a field; any other child of orderType is reached through
   * orderType itself.
   */
  @NonNull
  public final RadioButton type1;

  private MessageFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView messageRv,
      @NonNull RadioGroup orderType, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View stationView, @NonNull RadioButton type1) {
    this.rootView = rootView;
    this.messageRv = messageRv;
    this.orderType = orderType;
    this.refreshLayout = refreshLayout;
    this.stationView = stationView;
    this.type1 = type1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout itself; a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When any of the five views is missing this throws a NullPointerException rather than returning
   * null. It throws ClassCastException if a view or the root has a different type from its field.
   */
  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails leaves the block with id naming that view.
    missingId: {
      id = R.id.messageRv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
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

      id = R.id.station_view;
      View stationView = ViewBindings.findChildViewById(rootView, id);
      if (stationView == null) {
        break missingId;
      }

      id = R.id.type1;
      RadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      return new MessageFragmentBinding((LinearLayout) rootView, messageRv, orderType,
          refreshLayout, stationView, type1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
