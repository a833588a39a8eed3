/*
 * Wraps the inflated login screen so callers reach its eight views through typed fields instead of
 * repeated findViewById calls. Either inflate builds the layout and hands its root to bind, or a
 * caller passes an existing root to bind directly. bind looks each view up in turn and stops at
 * the first one that is absent, throwing with that view's resource name, so a binding is only ever
 * built with every field non-null.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

/**
 * Binds R.layout.login_activity: phone and code inputs, the get-code and login buttons, the
 * agreement checkbox and the three agreement links, all required.
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; typed as LinearLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement1;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final TextView agreement3;

  @NonNull
  public final ImageView agreementCheckbox;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText telephone;

  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement1,
      @NonNull TextView agreement2, @NonNull TextView agreement3,
      @NonNull ImageView agreementCheckbox, @NonNull EditText authCode, @NonNull TextView getCode,
      @NonNull TextView login, @NonNull EditText telephone) {
    this.rootView = rootView;
    this.agreement1 = agreement1;
    this.agreement2 = agreement2;
    this.agreement3 = agreement3;
    this.agreementCheckbox = agreementCheckbox;
    this.authCode = authCode;
    this.getCode = getCode;
    this.login = login;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root has no parent, and the caller
   * attaches it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root; attaching is done below.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. The order of the lookups decides which one is reported when several are
    // missing.
    missingId: {
      id = R.id.agreement_1;
      // The search covers the views below rootView, not rootView itself.
      TextView agreement1 = ViewBindings.findChildViewById(rootView, id);
      if (agreement1 == null) {
        break missingId;
      }

      id = R.id.agreement_2;
      TextView agreement2 = ViewBindings.findChildViewById(rootView, id);
      if (agreement2 == null) {
        break missingId;
      }

      id = R.id.agreement_3;
      TextView agreement3 = ViewBindings.findChildViewById(rootView, id);
      if (agreement3 == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      ImageView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.auth_code;
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LoginActivityBinding((LinearLayout) rootView, agreement1, agreement2, agreement3,
          agreementCheckbox, authCode, getCode, login, telephone);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
