/*
 * Sets a view's top margin, but only when its layout params are ConstraintLayout params;
 * otherwise, or for a null view, nothing changes.
 */
package com.mobile.app.util

import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutUtil {
    companion object{
        fun updateRelativeLayoutMarginTop(v: RelativeLayout?, marginTop: Int) {
            val layoutParams = v?.layoutParams
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = marginTop
                v?.layoutParams = it
            }
        }
    }
}
