/*
 * Binds the views of the settings_activity layout to typed final fields, so callers can use them
 * without looking them up again. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up eleven child views by id in a fixed order and
 * creates the object only when every one is found. The root must be a RelativeLayout, and getRoot
 * returns it with that type. Each inflate call makes a new tree and a new wrapper, and each bind
 * call wraps an existing tree.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class SettingsActivityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete RelativeLayout type, so callers
   * get the root without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout deleteAccount;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout permissions;

  @NonNull
  public final LinearLayout privacyProtocol;

  @NonNull
  public final LinearLayout pushSetting;

  @NonNull
  public final TextView pushStatus;

  @NonNull
  public final TextView versionName;

  private SettingsActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull LinearLayout agreement, @NonNull TextView cacheSize,
      @NonNull LinearLayout clearCache, @NonNull LinearLayout deleteAccount,
      @NonNull TextView logout, @NonNull LinearLayout permissions,
      @NonNull LinearLayout privacyProtocol, @NonNull LinearLayout pushSetting,
      @NonNull TextView pushStatus, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.agreement = agreement;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.deleteAccount = deleteAccount;
    this.logout = logout;
    this.permissions = permissions;
    this.privacyProtocol = privacyProtocol;
    this.pushSetting = pushSetting;
    this.pushStatus = pushStatus;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. Without a container, the inflater has no parent
    // to build layout params from, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create the root's layout params from it, but
    // attaching is always false here; the addView below attaches the root at most once, and only
    // when asked. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's id. For
    // example, if about_us and agreement are found but cache_size is not, id is R.id.cache_size
    // and the eight later lookups never run.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.agreement;
      LinearLayout agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.delete_account;
      LinearLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.permissions;
      LinearLayout permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.privacy_protocol;
      LinearLayout privacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (privacyProtocol == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      LinearLayout pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.pushStatus;
      TextView pushStatus = ViewBindings.findChildViewById(rootView, id);
      if (pushStatus == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null; the cast throws ClassCastException
      // if the view given to bind is not a RelativeLayout.
      return new SettingsActivityBinding((RelativeLayout) rootView, aboutUs, agreement, cacheSize,
          clearCache, deleteAccount, logout, permissions, privacyProtocol, pushSetting, pushStatus,
          versionName);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
