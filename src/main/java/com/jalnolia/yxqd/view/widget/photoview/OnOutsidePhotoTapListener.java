package com.jalnolia.yxqd.view.widget.photoview;

import android.widget.ImageView;

/**
 * Called when a tap lands outside the displayed photo bounds.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive a notification when the outside photo is tapped.
     * @param imageView
     */
    void onOutsidePhotoTap(ImageView imageView);
}
