/*
 * Binds the views of the view_bottom_navigation_bar layout, a LinearLayout root with nine required
 * children, to typed final fields. The inflate overloads build the tree, optionally add it to a
 * parent, and pass the root to bind. bind checks the ids in a fixed order and throws
 * NullPointerException naming the first missing one; otherwise it passes all nine views to the
 * private constructor. Five of the fields are BottomNavigationBarItem views, two are FrameLayouts
 * and two are TextViews.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.bottomNavi.BottomNavigationBarItem;

public final class ViewBottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * customer, home, message, mine and task must all be BottomNavigationBarItem views in the
   * layout, or their lookups throw ClassCastException.
   */
  @NonNull
  public final BottomNavigationBarItem customer;

  @NonNull
  public final BottomNavigationBarItem home;

  @NonNull
  public final BottomNavigationBarItem message;

  /**
   * Typed FrameLayout, like taskView, so the views under messageView and taskView must be
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout messageView;

  @NonNull
  public final BottomNavigationBarItem mine;

  @NonNull
  public final BottomNavigationBarItem task;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final FrameLayout taskView;

  @NonNull
  public final TextView unreadCount;

  private ViewBottomNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBarItem customer, @NonNull BottomNavigationBarItem home,
      @NonNull BottomNavigationBarItem message, @NonNull FrameLayout messageView,
      @NonNull BottomNavigationBarItem mine, @NonNull BottomNavigationBarItem task,
      @NonNull TextView taskTitle, @NonNull FrameLayout taskView, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.customer = customer;
    this.home = home;
    this.message = message;
    this.messageView = messageView;
    this.mine = mine;
    this.task = task;
    this.taskTitle = taskTitle;
    this.taskView = taskView;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is added below only when
    // attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in the order customer, home, message, messageView, mine, task, taskTitle,
    // taskView, unreadCount, so an error always names the first missing view in that order. If
    // message and unreadCount are both absent, for example, id is R.id.message at the break and
    // unreadCount is never looked up.
    missingId: {
      id = R.id.customer;
      BottomNavigationBarItem customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.home;
      BottomNavigationBarItem home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.message;
      BottomNavigationBarItem message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageView;
      FrameLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.mine;
      BottomNavigationBarItem mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.task;
      BottomNavigationBarItem task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.taskView;
      FrameLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new ViewBottomNavigationBarBinding((LinearLayout) rootView, customer, home, message,
          messageView, mine, task, taskTitle, taskView, unreadCount);
    }
    // Converts the id saved at the break into its resource name, so the message names the view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
