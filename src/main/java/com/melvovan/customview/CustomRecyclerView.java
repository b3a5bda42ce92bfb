/*
 * A RecyclerView that lets its parent take over a gesture once the accumulated vertical movement
 * exceeds the horizontal movement. The distances are reset on ACTION_DOWN and summed on each
 * ACTION_MOVE.
 */
package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Extends from RecyclerView to adjust the horizontal and vertical scrolling, it scroll just one per time, using variables (xDistance,yDistance)
 */
public class CustomRecyclerView extends RecyclerView {

    private float xDistance, yDistance, lastX, lastY;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The RecyclerView processes the event first. The checks below only change the return
        // value and the parent's permission.
        boolean retval = super.onTouchEvent(ev);
        final float curX = ev.getX();
        final float curY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                // Each new touch stops any scroll or fling still running.
                stopScroll();
                break;
            case MotionEvent.ACTION_MOVE:

                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // When vertical motion dominates, the parent is allowed to intercept and the event
                // is reported as unhandled. For example, x 5 and y 12 gives false.
                if (xDistance < yDistance) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                break;
        }
        return retval;
    }

}
