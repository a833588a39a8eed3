/*
 * Binds the recharge_result_activity layout, a LinearLayout root with four child views: three
 * TextViews and an ImageView. inflate builds the tree and hands the root to bind. bind looks the
 * children up by id in order and throws a NullPointerException naming the first absent one. Only
 * when all four are found does the private constructor store them, so every field of an instance
 * is non-null.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;

public final class RechargeResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultDesc;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView snatchOrder;

  private RechargeResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultDesc, @NonNull ImageView resultIcon, @NonNull TextView resultText,
      @NonNull TextView snatchOrder) {
    this.rootView = rootView;
    this.resultDesc = resultDesc;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.snatchOrder = snatchOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recharge_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeResultActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.result_desc;
      TextView resultDesc = ViewBindings.findChildViewById(rootView, id);
      if (resultDesc == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // snatch_order is also looked up in order_detail_activity; each lookup searches only below
      // its own binding's root, so the two layouts' views stay separate.
      id = R.id.snatch_order;
      TextView snatchOrder = ViewBindings.findChildViewById(rootView, id);
      if (snatchOrder == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed; another root type throws
      // ClassCastException here.
      return new RechargeResultActivityBinding((LinearLayout) rootView, resultDesc, resultIcon,
          resultText, snatchOrder);
    }
    // Reached only by a break; id names the missing view, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
