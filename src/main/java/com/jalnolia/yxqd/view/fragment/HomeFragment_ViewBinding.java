/*
 * Connects a HomeFragment to its layout, covering the main list, banner, app bar and refresh
 * layout, plus a drawer with amount and age range fields and a customer-state list. The
 * constructor finds every required view under source and stores it in the fragment's fields, then
 * routes clicks on six views to the fragment's single onClick. unbind() clears all fields and
 * listeners and may run only once; after it, the fragment's view fields are null.
 */
package com.jalnolia.yxqd.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.CustomSwipeRefreshLayout;
import com.jalnolia.yxqd.view.widget.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These are references to the six clickable views, held only so unbind() can detach their
   * listeners.
   */
  private View type1View;
  private View type2View;
  private View addressView;
  private View filterView;
  private View resetView;
  private View confirmView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws here with the quoted field name, before any click
    // listener is attached.
    target.mStationV = Utils.findRequiredView(source, R.id.station_view, "field 'mStationV'");
    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityNameTv'", TextView.class);
    // The refresh layout must be the app's own CustomSwipeRefreshLayout and the banner an
    // MZBannerView, or subclasses of them, for the type check to pass.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", MZBannerView.class);
    target.mSnatchOrderRv = Utils.findRequiredViewAsType(source, R.id.snatch_order_recycler_view, "field 'mSnatchOrderRv'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerStationV = Utils.findRequiredView(source, R.id.drawer_station_view, "field 'mDrawerStationV'");
    target.mAmountMinEt = Utils.findRequiredViewAsType(source, R.id.amount_scope_lower, "field 'mAmountMinEt'", EditText.class);
    target.mAmountMaxEt = Utils.findRequiredViewAsType(source, R.id.amount_scope_higher, "field 'mAmountMaxEt'", EditText.class);
    target.mAgeMinEt = Utils.findRequiredViewAsType(source, R.id.age_scope_lower, "field 'mAgeMinEt'", EditText.class);
    target.mAgeMaxEt = Utils.findRequiredViewAsType(source, R.id.age_scope_higher, "field 'mAgeMaxEt'", EditText.class);
    target.mCustomerStateRv = Utils.findRequiredViewAsType(source, R.id.customer_state_grid_view, "field 'mCustomerStateRv'", RecyclerView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TabLayout.class);
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menuRv, "field 'menuRv'", RecyclerView.class);
    target.type1Text = Utils.findRequiredViewAsType(source, R.id.type1Text, "field 'type1Text'", TextView.class);
    // type1Tab and type2Tab are bound as plain Views, so any view class under those ids passes;
    // only the clicks go to the separate type1 and type2 ids.
    target.type1Tab = Utils.findRequiredView(source, R.id.type1Tab, "field 'type1Tab'");
    target.type2Text = Utils.findRequiredViewAsType(source, R.id.type2Text, "field 'type2Text'", TextView.class);
    target.type2Tab = Utils.findRequiredView(source, R.id.type2Tab, "field 'type2Tab'");
    // Six listeners follow, and each sends the clicked view to the same onClick, which must branch
    // on its id: type1, type2, address_view, filter, reset or confirm.
    view = Utils.findRequiredView(source, R.id.type1, "method 'onClick'");
    type1View = view;
    // Every such listener shares the debounce, so a second tap on any of these views before the
    // main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "method 'onClick'");
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_view, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated unbind throw before
    // it touches any view.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment outlive its view without holding the old view tree.
    target.mStationV = null;
    target.mCityNameTv = null;
    target.mRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mHomeBanner = null;
    target.mSnatchOrderRv = null;
    target.mDrawerLayout = null;
    target.mDrawerStationV = null;
    target.mAmountMinEt = null;
    target.mAmountMaxEt = null;
    target.mAgeMinEt = null;
    target.mAgeMaxEt = null;
    target.mCustomerStateRv = null;
    target.tableLayout = null;
    target.menuRv = null;
    target.type1Text = null;
    target.type1Tab = null;
    target.type2Text = null;
    target.type2Tab = null;

    // The listeners capture the final target, so clearing them removes these views' references to
    // the fragment.
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    addressView.setOnClickListener(null);
    addressView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
