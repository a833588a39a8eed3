/*
 * Binds the province_activity layout, whose LinearLayout root is exposed twice, as getRoot and as
 * content, plus one RecyclerView found by id. inflate builds the tree and calls bind, which throws
 * a NullPointerException naming province_recycler_view if that view is absent.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class ProvinceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView provinceRecyclerView;

  private ProvinceActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView provinceRecyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.provinceRecyclerView = provinceRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a non-null parent
    // only supplies layout params, and attaching follows only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.province_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // content is the root itself cast, not a looked-up child, so it can never be missing and
      // content is the same object getRoot() returns; a root that is not a LinearLayout fails here
      // with ClassCastException before any lookup.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.province_recycler_view;
      RecyclerView provinceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (provinceRecyclerView == null) {
        break missingId;
      }

      return new ProvinceActivityBinding((LinearLayout) rootView, content, provinceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
