/*
 * Shows the drawable through two matrices. mBaseMatrix fits it centred in the view, and
 * mZoomMatrix collects the user's zoom and pan. applyMatrix combines them and shifts the pan so
 * the image covers the view or sits centred. Pinch and double tap both go through zoomBy, which
 * keeps mScale between 1 and MAX_SCALE. Drags pan only while zoomed, and flings while not zoomed
 * go to onSwipe for subclasses. A new image or a size change resets the zoom.
 */
package com.melvovan.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that is shown whole (fit centre) and can be zoomed with two fingers or a double tap,
 * up to {@link #MAX_SCALE} times, and moved about while zoomed.
 */
public class GenericZoomableImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    /**
     * Maps the drawable's intrinsic size onto the view, fit centre; rebuilt by resetZoom.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's scale and pan in view coordinates, applied after the base; applyMatrix also adds
     * its clamping shift here.
     */
    private final Matrix mZoomMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * Total zoom relative to fit centre, kept between 1 and MAX_SCALE by zoomBy.
     */
    private float mScale = 1f;

    public GenericZoomableImageView(Context context) {
        this(context, null);
    }

    public GenericZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap zooms all the way in, or back out when zoomed.
                zoomBy(isZoomed() ? 1f / mScale : MAX_SCALE / mScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isZoomed()) {
                    // At fit centre a drag is left unused.
                    return false;
                }
                // The distances are the old position minus the new one, so they are negated to
                // make the image follow the finger.
                mZoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // While zoomed a fling is not used at all; only at fit centre can it become a
                // swipe.
                return !isZoomed() && onSwipe(velocityX);
            }
        });
    }

    /**
     * Called for a sideways fling on the image while it is not zoomed; true if it was used.
     */
    protected boolean onSwipe(float velocityX) {
        return false;
    }

    public boolean isZoomed() {
        // Zooms of at most 1% count as not zoomed, so drags and flings then behave as at fit
        // centre.
        return mScale > 1.01f;
    }

    public void setVisibleState() {
        setVisibility(VISIBLE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The base matrix depends on the drawable's size, so each new image starts unzoomed.
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base matrix depends on the view's size too.
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable the view handles touches as a plain ImageView.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    private void resetZoom() {
        // mBaseMatrix is null while the super constructor sets a drawable from XML.
        if (mBaseMatrix == null) {
            return;
        }
        mScale = 1f;
        mZoomMatrix.reset();
        mBaseMatrix.reset();
        Drawable drawable = getDrawable();
        // Before layout, or for a drawable with no intrinsic size, the base stays the identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // At mScale 2.5 with factor 1.5 the product 3.75 is clamped to 3, so the factor applied
        // becomes 3/2.5 = 1.2.
        float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        factor = scale / mScale;
        mScale = scale;
        // Scaling about the focus keeps the point under the fingers or the tap where it is.
        mZoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Shows the image through both matrices, keeping the zoomed image over the whole view (or
     * centred where it is smaller than the view).
     */
    private void applyMatrix() {
        // The base goes first, so the zoom and pan act on the already fitted image in view
        // coordinates.
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mZoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            // View width 1000 and mapped width 800 at left 50 give dx = 100 - 50 = 50, which
            // centres it; mapped width 2000 at left 100 gives min(0, -100) + max(0, 1000 - 2100) =
            // -100, which pulls the left edge to 0.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
            // The shift is kept in mZoomMatrix too, so the next gesture starts from the clamped
            // position.
            mZoomMatrix.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }
}
