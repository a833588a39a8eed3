/*
 * Binds the dialog_view_main_tip layout to typed references. The inflate methods build the view
 * tree from that layout and pass its root to bind. bind finds four TextViews by id and wraps them,
 * with the root LinearLayout, in one holder whose fields cannot be reassigned. Callers either
 * inflate fresh or call bind on a tree built elsewhere. Both paths run the same lookups, so a
 * layout lacking any of the ids fails the same way.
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

public final class DialogViewMainTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement1;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  private DialogViewMainTipBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement1,
      @NonNull TextView agreement2, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.agreement1 = agreement1;
    this.agreement2 = agreement2;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewMainTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout parameters, then
   * adds the root by hand when asked. With attachToParent true, a null parent throws a
   * NullPointerException from addView.
   */
  @NonNull
  public static DialogViewMainTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_main_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order and stops at the first one not found among rootView's
   * descendants. If both cancel and confirm are missing, the error names cancel. A root that is
   * not a LinearLayout fails the cast with a ClassCastException instead.
   */
  @NonNull
  public static DialogViewMainTipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.agreement_1;
      TextView agreement1 = ViewBindings.findChildViewById(rootView, id);
      if (agreement1 == null) {
        break missingId;
      }

      id = R.id.agreement_2;
      TextView agreement2 = ViewBindings.findChildViewById(rootView, id);
      if (agreement2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new DialogViewMainTipBinding((LinearLayout) rootView, agreement1, agreement2, cancel,
          confirm);
    }
    // getResourceName yields the full name of the last id tried, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
