/*
 * Gives typed access to the three TextViews of the dialog_view_no_title_tip layout and to its root
 * LinearLayout. Both inflate overloads build the tree and pass its root to bind. bind resolves the
 * ids and either returns a holder of final references or throws, naming the first absent id.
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

public final class DialogViewNoTitleTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView ignore;

  @NonNull
  public final TextView tipText;

  private DialogViewNoTitleTipBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView ignore, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.ignore = ignore;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewNoTitleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. The root is attached afterwards
   * through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogViewNoTitleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_no_title_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in the order confirm, ignore, tip_text, and a break leaves id at the failing
   * one, so a layout missing only tip_text reports tip_text. The root must itself be a
   * LinearLayout, or the cast throws.
   */
  @NonNull
  public static DialogViewNoTitleTipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ignore;
      TextView ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new DialogViewNoTitleTipBinding((LinearLayout) rootView, confirm, ignore, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
