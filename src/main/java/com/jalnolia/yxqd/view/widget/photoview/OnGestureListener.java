/*
 * Receives drag deltas, the fling start point and velocity, and the scale factor around a focus
 * point.
 */
package com.jalnolia.yxqd.view.widget.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
