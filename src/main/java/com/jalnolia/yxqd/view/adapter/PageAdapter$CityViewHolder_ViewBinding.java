/*
 * Looks up the city-name TextView in a row's root view, stores it in the holder's field, and
 * clears that field again on unbind.
 */
package com.jalnolia.yxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolia.yxqd.R;

public class PageAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private PageAdapter.CityViewHolder target;

  public PageAdapter$CityViewHolder_ViewBinding(PageAdapter.CityViewHolder target, View source) {
    this.target = target;

    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PageAdapter.CityViewHolder target = this.target;
    // Nulling target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityNameTv = null;
  }
}
