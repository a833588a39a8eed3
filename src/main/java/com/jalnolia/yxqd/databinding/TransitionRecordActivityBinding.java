/*
 * Binds the views of the transition_record_activity layout, a LinearLayout root with eight
 * required children, to typed final fields. The inflate overloads build the tree, optionally
 * attach it, and call bind. bind looks up each id in a fixed order and stops at the first one
 * missing. The private constructor is reached only after all eight lookups succeed, so every
 * public field of a returned instance is non-null.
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

public final class TransitionRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as is rightTab, so any view class under these ids is accepted; the other
   * fields require their declared classes.
   */
  @NonNull
  public final View leftTab;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RelativeLayout leftView;

  /**
   * SwipeRefreshLayout and RecyclerView are androidx widgets, so the lookups for them fail with
   * ClassCastException if the layout puts a different class under those ids.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View rightTab;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final RecyclerView transitionRecordRecyclerView;

  /**
   * Private, so instances come only from bind, after each of the eight lookups has returned
   * non-null.
   */
  private TransitionRecordActivityBinding(@NonNull LinearLayout rootView, @NonNull View leftTab,
      @NonNull TextView leftText, @NonNull RelativeLayout leftView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View rightTab,
      @NonNull TextView rightText, @NonNull RelativeLayout rightView,
      @NonNull RecyclerView transitionRecordRecyclerView) {
    this.rootView = rootView;
    this.leftTab = leftTab;
    this.leftText = leftText;
    this.leftView = leftView;
    this.refreshLayout = refreshLayout;
    this.rightTab = rightTab;
    this.rightText = rightText;
    this.rightView = rightView;
    this.transitionRecordRecyclerView = transitionRecordRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitionRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is added below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.transition_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitionRecordActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order left_tab, left_text, left_view, refresh_layout, right_tab,
    // right_text, right_view, transition_record_recycler_view. If refresh_layout is missing, for
    // example, id is R.id.refresh_layout when the break happens, the three left_ views have been
    // found, and the four lookups after it never run.
    missingId: {
      id = R.id.left_tab;
      View leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.left_view;
      RelativeLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_tab;
      View rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_view;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.transition_record_recycler_view;
      RecyclerView transitionRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transitionRecordRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new TransitionRecordActivityBinding((LinearLayout) rootView, leftTab, leftText,
          leftView, refreshLayout, rightTab, rightText, rightView, transitionRecordRecyclerView);
    }
    // Maps the remembered id to its resource name, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
