/*
 * Connects a MessageFragment to its layout by storing five required views in its fields and
 * clearing them on unbind; no click listeners are attached here.
 */
package com.jalnolia.yxqd.view.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolia.yxqd.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mStationV = Utils.findRequiredView(source, R.id.station_view, "field 'mStationV'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.messageRv, "field 'messageRv'", RecyclerView.class);
    target.mOrderTypeRg = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'mOrderTypeRg'", RadioGroup.class);
    // Lookups search only under source, so the type1 id here must resolve to a RadioButton, even
    // though other fragments bind a type1 id as a plain clickable View.
    target.mType1Rb = Utils.findRequiredViewAsType(source, R.id.type1, "field 'mType1Rb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mStationV = null;
    target.mRefreshLayout = null;
    target.messageRv = null;
    target.mOrderTypeRg = null;
    target.mType1Rb = null;
  }
}
