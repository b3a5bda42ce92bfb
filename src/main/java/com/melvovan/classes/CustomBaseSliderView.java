package com.melvovan.classes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * A slide of the banner slider whose image is loaded with Glide. The builder methods return this
 * type, so a chain can end with {@link #setOnImageLoadListener(ImageLoadListener)}.
 */
public abstract class CustomBaseSliderView extends BaseSliderView {

    /**
     * Told when a slide's image starts and ends loading; onSuccessLoaded only when it loaded.
     */
    public interface ImageLoadListener {
        void onStart(CustomBaseSliderView target);

        void onEnd(boolean result, CustomBaseSliderView target);

        void onSuccessLoaded(boolean isSuccessLoaded, CustomBaseSliderView target);
    }

    private ImageLoadListener mImageLoadListener;

    protected CustomBaseSliderView(Context context) {
        super(context);
    }

    @Override
    public CustomBaseSliderView image(String url) {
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

    public void setOnImageLoadListener(ImageLoadListener listener) {
        mImageLoadListener = listener;
    }

    /**
     * Makes the slide clickable and loads its image (the empty image while loading, the error
     * image when it fails).
     */
    @Override
    protected void bindEventAndShow(View view, ImageView imageView) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(CustomBaseSliderView.this);
                }
            }
        });
        if (imageView == null) {
            return;
        }
        if (mImageLoadListener != null) {
            mImageLoadListener.onStart(this);
        }
        Glide.with(mContext)
                .load(getUrl())
                .placeholder(getEmpty())
                .error(getError())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        if (mImageLoadListener != null) {
                            mImageLoadListener.onEnd(false, CustomBaseSliderView.this);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        if (mImageLoadListener != null) {
                            mImageLoadListener.onEnd(true, CustomBaseSliderView.this);
                            mImageLoadListener.onSuccessLoaded(true, CustomBaseSliderView.this);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }
}
