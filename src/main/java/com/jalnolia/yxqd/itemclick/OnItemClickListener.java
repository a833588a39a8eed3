package com.jalnolia.yxqd.itemclick;

import android.view.View;

/**
 * Item click of a RecyclerView row.
 */
public interface OnItemClickListener {
    /**
     * Same arguments as interf.OnItemClickListener, but the two interfaces are not
     * interchangeable.
     */
    void onItemClick(int position, View v);
}
