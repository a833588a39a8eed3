package com.jalnolia.yxqd.interf;

import android.view.View;

/**
 * Item click of a list: the position and the clicked view.
 */
public interface OnItemClickListener {
    /**
     * Position comes first. This differs from itemclick.OnItemClickListener, which uses
     * onItemClick.
     */
    void onClick(int position, View view);
}
