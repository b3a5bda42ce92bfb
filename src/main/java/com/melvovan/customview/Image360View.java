package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvovan.R;

/**
 * The first frame of a product's 360-degree image sequence with a "360°" mark over it: large and
 * centred on a product page, small in a corner on a thumbnail.
 */
public class Image360View extends FrameLayout {

    private final ImageView mProductImage;
    private final TextView mOverlay;

    public Image360View(Context context) {
        this(context, null);
    }

    public Image360View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProductImage = new ImageView(context);
        mProductImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mProductImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mOverlay = new TextView(context);
        mOverlay.setText(R.string.image_360_overlay);
        mOverlay.setTextColor(getResources().getColor(R.color.gray35));
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addView(mOverlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getProductImage() {
        return mProductImage;
    }

    /**
     * Makes the mark small and moves it to the bottom end corner, for a thumbnail.
     */
    public void setSmall360Overlay() {
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mOverlay.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }
}
