/*
 * Binds the views of the mine_fragment layout to typed, final fields so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a tree that is already inflated. bind looks
 * up each of the 32 child views by ID in a fixed order and stops at the first one that is missing,
 * throwing a NullPointerException that names that ID. Only when every lookup succeeds does it call
 * the private constructor, so a built instance never holds a null view and never changes
 * afterwards.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.CustomSwipeRefreshLayout;
import com.jalnolia.yxqd.view.widget.roundview.RoundImageView;
import com.jalnolia.yxqd.view.widget.squareview.SquareLinearLayout;

/**
 * Every public field is final and marked NonNull, which holds because bind builds an instance only
 * after each of its lookups has returned a view.
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it is given to RelativeLayout, so the layout's
   * root element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareLinearLayout aboutUs;

  /**
   * 用户头像
   */
  @NonNull
  public final RoundImageView avatar;

  /**
   * 余额
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final CardView bannerView;

  @NonNull
  public final SquareLinearLayout business;

  @NonNull
  public final SquareLinearLayout commonProblem;

  @NonNull
  public final TextView consumeNumber;

  /**
   * 优惠券数量
   */
  @NonNull
  public final TextView couponNumber;

  @NonNull
  public final TextView couponNumberTitle;

  @NonNull
  public final SquareLinearLayout customerService;

  /**
   * 配送设置
   */
  @NonNull
  public final LinearLayout deliverySetting;

  /**
   * 礼卡数量
   */
  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final SquareLinearLayout goVerify;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView integralTitle;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final SquareLinearLayout inviteRecord;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llIntegral;

  /**
   * 用户名称
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final SquareLinearLayout privateAgreement;

  /**
   * 充值界面
   */
  @NonNull
  public final LinearLayout recharge;

  /**
   * 充值数量
   */
  @NonNull
  public final TextView rechargeNumber;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  /**
   * 设置界面
   */
  @NonNull
  public final SquareLinearLayout settings;

  /**
   * Typed as plain View, so whatever kind of view carries station_view in the layout satisfies the
   * lookup without a narrowing cast.
   */
  @NonNull
  public final View stationView;

  @NonNull
  public final LinearLayout toVerify;

  @NonNull
  public final SquareLinearLayout transitionRecord;

  @NonNull
  public final SquareLinearLayout useAgreement;

  @NonNull
  public final ImageView verifyStatus;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final XBanner xbanner;

  /**
   * Arguments are positional and ten of them are TextViews, so swapping two same-typed arguments
   * here or in the call in bind still compiles but points fields at the wrong views; both orders
   * must match. Being private, it is reached only through bind.
   */
  private MineFragmentBinding(@NonNull RelativeLayout rootView, @NonNull SquareLinearLayout aboutUs,
      @NonNull RoundImageView avatar, @NonNull TextView balance, @NonNull CardView bannerView,
      @NonNull SquareLinearLayout business, @NonNull SquareLinearLayout commonProblem,
      @NonNull TextView consumeNumber, @NonNull TextView couponNumber,
      @NonNull TextView couponNumberTitle, @NonNull SquareLinearLayout customerService,
      @NonNull LinearLayout deliverySetting, @NonNull TextView giftNumber,
      @NonNull SquareLinearLayout goVerify, @NonNull TextView integral,
      @NonNull TextView integralTitle, @NonNull TextView inviteCode,
      @NonNull SquareLinearLayout inviteRecord, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llIntegral, @NonNull TextView name,
      @NonNull SquareLinearLayout privateAgreement, @NonNull LinearLayout recharge,
      @NonNull TextView rechargeNumber, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull SquareLinearLayout settings, @NonNull View stationView,
      @NonNull LinearLayout toVerify, @NonNull SquareLinearLayout transitionRecord,
      @NonNull SquareLinearLayout useAgreement, @NonNull ImageView verifyStatus,
      @NonNull LinearLayout vip, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.avatar = avatar;
    this.balance = balance;
    this.bannerView = bannerView;
    this.business = business;
    this.commonProblem = commonProblem;
    this.consumeNumber = consumeNumber;
    this.couponNumber = couponNumber;
    this.couponNumberTitle = couponNumberTitle;
    this.customerService = customerService;
    this.deliverySetting = deliverySetting;
    this.giftNumber = giftNumber;
    this.goVerify = goVerify;
    this.integral = integral;
    this.integralTitle = integralTitle;
    this.inviteCode = inviteCode;
    this.inviteRecord = inviteRecord;
    this.llCoupon = llCoupon;
    this.llIntegral = llIntegral;
    this.name = name;
    this.privateAgreement = privateAgreement;
    this.recharge = recharge;
    this.rechargeNumber = rechargeNumber;
    this.refreshLayout = refreshLayout;
    this.settings = settings;
    this.stationView = stationView;
    this.toVerify = toVerify;
    this.transitionRecord = transitionRecord;
    this.useAgreement = useAgreement;
    this.verifyStatus = verifyStatus;
    this.vip = vip;
    this.xbanner = xbanner;
  }

  /**
   * Returns the same RelativeLayout on every call; the narrower return type lets callers use it as
   * a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no container
   * to be resolved against; use the three-argument overload when the container is known.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, with parent used only to build the root's layout
   * params; the view is then added by hand when attachToParent is true, which needs a non-null
   * parent or addView throws a NullPointerException. Either way bind runs on the new root, so a
   * layout lacking a required ID fails here too.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block id still
    // holds the ID that failed; the code after the block is reached only through such a break.
    missingId: {
      id = R.id.about_us;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; the result is cast to the local's type, so a view of another class under the same ID
      // throws a ClassCastException rather than giving null.
      SquareLinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bannerView;
      CardView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.business;
      SquareLinearLayout business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.common_problem;
      SquareLinearLayout commonProblem = ViewBindings.findChildViewById(rootView, id);
      if (commonProblem == null) {
        break missingId;
      }

      id = R.id.consumeNumber;
      TextView consumeNumber = ViewBindings.findChildViewById(rootView, id);
      if (consumeNumber == null) {
        break missingId;
      }

      id = R.id.couponNumber;
      TextView couponNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponNumber == null) {
        break missingId;
      }

      id = R.id.couponNumberTitle;
      TextView couponNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponNumberTitle == null) {
        break missingId;
      }

      id = R.id.customerService;
      SquareLinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.deliverySetting;
      LinearLayout deliverySetting = ViewBindings.findChildViewById(rootView, id);
      if (deliverySetting == null) {
        break missingId;
      }

      id = R.id.giftNumber;
      TextView giftNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftNumber == null) {
        break missingId;
      }

      id = R.id.go_verify;
      SquareLinearLayout goVerify = ViewBindings.findChildViewById(rootView, id);
      if (goVerify == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.integralTitle;
      TextView integralTitle = ViewBindings.findChildViewById(rootView, id);
      if (integralTitle == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.inviteRecord;
      SquareLinearLayout inviteRecord = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecord == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.privateAgreement;
      SquareLinearLayout privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.recharge;
      LinearLayout recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.rechargeNumber;
      TextView rechargeNumber = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNumber == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settings;
      SquareLinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.station_view;
      View stationView = ViewBindings.findChildViewById(rootView, id);
      if (stationView == null) {
        break missingId;
      }

      id = R.id.toVerify;
      LinearLayout toVerify = ViewBindings.findChildViewById(rootView, id);
      if (toVerify == null) {
        break missingId;
      }

      id = R.id.transition_record;
      SquareLinearLayout transitionRecord = ViewBindings.findChildViewById(rootView, id);
      if (transitionRecord == null) {
        break missingId;
      }

      id = R.id.useAgreement;
      SquareLinearLayout useAgreement = ViewBindings.findChildViewById(rootView, id);
      if (useAgreement == null) {
        break missingId;
      }

      id = R.id.verify_status;
      ImageView verifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatus == null) {
        break missingId;
      }

      id = R.id.vip;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed; the root cast comes last, so a missing child is
      // reported before a wrong root type would be.
      return new MineFragmentBinding((RelativeLayout) rootView, aboutUs, avatar, balance, bannerView,
          business, commonProblem, consumeNumber, couponNumber, couponNumberTitle, customerService,
          deliverySetting, giftNumber, goVerify, integral, integralTitle, inviteCode, inviteRecord,
          llCoupon, llIntegral, name, privateAgreement, recharge, rechargeNumber, refreshLayout,
          settings, stationView, toVerify, transitionRecord, useAgreement, verifyStatus, vip,
          xbanner);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if the avatar
    // lookup broke out, the message ends in id/avatar and none of the later lookups ran.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view therefore reaches callers as an unchecked exception from inflate or
    // bind, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
