/*
 * Binds the welcome_activity layout, whose root is a RelativeLayout, and exposes a LinearLayout
 * and an ImageView as final fields. Instances come only from bind, either directly or through
 * inflate. bind throws a NullPointerException naming the first of its two IDs that it cannot find.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class WelcomeActivityBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, narrowing ViewBinding's View return type, so callers
   * get the concrete type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout characteristic;

  @NonNull
  public final ImageView welcomeLogo;

  private WelcomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout characteristic, @NonNull ImageView welcomeLogo) {
    this.rootView = rootView;
    this.characteristic = characteristic;
    this.welcomeLogo = welcomeLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's RelativeLayout root, not parent.
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being looked up. If characteristic is missing, the break leaves id on
    // R.id.characteristic, and welcomeLogo is not looked up at all.
    missingId: {
      id = R.id.characteristic;
      LinearLayout characteristic = ViewBindings.findChildViewById(rootView, id);
      if (characteristic == null) {
        break missingId;
      }

      id = R.id.welcomeLogo;
      ImageView welcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with any other root type throws
      // ClassCastException here.
      return new WelcomeActivityBinding((RelativeLayout) rootView, characteristic, welcomeLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
