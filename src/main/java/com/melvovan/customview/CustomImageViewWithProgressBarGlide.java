/*
 * Loads a remote image with Glide into the inner ImageView. The progress bar stays visible until
 * the resource is ready and is then hidden. An optional callback is told about loads that did not
 * come from the memory cache. Loading is skipped under unit tests and for a null, finishing or
 * destroyed Activity context.
 */
package com.melvovan.customview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvovan.application.MelvoVanApplication;

public class CustomImageViewWithProgressBarGlide extends CustomImageViewWithProgressBar {

    /**
     * Only the two-argument constructor sets this, so it is null otherwise.
     */
    private LoadImageCallBack mLoadImageCallBack;

    public CustomImageViewWithProgressBarGlide(Context context) {
        super(context);
    }

    public CustomImageViewWithProgressBarGlide(Context context, LoadImageCallBack mLoadImageCallBack) {
        super(context);
        this.mLoadImageCallBack = mLoadImageCallBack;
    }

    public CustomImageViewWithProgressBarGlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageViewWithProgressBarGlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's constructor calls this override through init, so in this subclass the image
     * view is never hidden. The placeholder stays visible behind the spinner.
     */
    @Override
    public void setLoadingState() {
        this.setVisibility(VISIBLE);
        this.getProgressBar().setVisibility(VISIBLE);
    }

    public void setImageUrl(final Context context, String strImageURL) {

        // Unit test runs return before Glide is touched.
        if (MelvoVanApplication.get(context).isUnitTest()) {
            return;
        }

        if (!isValidContextForGlide(context)) {
            return;
        }

        Glide.with(context)
                .load(strImageURL)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE) // cache the original image
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model,
                                               Target<GlideDrawable> target,
                                               boolean isFirstResource) {

                        // Returning false lets Glide handle the failure itself. The progress bar
                        // is not hidden here, so it stays visible after a failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                   Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                   boolean isFirstResource) {
                        if (mLoadImageCallBack != null) {
                            // The callback always gets the fixed arguments (true, false), and only
                            // for resources not taken from the memory cache.
                            if (!isFromMemoryCache) {
                                mLoadImageCallBack.imageLoaded(true, false);
                            }
                        }
                        getProgressBar().setVisibility(GONE);

                        // Returning false lets Glide place the drawable into the ImageView target.
                        return false;
                    }
                })
                .into(getImageView());

    }

    public boolean isValidContextForGlide(final Context context){

        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
            // alone. Glide.with rejects a destroyed Activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return false;
                }
            }

            if (activity.isFinishing()) {
                return false;
            }
        }

        // Any context that is not an Activity, such as the application context, is accepted.
        return true;

    }

}
