package com.jalnolia.yxqd.view.widget.photoview;

/**
 * A callback to be invoked when a view is dragged by a single pointer.
 */
public interface OnViewDragListener {
    /**
     * A callback to receive where the view is dragged to
     * @param dx - the delta pixels to the left or right where the image is being dragged to
     * @param dy - the delta pixels to the top or bottom where the image is being dragged to
     */
    void onDrag(float dx, float dy);
}
