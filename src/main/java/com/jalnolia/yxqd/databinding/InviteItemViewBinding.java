/*
 * Binds the invite_item_view layout, a LinearLayout root with four TextViews, and exposes them as
 * final fields. inflate builds the view detached and adds it to a parent only on request before
 * calling bind. bind finds the four views by id in a fixed order and throws, naming the first one
 * missing. Callers that already hold an inflated view can call bind directly and skip inflation.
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

public final class InviteItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView rechargeStatus;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView verifyStatus;

  private InviteItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView rechargeStatus, @NonNull TextView telephone,
      @NonNull TextView verifyStatus) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.rechargeStatus = rechargeStatus;
    this.telephone = telephone;
    this.verifyStatus = verifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and bound, while a non-null parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.invite_item_view, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go create_time, recharge_status, telephone, verify_status. If, say, both telephone
    // and verify_status are absent, only telephone is reported.
    missingId: {
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.recharge_status;
      TextView rechargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rechargeStatus == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.verify_status;
      TextView verifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new InviteItemViewBinding((LinearLayout) rootView, createTime, rechargeStatus,
          telephone, verifyStatus);
    }
    // id still holds the failed lookup; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
