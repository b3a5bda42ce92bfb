package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable product image. It knows which of the product's images it shows (0 front, 1 back,
 * 2 the 360 sequence); a sideways fling while not zoomed asks the hosting screen, when it is a
 * {@link ProductZoomable}, for the next (fling left) or previous (fling right) one.
 */
public class ZoomableImageView extends GenericZoomableImageView {

    private int mCurrentIndex = 0;

    public ZoomableImageView(Context context) {
        super(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
    }

    @Override
    protected boolean onSwipe(float velocityX) {
        if (!(getContext() instanceof ProductZoomable)) {
            return false;
        }
        ProductZoomable zoomable = (ProductZoomable) getContext();
        int index = velocityX < 0 ? mCurrentIndex + 1 : mCurrentIndex - 1;
        switch (index) {
            case 0:
                zoomable.showFrontImage();
                return true;
            case 1:
                zoomable.showBackImage();
                return true;
            case 2:
                zoomable.show360Image();
                return true;
            default:
                return false;
        }
    }
}
