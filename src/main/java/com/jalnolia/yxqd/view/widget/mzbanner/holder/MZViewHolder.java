/*
 * Defines how one page is built through createView and filled with an item's data through onBind.
 */
package com.jalnolia.yxqd.view.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /**
     * 生成一个View作为一页
     */
    View createView(Context context);

    /**
     * 绑定数据到View中
     */
    void onBind(Context context, int position, T data);

}
