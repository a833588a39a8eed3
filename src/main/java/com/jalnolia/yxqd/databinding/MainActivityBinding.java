/*
 * Gives typed access to the main screen's two views, the BottomNavigationBar and the FrameLayout
 * container. inflate creates the layout detached and passes its root to bind. bind finds
 * bottom_navigation first and frameLayout second, and throws a NullPointerException naming the
 * first one not found, so no binding exists with a null field.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.bottomNavi.BottomNavigationBar;

/**
 * Binds R.layout.main_activity: the fragment container and the bottom navigation bar.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare this view with the app's own BottomNavigationBar class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BottomNavigationBar bottomNavigation;

  @NonNull
  public final FrameLayout frameLayout;

  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomNavigation, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root; attaching is done below.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw below with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationBar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws.
      return new MainActivityBinding((LinearLayout) rootView, bottomNavigation, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
