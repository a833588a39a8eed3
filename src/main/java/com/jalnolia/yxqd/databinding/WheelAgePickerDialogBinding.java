/*
 * Binds the wheel_age_picker_dialog layout, exposing two WheelPicker widgets and a CheckBox from a
 * LinearLayout root. inflate creates the root and hands it to bind. bind looks up confirm,
 * maxAgePicker and minAgePicker in that order and builds the binding only if all three exist.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.wheelpicker.WheelPicker;

public final class WheelAgePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view with ID confirm in this layout must be a CheckBox; assigning a
   * view of another type in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelPicker maxAgePicker;

  @NonNull
  public final WheelPicker minAgePicker;

  private WheelAgePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelPicker maxAgePicker, @NonNull WheelPicker minAgePicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.maxAgePicker = maxAgePicker;
    this.minAgePicker = minAgePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelAgePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelAgePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's LinearLayout root, which bind casts.
    View root = inflater.inflate(R.layout.wheel_age_picker_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelAgePickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id, so the error path reports the first view not found.
    // If confirm exists but maxAgePicker does not, the message names maxAgePicker, and
    // minAgePicker is never checked.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.maxAgePicker;
      WheelPicker maxAgePicker = ViewBindings.findChildViewById(rootView, id);
      if (maxAgePicker == null) {
        break missingId;
      }

      id = R.id.minAgePicker;
      WheelPicker minAgePicker = ViewBindings.findChildViewById(rootView, id);
      if (minAgePicker == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new WheelAgePickerDialogBinding((LinearLayout) rootView, confirm, maxAgePicker,
          minAgePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
