/*
 * Supplies page holders through a single factory method that returns one holder.
 */
package com.jalnolia.yxqd.view.widget.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
