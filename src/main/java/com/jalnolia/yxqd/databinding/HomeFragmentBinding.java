/*
 * Binds the home_fragment layout, whose root is a DrawerLayout, to eighteen public fields. inflate
 * builds the tree and hands the root to bind, which resolves each child by id in a fixed order.
 * bind reuses the root itself as drawerLayout. It passes the subtree with id rightView to
 * ViewDrawerLayoutRightBinding.bind, so the nested layout's views are reached through the
 * rightView field. Construction happens only after every lookup and the nested bind succeed.
 * Otherwise bind throws naming the first missing id, or lets the nested binding's exception pass
 * through.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.CustomSwipeRefreshLayout;
import com.jalnolia.yxqd.view.widget.mzbanner.MZBannerView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cityName;

  /**
   * The same object as rootView, exposed under its own name because the root itself fills this
   * role rather than a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final MZBannerView homeBanner;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a View. It is built by ViewDrawerLayoutRightBinding.bind from the
   * view found under the rightView id, and the included layout's children are reached through it.
   */
  @NonNull
  public final ViewDrawerLayoutRightBinding rightView;

  @NonNull
  public final RecyclerView snatchOrderRecyclerView;

  @NonNull
  public final View stationView;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final RelativeLayout type1;

  @NonNull
  public final View type1Tab;

  @NonNull
  public final TextView type1Text;

  @NonNull
  public final RelativeLayout type2;

  @NonNull
  public final View type2Tab;

  @NonNull
  public final TextView type2Text;

  private HomeFragmentBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout addressView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cityName,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout filter,
      @NonNull MZBannerView homeBanner, @NonNull RecyclerView menuRv,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull ViewDrawerLayoutRightBinding rightView,
      @NonNull RecyclerView snatchOrderRecyclerView, @NonNull View stationView,
      @NonNull TabLayout tableLayout, @NonNull RelativeLayout type1, @NonNull View type1Tab,
      @NonNull TextView type1Text, @NonNull RelativeLayout type2, @NonNull View type2Tab,
      @NonNull TextView type2Text) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.appBarLayout = appBarLayout;
    this.cityName = cityName;
    this.drawerLayout = drawerLayout;
    this.filter = filter;
    this.homeBanner = homeBanner;
    this.menuRv = menuRv;
    this.refreshLayout = refreshLayout;
    this.rightView = rightView;
    this.snatchOrderRecyclerView = snatchOrderRecyclerView;
    this.stationView = stationView;
    this.tableLayout = tableLayout;
    this.type1 = type1;
    this.type1Tab = type1Tab;
    this.type1Text = type1Text;
    this.type2 = type2;
    this.type2Tab = type2Tab;
    this.type2Text = type2Text;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed so parent only informs layout params, then addView attaches the root when
   * requested. attachToParent true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the error message: the first id in this sequence that cannot be found
   * among rootView's descendants is the one reported. For example, a layout lacking both menuRv
   * and type2 throws naming menuRv.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // There is no lookup for drawerLayout, because findChildViewById searches below rootView and
      // would not return the root itself. The cast assumes the layout's root is a DrawerLayout and
      // throws a ClassCastException otherwise.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.home_banner;
      MZBannerView homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.menuRv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }
      // If the nested bind fails, its exception propagates directly, so the message comes from the
      // nested binding rather than from this method's missing-id path. The lookups that follow run
      // only after the nested bind succeeds.
      ViewDrawerLayoutRightBinding binding_rightView = ViewDrawerLayoutRightBinding.bind(rightView);

      id = R.id.snatch_order_recycler_view;
      RecyclerView snatchOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snatchOrderRecyclerView == null) {
        break missingId;
      }

      // stationView, type1Tab and type2Tab are typed as plain View, so a view of any type with
      // those ids passes.
      id = R.id.station_view;
      View stationView = ViewBindings.findChildViewById(rootView, id);
      if (stationView == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.type1;
      RelativeLayout type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type1Tab;
      View type1Tab = ViewBindings.findChildViewById(rootView, id);
      if (type1Tab == null) {
        break missingId;
      }

      id = R.id.type1Text;
      TextView type1Text = ViewBindings.findChildViewById(rootView, id);
      if (type1Text == null) {
        break missingId;
      }

      id = R.id.type2;
      RelativeLayout type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type2Tab;
      View type2Tab = ViewBindings.findChildViewById(rootView, id);
      if (type2Tab == null) {
        break missingId;
      }

      id = R.id.type2Text;
      TextView type2Text = ViewBindings.findChildViewById(rootView, id);
      if (type2Text == null) {
        break missingId;
      }

      // rootView is cast twice, once for drawerLayout and once for the root field, and both refer
      // to the same DrawerLayout object.
      return new HomeFragmentBinding((DrawerLayout) rootView, addressView, appBarLayout, cityName,
          drawerLayout, filter, homeBanner, menuRv, refreshLayout, binding_rightView,
          snatchOrderRecyclerView, stationView, tableLayout, type1, type1Tab, type1Text, type2,
          type2Tab, type2Text);
    }
    // id still holds the failing lookup, so getResourceName yields its full name, for example
    // package:id/snatch_order_recycler_view when that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
