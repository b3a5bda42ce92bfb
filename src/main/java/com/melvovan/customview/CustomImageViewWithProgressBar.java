/*
 * Stacks an ImageView and an indeterminate ProgressBar in a RelativeLayout, both created in code.
 * Attributes set the scale type and adjust-view-bounds. The image starts with a placeholder and
 * the layout starts in the loading state, with the image gone and the spinner shown.
 * setVisibleState swaps back only once the image holds a live bitmap. Most image setters simply
 * delegate to the inner ImageView.
 */
package com.melvovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.util.Utils;

public class CustomImageViewWithProgressBar extends RelativeLayout {

    private ImageView m_ivImage;
    private ProgressBar m_pbProgressBar;

    public CustomImageViewWithProgressBar(Context context) {
        super(context);
        // The child views must exist before init runs, because init adds and configures them.
        m_ivImage = new ImageView(context);
        m_pbProgressBar = new ProgressBar(context);
        init(context, null);
    }

    public CustomImageViewWithProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_ivImage = new ImageView(context);
        m_pbProgressBar = new ProgressBar(context);
        init(context, attrs);
    }

    public CustomImageViewWithProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_ivImage = new ImageView(context);
        m_pbProgressBar = new ProgressBar(context);
        init(context, attrs);
    }

    /**
     * Order matters: the image is added before the progress bar, so the bar is drawn on top, and
     * the loading state is applied only after both exist.
     */
    public void init(final Context context, AttributeSet attrs) {
        initializeImageView(attrs);
        initializeProgressBar(context);

        setLoadingState();
    }

    public void initializeImageView(AttributeSet attrs) {
        try {
            if (m_ivImage != null) {
                addView(m_ivImage);
                centerView(m_ivImage);
                // Replaces the params produced by addView with new match-parent params. The
                // progress bar keeps its wrap-content params with the centring rule.
                m_ivImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                if (attrs != null) {

                    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomImageViewWithProgressBar);

                    int indexCount = a.getIndexCount();
                    for (int index = 0; index < indexCount; index++) {
                        int attr = a.getIndex(index);

                        switch (attr) {
                            case 0: // scale type
                                // The enum value is used directly as an index into
                                // ScaleType.values(). For example, 6 selects CENTER_CROP. -1 means
                                // the attribute was absent.
                                final int scaleTypeVal = a.getInt(attr, -1);
                                // scaleTypeVal same as indexes of ScaleType enum array
                                if (scaleTypeVal != -1) {
                                    // get ScaleType according to it's index
                                    ImageView.ScaleType imageScaleType = ImageView.ScaleType.values()[scaleTypeVal];
                                    m_ivImage.setScaleType(imageScaleType);
                                }
                                break;

                            case 1: // adjust view bounds
                                m_ivImage.setAdjustViewBounds(a.getBoolean(attr, false));
                                break;
                        }
                    }

                    a.recycle();
                }

                // recycle the bitmap used by the image before creating new one
                if (m_ivImage.getDrawable() != null && ((BitmapDrawable) m_ivImage.getDrawable()).getBitmap() != null) {
                    ((BitmapDrawable) m_ivImage.getDrawable()).getBitmap().recycle();
                }

                // The placeholder is set through the instrumentation wrapper rather than directly
                // on the ImageView.
                InstrumentInjector.Resources_setImageResource(m_ivImage, R.drawable.icon_placeholder_medium);
            }
        } catch (OutOfMemoryError ex) {
            Utils.handleException(new Exception(ex.getMessage()));
            System.gc();
            Utils.setLog("CustomImageViewWithProgressBar", "initializeImageView", "OOM");
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("CustomImageViewWithProgressBar", "initializeImageView", ex.getMessage());
        }
    }

    public void initializeProgressBar(final Context context) {
        try {
            if (m_pbProgressBar != null) {
                addView(m_pbProgressBar);
                centerView(m_pbProgressBar);
                m_pbProgressBar.setIndeterminate(true);
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("CustomImageViewWithProgressBar", "initializeProgressBar", ex.getMessage());
        }
    }

    public void centerView(View view) {
        try {
            // Assumes the view is already attached to a RelativeLayout. Otherwise the cast fails
            // and the exception is only logged.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            view.setLayoutParams(lp);
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("CustomImageViewWithProgressBar", "centerView", ex.getMessage());
        }
    }

    public ImageView getImageView() {
        return m_ivImage;
    }

    public ProgressBar getProgressBar() {
        return m_pbProgressBar;
    }

    /**
     * Only the field changes to the other instance's ImageView. That view is not added to this
     * layout, and later setters act on it.
     */
    public void setImageView(CustomImageViewWithProgressBar civwProgressBar) {
        this.m_ivImage = civwProgressBar.getImageView();
    }

    public void setProgressBar(ProgressBar m_pbProgressBar) {
        this.m_pbProgressBar = m_pbProgressBar;
    }

    public void setLoadingState() {
        // Does nothing when the image view is null. Otherwise the whole layout is made visible as
        // well.
        if (m_ivImage != null) {
            this.setVisibility(VISIBLE);
            m_ivImage.setVisibility(GONE);
            m_pbProgressBar.setVisibility(VISIBLE);
        }
    }

    public void setVisibleState() {
        // bitmap should be not recycled to set the visibility
        if (m_ivImage == null || !(m_ivImage.getDrawable() instanceof BitmapDrawable) || (((BitmapDrawable) m_ivImage.getDrawable()).getBitmap() == null) || (((BitmapDrawable) m_ivImage.getDrawable()).getBitmap().isRecycled())) {
            // A null view, a non-bitmap drawable, or a missing or recycled bitmap leaves the
            // current state unchanged, so the spinner stays visible.
            return;
        }
        this.setVisibility(VISIBLE);
        m_ivImage.setVisibility(VISIBLE);
        m_pbProgressBar.setVisibility(GONE);
    }

    public void setImageDrawable(BitmapDrawable drawable) {
        m_ivImage.setImageDrawable(drawable);
    }

    public void setImageBitmap(Bitmap bm) {
        m_ivImage.setImageBitmap(bm);
    }

    public void setImageResource(int resId) {
        InstrumentInjector.Resources_setImageResource(m_ivImage, resId);
    }

    public BitmapDrawable getDrawable() {
        // A null drawable is returned as null. Any drawable that is not a BitmapDrawable makes
        // this cast throw ClassCastException.
        return (BitmapDrawable) m_ivImage.getDrawable();
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        m_ivImage.setAdjustViewBounds(adjustViewBounds);
    }

    public void setImageMatrix(Matrix matrix) {
        m_ivImage.setImageMatrix(matrix);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        m_ivImage.setScaleType(scaleType);
    }

    public void setImageDrawable(Drawable drawable){
        m_ivImage.setImageDrawable(drawable);
    }
}
