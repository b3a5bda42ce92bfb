/*
 * Grows a view's layout height from zero toward the target height each frame, then switches it to
 * WRAP_CONTENT on the final frame so it sizes to its content.
 */
package com.mobile.app.business.pdp.view

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation internal constructor(private val v: View, private val targetHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // With a 300 px target, halfway through gives 150 px.
        v.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                else (targetHeight * interpolatedTime).toInt()
        v.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
