package com.melvovan.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.melvovan.util.Utils;

/**
 * Calls onDrawableTouch when a press lands on the EditText's end drawable: the right one in
 * left-to-right layouts, the left one in right-to-left layouts.
 */
public abstract class EndDrawableOnTouchListener implements View.OnTouchListener {

    Drawable drawable;
    /**
     * Extra pixels of tolerance around the drawable on each side.
     */
    private int fuzz = 50;
    Context m_cContext;

    public EndDrawableOnTouchListener(final Context cContext, final EditText ctvEditText) {
        m_cContext = cContext;
        final Drawable[] drawables = ctvEditText.getCompoundDrawables();        // get drawables compound in the editText
        if (drawables != null) {
            // The drawable is chosen once, here, so later changes to drawables or layout direction
            // are not seen. A null drawable means no touch is ever consumed.
            if (drawables.length == 4) {                                        // index of the array of drawables: left, top, right, bottom
                if (!Utils.isRTL(m_cContext)) {
                    drawable = drawables[2];
                } else {
                    drawable = drawables[0];
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
            // Compute X,Y coordinates for drawableEnd or drawableStart
            final Rect bounds;
            int x, y;

            // Touch coordinates are relative to the view; adding getLeft shifts x into the
            // parent's space used by getRight and getLeft below, while y stays view-local to
            // match the padding and height checks. For example, left 100 and touch x 30 give 130.
            x = (int) (event.getX() + v.getLeft());
            y = (int) event.getY();

            bounds = drawable.getBounds();

            if (!Utils.isRTL(m_cContext)) {

                // Validate if x,y are inside drawableEnd boundaries
                if (x >= (v.getRight() - bounds.width() - fuzz)
                        && x <= (v.getRight() - v.getPaddingRight() + fuzz)
                        && y >= (v.getPaddingTop() - fuzz)
                        && y <= ((v.getHeight() - v.getPaddingBottom()) + fuzz)) {
                    return onDrawableTouch(event);
                }
            } else {

                if (x >= (v.getLeft() + v.getPaddingLeft() - fuzz)
                        && x <= (v.getLeft() + bounds.width()) + fuzz
                        && y >= (v.getPaddingTop() - fuzz)
                        && y <= ((v.getHeight() - v.getPaddingBottom()) + fuzz)) {
                    return onDrawableTouch(event);
                }
            }
        }
        // Only ACTION_DOWN presses on the drawable are consumed; everything else returns false, so
        // the EditText handles it.
        return false;
    }

    public abstract boolean onDrawableTouch(final MotionEvent event);

}
