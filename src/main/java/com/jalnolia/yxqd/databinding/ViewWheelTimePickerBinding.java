/*
 * Binds the view_wheel_time_picker layout: three WheelPicker widgets and a TextView inside a
 * LinearLayout root. inflate produces the root and passes it to bind. bind resolves the four IDs
 * in order and builds the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first ID not found.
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
import com.jalnolia.yxqd.view.widget.wheelpicker.WheelPicker;

public final class ViewWheelTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  /**
   * Required just like the pickers; bind fails if the layout has no view with ID second_colon.
   */
  @NonNull
  public final TextView secondColon;

  @NonNull
  public final WheelPicker secondPicker;

  private ViewWheelTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker,
      @NonNull TextView secondColon, @NonNull WheelPicker secondPicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondColon = secondColon;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own LinearLayout, and a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_wheel_time_picker, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it on the failing ID. If hour_picker and
    // minute_picker are found but second_colon is not, the message names second_colon, and
    // second_picker is never checked.
    missingId: {
      id = R.id.hour_picker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.second_colon;
      TextView secondColon = ViewBindings.findChildViewById(rootView, id);
      if (secondColon == null) {
        break missingId;
      }

      id = R.id.second_picker;
      WheelPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ViewWheelTimePickerBinding((LinearLayout) rootView, hourPicker, minutePicker,
          secondColon, secondPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
