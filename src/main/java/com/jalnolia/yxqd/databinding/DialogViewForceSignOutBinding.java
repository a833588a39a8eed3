/*
 * Binds the dialog_view_force_sign_out layout, a RoundLinearLayout root with one required confirm
 * TextView. inflate creates the tree and delegates to bind. bind finds confirm by id and either
 * builds the binding or throws NullPointerException naming the missing id.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.roundview.RoundLinearLayout;

public final class DialogViewForceSignOutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView confirm;

  private DialogViewForceSignOutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewForceSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewForceSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root. A true attachToParent then
    // adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_force_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewForceSignOutBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that, after the break, the code below can report which id was
    // absent.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or the cast throws ClassCastException once confirm
      // has been found.
      return new DialogViewForceSignOutBinding((RoundLinearLayout) rootView, confirm);
    }
    // Converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
