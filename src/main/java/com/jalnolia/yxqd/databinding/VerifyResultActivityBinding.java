/*
 * Binds the verify_result_activity layout, a LinearLayout root holding one required TextView, to a
 * typed field. inflate builds the tree and passes it to bind, which checks that view before
 * creating the object.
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

public final class VerifyResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Private, so bind is the only creator, and confirm is non-null in any instance.
   */
  private VerifyResultActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.verify_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyResultActivityBinding bind(@NonNull View rootView) {
    // With one required view, the check uses R.id.confirm directly and throws immediately, with no
    // labeled block.
    TextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
    if (confirm == null) {
      String missingId = rootView.getResources().getResourceName(R.id.confirm);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
    return new VerifyResultActivityBinding((LinearLayout) rootView, confirm);
  }
}
