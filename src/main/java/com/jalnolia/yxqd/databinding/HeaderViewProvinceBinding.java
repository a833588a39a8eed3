/*
 * Binds the header_view_province layout to public final fields. The layout has a LinearLayout root
 * holding three TextViews, a LinearLayout and a RecyclerView. The inflate overloads produce that
 * tree and pass its root to bind, which also serves trees inflated elsewhere. Every lookup must
 * succeed before the constructor runs, so an instance never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class HeaderViewProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentCity;

  @NonNull
  public final TextView currentCityTitle;

  @NonNull
  public final LinearLayout currentCityView;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView hotCityRv;

  @NonNull
  public final TextView hotCityTitle;

  private HeaderViewProvinceBinding(@NonNull LinearLayout rootView, @NonNull TextView currentCity,
      @NonNull TextView currentCityTitle, @NonNull LinearLayout currentCityView,
      @NonNull RecyclerView hotCityRv, @NonNull TextView hotCityTitle) {
    this.rootView = rootView;
    this.currentCity = currentCity;
    this.currentCityTitle = currentCityTitle;
    this.currentCityView = currentCityView;
    this.hotCityRv = hotCityRv;
    this.hotCityTitle = hotCityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation only. addView runs only when attachToParent is
   * true, and then parent must be non-null.
   */
  @NonNull
  public static HeaderViewProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids use camelCase names exactly as they stand in R.id. Lookups stop at the first absent
   * one in the order currentCity, currentCityTitle, currentCityView, hotCityRv, hotCityTitle.
   */
  @NonNull
  public static HeaderViewProvinceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.currentCity;
      TextView currentCity = ViewBindings.findChildViewById(rootView, id);
      if (currentCity == null) {
        break missingId;
      }

      id = R.id.currentCityTitle;
      TextView currentCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentCityTitle == null) {
        break missingId;
      }

      id = R.id.currentCityView;
      LinearLayout currentCityView = ViewBindings.findChildViewById(rootView, id);
      if (currentCityView == null) {
        break missingId;
      }

      id = R.id.hotCityRv;
      RecyclerView hotCityRv = ViewBindings.findChildViewById(rootView, id);
      if (hotCityRv == null) {
        break missingId;
      }

      id = R.id.hotCityTitle;
      TextView hotCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotCityTitle == null) {
        break missingId;
      }

      return new HeaderViewProvinceBinding((LinearLayout) rootView, currentCity, currentCityTitle,
          currentCityView, hotCityRv, hotCityTitle);
    }
    // For an absent hotCityRv, the message ends with the full resource name of that id, as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
