/*
 * Binds the recharge_activity layout: a LinearLayout root holding eleven typed child views,
 * including a RecyclerView and an XBanner from the imported com.stx.xhb.androidx library. inflate
 * creates the tree from that layout and always hands its root to bind. bind resolves each child by
 * id in a fixed order; the first id that resolves to null ends the search and is named in a
 * NullPointerException. A built binding therefore holds every view, and getRoot returns the same
 * root each time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.jalnolia.yxqd.R;

public final class RechargeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alipayCheckbox;

  @NonNull
  public final LinearLayout alipayView;

  @NonNull
  public final TextView couponNumber;

  @NonNull
  public final LinearLayout couponView;

  @NonNull
  public final TextView immediatePayment;

  @NonNull
  public final TextView payNumber;

  @NonNull
  public final RecyclerView rechargeMealRv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wechatCheckbox;

  @NonNull
  public final LinearLayout wechatView;

  /**
   * Typed as the library's XBanner class, so the xbanner view in the layout must be an XBanner or
   * subclass, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final XBanner xbanner;

  /**
   * Private, so bind is the only caller and every reference it receives has passed a null check;
   * it only stores them.
   */
  private RechargeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayCheckbox,
      @NonNull LinearLayout alipayView, @NonNull TextView couponNumber,
      @NonNull LinearLayout couponView, @NonNull TextView immediatePayment,
      @NonNull TextView payNumber, @NonNull RecyclerView rechargeMealRv, @NonNull TextView title,
      @NonNull ImageView wechatCheckbox, @NonNull LinearLayout wechatView,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.alipayCheckbox = alipayCheckbox;
    this.alipayView = alipayView;
    this.couponNumber = couponNumber;
    this.couponView = couponView;
    this.immediatePayment = immediatePayment;
    this.payNumber = payNumber;
    this.rechargeMealRv = rechargeMealRv;
    this.title = title;
    this.wechatCheckbox = wechatCheckbox;
    this.wechatView = wechatView;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not parent, is returned; a non-null parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.recharge_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent; the root is attached
      // before bind, so a bind that throws leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the view currently sought, which is what
      // the error after the block reports.
      id = R.id.alipay_checkbox;
      ImageView alipayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheckbox == null) {
        break missingId;
      }

      id = R.id.alipay_view;
      LinearLayout alipayView = ViewBindings.findChildViewById(rootView, id);
      if (alipayView == null) {
        break missingId;
      }

      id = R.id.coupon_number;
      TextView couponNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponNumber == null) {
        break missingId;
      }

      id = R.id.couponView;
      LinearLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.immediate_payment;
      TextView immediatePayment = ViewBindings.findChildViewById(rootView, id);
      if (immediatePayment == null) {
        break missingId;
      }

      id = R.id.pay_number;
      TextView payNumber = ViewBindings.findChildViewById(rootView, id);
      if (payNumber == null) {
        break missingId;
      }

      // Example: with rechargeMealRv absent but the six views before it present, the block exits
      // here with id set to R.id.rechargeMealRv, and title, the checkboxes, wechatView and xbanner
      // are never looked up.
      id = R.id.rechargeMealRv;
      RecyclerView rechargeMealRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMealRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wechat_checkbox;
      ImageView wechatCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheckbox == null) {
        break missingId;
      }

      id = R.id.wechat_view;
      LinearLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RechargeActivityBinding((LinearLayout) rootView, alipayCheckbox, alipayView,
          couponNumber, couponView, immediatePayment, payNumber, rechargeMealRv, title,
          wechatCheckbox, wechatView, xbanner);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
