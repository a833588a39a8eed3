/*
 * Connects a CustomerFragment to the views of its layout. The constructor finds each required view
 * under source and stores it in the fragment's fields, then makes three views call the fragment's
 * onClick. unbind() reverses this by clearing the fields and the click listeners, and it can run
 * only once per binding.
 */
package com.jalnolia.yxqd.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolia.yxqd.R;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  /**
   * These are kept only so unbind() can remove the click listeners they hold, which reference the
   * fragment.
   */
  private View type1View;
  private View type2View;
  private View type3View;

  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mStationV = Utils.findRequiredView(source, R.id.station_view, "field 'mStationV'");
    target.type1Text = Utils.findRequiredViewAsType(source, R.id.type1Text, "field 'type1Text'", TextView.class);
    target.type1Tab = Utils.findRequiredView(source, R.id.type1Tab, "field 'type1Tab'");
    target.type2Text = Utils.findRequiredViewAsType(source, R.id.type2Text, "field 'type2Text'", TextView.class);
    target.type2Tab = Utils.findRequiredView(source, R.id.type2Tab, "field 'type2Tab'");
    target.type3Text = Utils.findRequiredViewAsType(source, R.id.type3Text, "field 'type3Text'", TextView.class);
    target.type3Tab = Utils.findRequiredView(source, R.id.type3Tab, "field 'type3Tab'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mCustomerRv = Utils.findRequiredViewAsType(source, R.id.customer_recycler_view, "field 'mCustomerRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.type1, "method 'onClick'");
    type1View = view;
    // The debouncing wrapper drops a click that comes before the main thread re-enables clicks, so
    // a fast double tap calls onClick once.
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
    // All three clickable ids share one onClick, so the fragment must tell them apart by the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.type3, "method 'onClick'");
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStationV = null;
    target.type1Text = null;
    target.type1Tab = null;
    target.type2Text = null;
    target.type2Tab = null;
    target.type3Text = null;
    target.type3Tab = null;
    target.mRefreshLayout = null;
    target.mCustomerRv = null;

    // Removing the listeners drops the views' references to the fragment through the captured
    // target.
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
  }
}
