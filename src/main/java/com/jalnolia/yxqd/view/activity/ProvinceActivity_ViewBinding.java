/*
 * Binds ProvinceActivity's content layout and province list fields by id and clears them in
 * unbind. A missing view or one of the wrong type makes the lookup throw.
 */
package com.jalnolia.yxqd.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolia.yxqd.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  private ProvinceActivity target;

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    // Searches from the window decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
    this.target = target;

    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLl'", LinearLayout.class);
    target.mProvinceRv = Utils.findRequiredViewAsType(source, R.id.province_recycler_view, "field 'mProvinceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceActivity target = this.target;
    // Only one unbind is allowed; after it target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLl = null;
    target.mProvinceRv = null;
  }
}
