/*
 * A NestedScrollView with a lock flag that blocks touch handling. It calls a listener once when
 * the bottom is reached. Reaching the end sets the lock itself, so the listener fires only once
 * until setScrollingLocked(false) is called.
 */
package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that can lock scrolling and notifies a listener once the end is reached
 */
public class CustomScrollView extends NestedScrollView {

    private ScrollViewListener scrollViewListener = null;

    private boolean m_bScrollLock = false;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setScrollingLocked(boolean bScrollLock) {
        m_bScrollLock = bScrollLock;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Nothing is checked while locked or when no listener is set.
        if (m_bScrollLock || scrollViewListener == null)
            return;

        // Measures the gap between the last child's bottom and the bottom of the visible area. For
        // example, bottom 2000 minus (height 800 plus scrollY 1200) gives 0, which means the end
        // was reached.
        final View view = getChildAt(getChildCount() - 1);
        final int heightDiff = (view.getBottom() - (getHeight() + getScrollY()));

        if (heightDiff == 0) {
            // Locking here prevents further onScrollEnd calls and also stops touch scrolling until
            // it is unlocked.
            m_bScrollLock = true;
            scrollViewListener.onScrollEnd();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // While locked, a down event returns false, so the view does not claim the gesture.
            return m_bScrollLock ? !m_bScrollLock : super.onTouchEvent(ev);
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, touches are never intercepted, so children receive them.
        if (m_bScrollLock)
            return false;

        return super.onInterceptTouchEvent(ev);
    }
}
