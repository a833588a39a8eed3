/*
 * Binds the qualification_verify_activity layout, whose root is a ScrollView, to eight typed child
 * views: two TextViews, a LinearLayout, three ImageViews and two EditTexts. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first id that is missing. Only a complete set
 * of views reaches the private constructor, so no field of a built instance is null.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class QualificationVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final ImageView license;

  @NonNull
  public final ImageView logoPhoto;

  /**
   * An EditText, so callers can read and set the typed text directly; the organize_address view
   * must be an EditText or subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final EditText organizeAddress;

  @NonNull
  public final EditText organizeName;

  @NonNull
  public final TextView verifyConfirm;

  @NonNull
  public final ImageView workCard;

  /**
   * Private, so instances come only from bind, after all eight lookups returned non-null views.
   */
  private QualificationVerifyActivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView cityName, @NonNull LinearLayout cityView, @NonNull ImageView license,
      @NonNull ImageView logoPhoto, @NonNull EditText organizeAddress,
      @NonNull EditText organizeName, @NonNull TextView verifyConfirm, @NonNull ImageView workCard) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.cityView = cityView;
    this.license = license;
    this.logoPhoto = logoPhoto;
    this.organizeAddress = organizeAddress;
    this.organizeName = organizeName;
    this.verifyConfirm = verifyConfirm;
    this.workCard = workCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned and handed to bind whether or
    // not it gets attached below.
    View root = inflater.inflate(R.layout.qualification_verify_activity, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationVerifyActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup, so the error after the block names the view that failed;
      // with license missing, cityName and cityView are found, the block is left with id equal to
      // R.id.license, and the later views are not checked.
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_view;
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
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

      id = R.id.organize_address;
      EditText organizeAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizeAddress == null) {
        break missingId;
      }

      id = R.id.organize_name;
      EditText organizeName = ViewBindings.findChildViewById(rootView, id);
      if (organizeName == null) {
        break missingId;
      }

      id = R.id.verify_confirm;
      TextView verifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (verifyConfirm == null) {
        break missingId;
      }

      id = R.id.work_card;
      ImageView workCard = ViewBindings.findChildViewById(rootView, id);
      if (workCard == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all eight lookups succeed; any other root type
      // throws ClassCastException here.
      return new QualificationVerifyActivityBinding((ScrollView) rootView, cityName, cityView,
          license, logoPhoto, organizeAddress, organizeName, verifyConfirm, workCard);
    }
    // Reached only by a break, with id naming the missing view; getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
