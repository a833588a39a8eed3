/*
 * Binds the mz_banner_normal_layout layout to a RelativeLayout root plus two typed children, using
 * the same IDs and field types as the binding for mz_banner_effect_layout, so code that only
 * touches bannerIndicatorContainer and mzbannerVp works with either. Both inflate overloads end in
 * bind, which finds banner_indicator_container and then mzbanner_vp and throws a
 * NullPointerException naming the first missing one.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.mzbanner.CustomViewPager;

public final class MzBannerNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  /**
   * view pager
   */
  @NonNull
  public final CustomViewPager mzbannerVp;

  private MzBannerNormalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull CustomViewPager mzbannerVp) {
    this.rootView = rootView;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.mzbannerVp = mzbannerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MzBannerNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; use the
    // three-argument form to size it for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MzBannerNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mz_banner_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MzBannerNormalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set before each lookup, the break leaves the failing ID in id; if
    // banner_indicator_container is absent the second lookup never runs and the message names
    // id/banner_indicator_container.
    missingId: {
      id = R.id.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.mzbanner_vp;
      CustomViewPager mzbannerVp = ViewBindings.findChildViewById(rootView, id);
      if (mzbannerVp == null) {
        break missingId;
      }

      // Both children have passed their null checks here; a root that is not a RelativeLayout
      // still fails this cast.
      return new MzBannerNormalLayoutBinding((RelativeLayout) rootView, bannerIndicatorContainer,
          mzbannerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // shows which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
