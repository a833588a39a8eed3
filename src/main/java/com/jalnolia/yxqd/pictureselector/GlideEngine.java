/*
 * Implements PictureSelector's ImageEngine by loading each kind of image it asks for through
 * Glide, using one shared instance created on the first call to createGlideEngine. Each load
 * method first checks isValidContext and does nothing if the context is null, or is an Activity
 * that is finishing or destroyed. The two preview loaders decode to a Bitmap and route it through
 * showBitmap, which picks between the plain ImageView and the zoomable SubsamplingScaleImageView
 * from the bitmap's proportions. The folder and grid loaders request fixed-size, center-cropped
 * thumbnails with a placeholder.
 */
package com.jalnolia.yxqd.pictureselector;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.jalnolia.yxqd.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 图片加载引擎, 用 Glide 加载
 */
public class GlideEngine implements ImageEngine {

    /**
     * volatile, so a thread that sees a non-null value also sees the fully constructed object; the
     * unsynchronised first check in createGlideEngine relies on this.
     */
    private static volatile GlideEngine mInstance;

    private GlideEngine() {
    }

    /**
     * Double-checked: the outer test avoids locking once the instance exists, and the inner test
     * stops two threads that both passed the outer one from each creating an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (mInstance == null) {
            synchronized (GlideEngine.class) {
                if (mInstance == null) {
                    mInstance = new GlideEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!isValidContext(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 预览大图, 长图交给 longImageView 显示, 并回调加载状态
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (!isValidContext(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // callback is optional, so each hook checks it for null before using it.
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load only hides the loading indicator; showBitmap is not
                        // called.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // On success the loading indicator is hidden before the bitmap is shown;
                        // showBitmap ignores a null resource.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        showBitmap(resource, imageView, longImageView);
                    }
                });
    }

    /**
     * 预览大图(旧版本调用), 长图交给 longImageView 显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        if (!isValidContext(context)) {
            return;
        }
        // Same decoding and routing as the callback version, without loading notifications.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        showBitmap(resource, imageView, longImageView);
                    }
                });
    }

    /**
     * 相册目录封面, 小图圆角
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!isValidContext(context)) {
            return;
        }
        // override(180, 180) with sizeMultiplier(0.5f) makes Glide load at 180 × 0.5 = 90 pixels
        // per side, center-cropped, with the placeholder shown until the bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null resource leaves whatever the view already shows.
                        if (resource == null) {
                            return;
                        }
                        // Wraps the bitmap in a RoundedBitmapDrawable with corner radius 8 instead
                        // of setting it directly, so the cover appears with rounded corners.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载 gif
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!isValidContext(context)) {
            return;
        }
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 图片列表的缩略图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!isValidContext(context)) {
            return;
        }
        // Grid cells get a 200 by 200 center-cropped thumbnail rather than the full image.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 长图用可缩放的 longImageView, 普通图片直接放进 imageView
     */
    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (resource == null) {
            return;
        }
        // isLongImg can only be true when longImageView is non-null, so the long-image branch
        // below can use longImageView without a check. MediaUtils.isLongImg decides from the width
        // and height alone.
        boolean isLongImg = longImageView != null
                && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        // Exactly one of the two views is left visible: the zoomable view for long images, and
        // imageView otherwise.
        if (longImageView != null) {
            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
        if (isLongImg) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
            // Gives the already-decoded bitmap through ImageSource.cachedBitmap instead of loading
            // the URL again. ImageViewState(0, (0, 0), 0) supplies the starting scale, centre and
            // orientation.
            longImageView.setImage(ImageSource.cachedBitmap(resource),
                    new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

    /**
     * 页面已关闭时 Glide 会抛异常, 不再加载
     */
    private static boolean isValidContext(Context context) {
        // An Activity counts as valid only while it is neither finishing nor destroyed; any other
        // non-null Context, such as an Application, is accepted.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
