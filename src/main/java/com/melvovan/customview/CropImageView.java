/*
 * Draws a square crop frame over an image area and lets the user move it with one finger or resize
 * it with a pinch. Call setImageBoundRect before any touch arrives, because onTouchEvent reads
 * mBoundRect and mMaxDist. That method sets the largest allowed side and puts the frame in the
 * top-left corner of the bounds. Touch handling rewrites the four edge fields, onDraw paints them
 * as an outline over a dimmed surround, and getCropRect copies them out. The mCalculating flag
 * drops overlapping move events and suppresses drawing while a move is being computed.
 */
package com.melvovan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    private int mTop = 0;
    private int mBottom = 200;
    private int mLeft = 0;
    private int mRight = 200;
    private float mSpacing = 0;

    private Paint mRectPaint;
    private Paint mOverlay;
    private Rect mBoundRect = null;
    private int mMaxDist = 0;

    private boolean mCalculating = false;
    boolean mTwoPointers = false;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * With a nonzero ratio, the side limit is the smaller of two values: the bound's shorter side,
     * and the ratio times the square root of the bound's area. For example, bounds 400 wide and
     * 900 high with ratio 0.5 give sqrt(360000) = 600, then 600 × 0.5 = 300, and min(300, 400) =
     * 300.
     */
    public void setImageBoundRect(final Rect boundRect, float maxSizeRatio) {
        mBoundRect = boundRect;
        if (maxSizeRatio != 0) {
            final int height = mBoundRect.right - mBoundRect.left;
            final int width = mBoundRect.bottom - mBoundRect.top;
            final int min = Math.min(height, width);
            final int area = (int) Math.floor(Math.sqrt(height * width));
            final int maxArea = (int) Math.floor(area * maxSizeRatio);
            mMaxDist = Math.min(maxArea, min);
        } else {
            // A zero ratio allows the frame to span the full shorter side of the bounds.
            mMaxDist = Math.min(boundRect.right - mBoundRect.left,
                    mBoundRect.bottom - mBoundRect.top);
        }

        // The frame restarts as a square of side mMaxDist anchored at the bounds' top-left corner.
        mLeft = mBoundRect.left;
        mTop = mBoundRect.top;
        mRight = mLeft + mMaxDist;
        mBottom = mTop + mMaxDist;
        mCalculating = false;
        invalidate();
    }

    public Rect getCropRect() {
        // A new Rect is built on each call, so callers can change it without moving the frame.
        return new Rect(mLeft, mTop, mRight, mBottom);
    }

    public Rect getBoundRect() {
        return mBoundRect;
    }


    private void init() {
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setDither(true);
        // The outline is an opaque 5-pixel stroke, and the overlay below is a partly transparent
        // black fill.
        mRectPaint.setColor(0xFFF38A00);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(5);

        mOverlay = new Paint();
        mOverlay.setStyle(Paint.Style.FILL);
        mOverlay.setColor(0x77000000);
        mCalculating = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        // Masking drops the pointer index bits, so the POINTER_DOWN and POINTER_UP cases match
        // whichever finger caused them.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The half-width comes from the horizontal size only and is reused for the vertical axis.
        int halfWidth = Math.abs(mRight - mLeft) / 2;

        switch (action) {
            // Centers the frame on the touch point separately for each axis, but only when the
            // frame stays strictly inside the bounds on that axis. For example, with half-width
            // 100 and a bound left edge of 0, a touch at x = 50 gives 50 − 100 = −50, which fails
            // the check, so left and right stay unchanged.
            case MotionEvent.ACTION_DOWN:
                mTwoPointers = false;
                int dxLeft = x - halfWidth;
                int tmp;

                if (dxLeft > mBoundRect.left) {
                    tmp = x + halfWidth;
                    if (tmp < mBoundRect.right) {
                        mLeft = dxLeft;
                        mRight = tmp;
                    }
                }

                dxLeft = y - halfWidth;

                if (dxLeft  > mBoundRect.top) {
                    tmp = y + halfWidth;
                    if (tmp < mBoundRect.bottom) {
                        mTop = dxLeft;
                        mBottom = tmp;
                    }
                    
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (mCalculating) {
                    // A move that arrives while another is still being computed is dropped but
                    // still reported as handled.
                    return true;
                }
                mCalculating = true;
                if (mTwoPointers) {
                    // pinch: keep the current center and resize by the change in finger spacing
                    x = this.mLeft + halfWidth;
                    y = mTop + halfWidth;
                    final float newSpacing = spacing(event);
                    // The change in finger distance, in pixels, is added straight to the
                    // half-width, which never goes below 50. For example, half-width 100 with the
                    // spacing growing by 30 gives 130.
                    final int step = (int) (newSpacing - mSpacing);
                    halfWidth = Math.max(halfWidth + step, 50);
                    mSpacing = newSpacing;
                }

                // With one finger the frame is centered on the finger. During a pinch it keeps its
                // earlier center and takes the new half-width.
                mLeft = x - halfWidth;
                mRight = x + halfWidth;
                mTop = y - halfWidth;
                mBottom = y +  halfWidth;

                if (mTwoPointers) {

                    // Only pinches can enlarge the frame, so only they are capped at mMaxDist. The
                    // cap trims the right and bottom edges and leaves left and top in place.
                    if (mRight - mLeft > mMaxDist) {
                        mRight = mLeft + mMaxDist;
                    }
                    if (mBottom - mTop > mMaxDist) {
                        mBottom = mTop + mMaxDist;
                    }
                }
                // Shifts the frame back inside the bounds without changing its size. On each axis
                // only one side is corrected, and the left and top checks take priority.
                if (mLeft < mBoundRect.left) {
                    final int dx = mBoundRect.left - mLeft;
                    mLeft = mLeft + dx;
                    mRight = mRight + dx;
                } else if (mRight  > mBoundRect.right) {
                    final int dx =  mRight - mBoundRect.right;
                    mLeft = mLeft - dx;
                    mRight = mRight - dx;
                }
                if (mTop < mBoundRect.top) {
                    final int dx =  mBoundRect.top - mTop;
                    mTop = mTop + dx;
                    mBottom = mBottom + dx;
                }else if (mBottom  > mBoundRect.bottom) {
                    final int dx =  mBottom - mBoundRect.bottom;
                    mTop = mTop - dx;
                    mBottom = mBottom - dx;
                }

                invalidate();
                // invalidate only schedules a redraw, so this flag is already false again when
                // onDraw runs.
                mCalculating = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends pinch mode, so the next move recenters the frame on the
                // remaining finger.
                mTwoPointers = false;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                mTwoPointers = true;
                // The starting finger distance is the baseline that each later pinch move compares
                // against.
                mSpacing = spacing(event);
                break;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (mCalculating) {
            return;
        }

        canvas.drawRect(mLeft, mTop, mRight, mBottom, mRectPaint);
        final int height = canvas.getHeight();
        final int width = canvas.getWidth();
        // Four overlay rectangles cover the left strip, the area above the frame, the right strip
        // and the area below the frame. This leaves only the frame interior undimmed.
        canvas.drawRect(0, 0, mLeft, height, mOverlay);
        canvas.drawRect(mLeft, 0, mRight, mTop, mOverlay);
        canvas.drawRect(mRight, 0, width, height, mOverlay);
        canvas.drawRect(mLeft, mBottom, mRight, height, mOverlay);
    }

    /**
     * Returns the Euclidean distance between the first two pointers. It is called only once a
     * second pointer has gone down.
     */
    private float spacing(final MotionEvent event) {
        final float x = event.getX(0) - event.getX(1);
        final float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public interface OnUpCallback {
        public void onRectFinished(final Rect rect);
    }

}
