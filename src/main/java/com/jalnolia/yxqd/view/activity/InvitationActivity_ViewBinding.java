/*
 * Binds four views of InvitationActivity to its fields by id: a refresh layout, a list, a radio
 * group and one radio button. unbind clears them again. Each lookup throws if its view is missing
 * or has the wrong type, so the layout must contain all four ids.
 */
package com.jalnolia.yxqd.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolia.yxqd.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Searches the activity's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderTypeRg = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'mOrderTypeRg'", RadioGroup.class);
    target.mType1Rb = Utils.findRequiredViewAsType(source, R.id.type1, "field 'mType1Rb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // Bindings can be cleared only once; after that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mOrderTypeRg = null;
    target.mType1Rb = null;
  }
}
