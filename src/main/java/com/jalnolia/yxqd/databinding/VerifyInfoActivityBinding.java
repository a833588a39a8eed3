/*
 * Binds the views of the verify_info_activity layout, a ScrollView root with twelve required
 * children, to typed final fields. The inflate overloads build the view tree, attach it to a
 * parent only on request, and hand the root to bind. bind looks up the twelve ids one by one and
 * throws NullPointerException naming the first absent id. Since the constructor is private and
 * called only after every lookup succeeds, each public field of a returned instance holds a view.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.roundview.RoundImageView;

public final class VerifyInfoActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, so callers can use the scroll container without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView goVerify;

  @NonNull
  public final ImageView license;

  @NonNull
  public final ImageView logoPhoto;

  @NonNull
  public final LinearLayout reVerifyAgain;

  @NonNull
  public final TextView realname;

  /**
   * Declared as RoundImageView, so the view under user_avatar must be of that class; the lookup
   * casts to the variable's type and throws ClassCastException otherwise.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final ImageView verifyStatusIcon;

  @NonNull
  public final TextView verifyStatusText;

  @NonNull
  public final ImageView workCard;

  /**
   * Private, so only bind constructs instances, after all twelve views have been found.
   */
  private VerifyInfoActivityBinding(@NonNull ScrollView rootView, @NonNull TextView cityName,
      @NonNull TextView companyAddress, @NonNull TextView companyName, @NonNull TextView goVerify,
      @NonNull ImageView license, @NonNull ImageView logoPhoto,
      @NonNull LinearLayout reVerifyAgain, @NonNull TextView realname,
      @NonNull RoundImageView userAvatar, @NonNull ImageView verifyStatusIcon,
      @NonNull TextView verifyStatusText, @NonNull ImageView workCard) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.goVerify = goVerify;
    this.license = license;
    this.logoPhoto = logoPhoto;
    this.reVerifyAgain = reVerifyAgain;
    this.realname = realname;
    this.userAvatar = userAvatar;
    this.verifyStatusIcon = verifyStatusIcon;
    this.verifyStatusText = verifyStatusText;
    this.workCard = workCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below instead of by the inflater, so parent only
    // supplies layout params; when attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.verify_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyInfoActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is city_name, company_address, company_name, go_verify, license, logo_photo,
    // reVerifyAgain, realname, user_avatar, verify_status_icon, verify_status_text, work_card. If
    // only go_verify is absent, for example, the first three are found, id is R.id.go_verify at
    // the break, and the eight lookups after it are skipped.
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.company_address;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.go_verify;
      TextView goVerify = ViewBindings.findChildViewById(rootView, id);
      if (goVerify == null) {
        break missingId;
      }

      id = R.id.license;
      ImageView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.logo_photo;
      ImageView logoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (logoPhoto == null) {
        break missingId;
      }

      id = R.id.reVerifyAgain;
      LinearLayout reVerifyAgain = ViewBindings.findChildViewById(rootView, id);
      if (reVerifyAgain == null) {
        break missingId;
      }

      id = R.id.realname;
      TextView realname = ViewBindings.findChildViewById(rootView, id);
      if (realname == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The lookup is generic, and its result is cast to RoundImageView on assignment; a view of
      // another class under user_avatar therefore throws ClassCastException here, before the null
      // check runs.
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.verify_status_icon;
      ImageView verifyStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatusIcon == null) {
        break missingId;
      }

      id = R.id.verify_status_text;
      TextView verifyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatusText == null) {
        break missingId;
      }

      id = R.id.work_card;
      ImageView workCard = ViewBindings.findChildViewById(rootView, id);
      if (workCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView.
      return new VerifyInfoActivityBinding((ScrollView) rootView, cityName, companyAddress,
          companyName, goVerify, license, logoPhoto, reVerifyAgain, realname, userAvatar,
          verifyStatusIcon, verifyStatusText, workCard);
    }
    // Looks up the name of the id left by the break, so the exception names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
