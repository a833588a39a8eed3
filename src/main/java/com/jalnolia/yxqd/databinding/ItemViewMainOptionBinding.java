/*
 * Binds item_view_main_option: a RelativeLayout root, also exposed as itemView, with a TextView
 * text found among its descendants. inflate builds the tree and delegates to bind, which throws
 * naming text if it is missing.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class ItemViewMainOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind stores the one RelativeLayout in both fields.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView text;

  private ItemViewMainOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemView, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMainOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_main_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMainOptionBinding bind(@NonNull View rootView) {
    // The root layout itself is the item view.
    RelativeLayout itemView = (RelativeLayout) rootView;

    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    // The itemView cast above runs first, so a root of the wrong type fails with
    // ClassCastException before text is looked up.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemViewMainOptionBinding((RelativeLayout) rootView, itemView, text);
    }
    // Here id can only be R.id.text, the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
