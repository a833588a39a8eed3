/*
 * Binds item_view_message_order, whose root is a RoundLinearLayout, to three TextViews and one
 * plain View. inflate builds the tree and hands the root to bind, which finds content, time, title
 * and unread in that order and builds the binding only when all four exist.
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

public final class ItemViewMessageOrderBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Typed as View, not TextView, so any widget with the id unread satisfies the lookup, and
   * callers get only View methods on it.
   */
  @NonNull
  public final View unread;

  private ItemViewMessageOrderBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView content, @NonNull TextView time, @NonNull TextView title,
      @NonNull View unread) {
    this.rootView = rootView;
    this.content = content;
    this.time = time;
    this.title = title;
    this.unread = unread;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMessageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only; attaching is the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_message_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMessageOrderBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    // If several are missing the message names the earliest in the order content, time, title,
    // unread; with title and unread both absent it names title.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RoundLinearLayout.
      return new ItemViewMessageOrderBinding((RoundLinearLayout) rootView, content, time, title,
          unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
