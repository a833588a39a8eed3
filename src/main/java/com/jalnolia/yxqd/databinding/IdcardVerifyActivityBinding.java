/*
 * Binds the idcard_verify_activity layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to a parent only on request, and then hands the root to bind. bind looks
 * up six child views by id and fails with the first one it cannot find. A bound instance holds
 * only final references set once, so it always points at the tree it was built from and never
 * searches again. Callers use getRoot for the whole tree and the public fields for the three
 * ImageViews, two EditTexts and the TextView.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class IdcardVerifyActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, typed as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView idcardBack;

  @NonNull
  public final ImageView idcardFront;

  @NonNull
  public final ImageView idcardHand;

  @NonNull
  public final EditText idcardNumber;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final EditText realname;

  private IdcardVerifyActivityBinding(@NonNull ScrollView rootView, @NonNull ImageView idcardBack,
      @NonNull ImageView idcardFront, @NonNull ImageView idcardHand,
      @NonNull EditText idcardNumber, @NonNull TextView nextStep, @NonNull EditText realname) {
    this.rootView = rootView;
    this.idcardBack = idcardBack;
    this.idcardFront = idcardFront;
    this.idcardHand = idcardHand;
    this.idcardNumber = idcardNumber;
    this.nextStep = nextStep;
    this.realname = realname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdcardVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdcardVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects, rather
    // than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.idcard_verify_activity, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdcardVerifyActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the fixed order below and the block is left at the first null. If several
    // views are absent, only the first is named.
    missingId: {
      id = R.id.idcard_back;
      ImageView idcardBack = ViewBindings.findChildViewById(rootView, id);
      if (idcardBack == null) {
        break missingId;
      }

      id = R.id.idcard_front;
      ImageView idcardFront = ViewBindings.findChildViewById(rootView, id);
      if (idcardFront == null) {
        break missingId;
      }

      id = R.id.idcard_hand;
      ImageView idcardHand = ViewBindings.findChildViewById(rootView, id);
      if (idcardHand == null) {
        break missingId;
      }

      id = R.id.idcard_number;
      EditText idcardNumber = ViewBindings.findChildViewById(rootView, id);
      if (idcardNumber == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.realname;
      EditText realname = ViewBindings.findChildViewById(rootView, id);
      if (realname == null) {
        break missingId;
      }

      // The layout root must be a ScrollView; any other root type throws ClassCastException here,
      // after every lookup has succeeded.
      return new IdcardVerifyActivityBinding((ScrollView) rootView, idcardBack, idcardFront,
          idcardHand, idcardNumber, nextStep, realname);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
