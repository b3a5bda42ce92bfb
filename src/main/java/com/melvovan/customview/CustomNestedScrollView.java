/*
 * A NestedScrollView that takes over a touch gesture only when its accumulated vertical movement
 * clearly exceeds its horizontal movement. Otherwise horizontal-scrolling children and the parent
 * keep the events. The distances are reset on each ACTION_DOWN and summed over ACTION_MOVE events.
 */
package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Extends from NestedScrollView to adjust the horizontal and vertical scrolling, it scroll just one per time, using variables (xDistance,yDistance)
 */
public class CustomNestedScrollView extends NestedScrollView {

    private float xDistance, yDistance, lastX, lastY;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass still sees every event so its own drag tracking stays current, but its
        // decision is ignored.
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                // Feeds the down event to onTouchEvent so the scroll view records the gesture's
                // start, even though it does not intercept it.
                onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // Intercepts only when the vertical total leads by more than 10 px. For example, x
                // 4 and y 20 gives a gap of 16 and intercepts, while x 15 and y 20 does not.
                if (xDistance < yDistance && Math.abs(yDistance - xDistance) > 10) {
                    return true;
                }
        }
        // Every non-intercepting path lets the parent intercept again.
        getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

}
