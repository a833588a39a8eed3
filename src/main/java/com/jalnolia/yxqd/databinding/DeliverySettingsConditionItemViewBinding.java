/*
 * Wraps the delivery_settings_condition_item_view layout, whose root is itself a single TextView
 * with no children to look up. bind stores that root twice, once as the value of getRoot and once
 * as itemView, so both always refer to the same object.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnolia.yxqd.R;

public final class DeliverySettingsConditionItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemView;

  private DeliverySettingsConditionItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySettingsConditionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverySettingsConditionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the TextView root is what bind receives; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.delivery_settings_condition_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverySettingsConditionItemViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failures are a null root, which throws
    // NullPointerException with the message rootView, and a root that is not a TextView, which
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemView = (TextView) rootView;

    return new DeliverySettingsConditionItemViewBinding((TextView) rootView, itemView);
  }
}
