/*
 * Binds item_view_province, a LinearLayout root holding one TextView province_name; inflate builds
 * the tree and bind checks that view exists before creating the binding.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class ItemViewProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView provinceName;

  /**
   * Private, so only bind makes instances and provinceName is set to a found view once built.
   */
  private ItemViewProvinceBinding(@NonNull LinearLayout rootView, @NonNull TextView provinceName) {
    this.rootView = rootView;
    this.provinceName = provinceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and the root's layout attributes give
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; the explicit addView attaches, and needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProvinceBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.province_name;
      TextView provinceName = ViewBindings.findChildViewById(rootView, id);
      if (provinceName == null) {
        break missingId;
      }

      return new ItemViewProvinceBinding((LinearLayout) rootView, provinceName);
    }
    // Only province_name is looked up, so a failure always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
