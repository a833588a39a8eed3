/*
 * Binds the delete_account_activity layout: inflate creates the view tree, and bind collects its
 * three required children into final fields behind a LinearLayout root. The children are an
 * ImageView, a confirm TextView and a WebView, and bind looks them up in that order. It throws a
 * NullPointerException naming the first absent id, so a returned binding never has a null field.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class DeleteAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreementCheckbox;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WebView webView;

  private DeleteAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView agreementCheckbox, @NonNull TextView confirm, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.confirm = confirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root. When attachToParent is true, the
    // root is added separately, which needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // If web_view were the only missing child, the first two lookups pass, id equals R.id.web_view
    // at the break, and the message names web_view.
    missingId: {
      id = R.id.agreement_checkbox;
      ImageView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException, but
      // only after all three lookups succeed.
      return new DeleteAccountActivityBinding((LinearLayout) rootView, agreementCheckbox, confirm,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
