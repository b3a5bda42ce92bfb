/*
 * Forwards a click to onDebouncedClick only when ClickEventUtils does not report a double click.
 */
package com.mobile.app.util

import android.view.View

public abstract class DebouncedOnClickListener : View.OnClickListener {
    public open override fun onClick(clickedView: View): Unit {
        if (!ClickEventUtils.isDoubleClick()) {
            onDebouncedClick(clickedView)
        }
    }


    public abstract fun onDebouncedClick(v: View): Unit
}
