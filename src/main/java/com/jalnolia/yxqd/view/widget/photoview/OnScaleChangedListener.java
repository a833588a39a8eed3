/*
 * Reports a scale factor together with the focus point around which the scaling happened.
 */
package com.jalnolia.yxqd.view.widget.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
