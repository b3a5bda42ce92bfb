/*
 * Animates a view closed by shrinking its layout height from the starting height toward zero each
 * frame, then marking it GONE once the animation finishes.
 */
package com.mobile.app.business.pdp.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation internal constructor(private val v: View, private val initialHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 1f) {
            v.visibility = View.GONE
        } else {
            // With a starting height of 200 px, a time of 0.25 gives 200 - 50 = 150 px.
            v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            v.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
