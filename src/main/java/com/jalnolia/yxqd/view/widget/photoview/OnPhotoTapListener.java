package com.jalnolia.yxqd.view.widget.photoview;

import android.widget.ImageView;

/**
 * Interface definition for a callback to be invoked when a tap occurs on the photo.
 */
public interface OnPhotoTapListener {

   /**
    * A callback to receive a notification when a tap occurs on the photo.
    * @param imageView
    * @param x
    * @param y
    */
   void onPhotoTap(ImageView imageView, float x, float y);
}
