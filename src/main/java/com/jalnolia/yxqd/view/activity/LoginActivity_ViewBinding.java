/*
 * Binds LoginActivity's two text inputs, a text view and an image view to its fields, and sends
 * clicks on six views to the target's onClick, each through a debouncing listener. The clickable
 * views are kept in fields so unbind can detach their listeners. The target's onClick receives the
 * clicked view and must tell the six apart by its id.
 */
package com.jalnolia.yxqd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolia.yxqd.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View getCodeView;

  private View agreementCheckboxView;

  private View loginView;

  private View agreement1View;

  private View agreement2View;

  private View agreement3View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTelephoneEt = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephoneEt'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCodeTv' and method 'onClick'");
    target.mGetCodeTv = Utils.castView(view, R.id.get_code, "field 'mGetCodeTv'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // then passes the view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAuthCodeEt = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'mAuthCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.agreement_checkbox, "field 'mAgreementCheckboxIv' and method 'onClick'");
    target.mAgreementCheckboxIv = Utils.castView(view, R.id.agreement_checkbox, "field 'mAgreementCheckboxIv'", ImageView.class);
    agreementCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login view and the three agreement views get only a listener, not a field.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_1, "method 'onClick'");
    agreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_2, "method 'onClick'");
    agreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_3, "method 'onClick'");
    agreement3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelephoneEt = null;
    target.mGetCodeTv = null;
    target.mAuthCodeEt = null;
    target.mAgreementCheckboxIv = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    agreementCheckboxView.setOnClickListener(null);
    agreementCheckboxView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    agreement1View.setOnClickListener(null);
    agreement1View = null;
    agreement2View.setOnClickListener(null);
    agreement2View = null;
    agreement3View.setOnClickListener(null);
    agreement3View = null;
  }
}
