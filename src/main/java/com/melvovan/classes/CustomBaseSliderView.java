/*
 * Base of the banner slider's slides. Its builder overrides return this type so calls can be
 * chained. bindEventAndShow routes a tap on the slide to the slider click listener and loads the
 * URL through ImageLoadHolder into a BitmapImageViewTarget. It reports progress to the
 * ImageLoadListener: onStart before loading, onEnd(true) and onSuccessLoaded(true) when the image
 * arrives, and onEnd(false) when it fails. Subclasses build the view and call bindEventAndShow
 * with it.
 */
package com.melvovan.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.melvovan.util.ImageLoadHolder;

/**
 * A slide of the banner slider whose image comes through the app's image loader. The builder methods return this
 * type, so a chain can end with {@link #setOnImageLoadListener(ImageLoadListener)}.
 */
public abstract class CustomBaseSliderView extends BaseSliderView {

    /**
     * Told when a slide's image starts and ends loading; onSuccessLoaded only when it loaded.
     */
    public interface ImageLoadListener {
        /**
         * Called before the empty image is set and the load begins.
         */
        void onStart(CustomBaseSliderView target);

        /**
         * result is true after the image arrives and false after a failed load.
         */
        void onEnd(boolean result, CustomBaseSliderView target);

        /**
         * Called only with true, right after onEnd(true).
         */
        void onSuccessLoaded(boolean isSuccessLoaded, CustomBaseSliderView target);
    }

    /**
     * Null means no callbacks. The field is read at each event, so a listener set after loading
     * has started still gets the later callbacks.
     */
    private ImageLoadListener mImageLoadListener;

    protected CustomBaseSliderView(Context context) {
        super(context);
    }

    @Override
    public CustomBaseSliderView image(String url) {
        // Each override calls super and returns this, narrowing the return type so a chain keeps
        // the subtype.
        super.image(url);
        return this;
    }

    @Override
    public CustomBaseSliderView error(int resId) {
        super.error(resId);
        return this;
    }

    @Override
    public CustomBaseSliderView empty(int resId) {
        super.empty(resId);
        return this;
    }

    @Override
    public CustomBaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        super.setOnSliderClickListener(listener);
        return this;
    }

    /**
     * It returns void, so it has to come last in a chain.
     */
    public void setOnImageLoadListener(ImageLoadListener listener) {
        mImageLoadListener = listener;
    }

    /**
     * Makes the slide clickable and loads its image (the empty image while loading, the error
     * image when it fails).
     */
    @Override
    protected void bindEventAndShow(View view, ImageView imageView) {
        // The listener field is read at click time, so a slider click listener set after binding
        // still receives the tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(CustomBaseSliderView.this);
                }
            }
        });
        // Without an image view the slide stays clickable, but nothing loads and no load callbacks
        // fire.
        if (imageView == null) {
            return;
        }
        if (mImageLoadListener != null) {
            mImageLoadListener.onStart(this);
        }
        // An empty resource id of 0 means none was set, so no placeholder is shown.
        if (getEmpty() != 0) {
            imageView.setImageResource(getEmpty());
        }
        ImageLoadHolder.getInstance().loadImageWithBitmapImageViewTarget(mContext, getUrl(), new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                // super puts the bitmap into the image view before the listener is told.
                super.onResourceReady(resource, animation);
                if (mImageLoadListener != null) {
                    mImageLoadListener.onEnd(true, CustomBaseSliderView.this);
                    mImageLoadListener.onSuccessLoaded(true, CustomBaseSliderView.this);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // The error image is set after super.onLoadFailed, so it replaces whatever the
                // base target displayed.
                if (getError() != 0) {
                    imageView.setImageResource(getError());
                }
                if (mImageLoadListener != null) {
                    mImageLoadListener.onEnd(false, CustomBaseSliderView.this);
                }
            }
        });
    }
}
