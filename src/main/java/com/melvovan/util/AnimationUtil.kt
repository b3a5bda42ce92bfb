/*
 * Both helpers animate the view's layoutParams.height over 300 ms, requesting a layout on every
 * frame. When the animation ends they restore WRAP_CONTENT, so later content changes resize the
 * view normally. expand measures its target height first, while collapse starts from the last
 * measured height.
 */
package com.melvovan.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Opens and closes a section by animating its height.
 */
object AnimationUtil {

    private const val DURATION_MS = 300L

    /**
     * Shows the view, growing it from nothing to the height its content needs.
     */
    @JvmStatic
    fun expand(view: View?) {
        view ?: return
        // Measures at the parent's exact width with an unlimited height, which gives the height
        // the content needs at that width. With no parent View, the width used is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        // Height is set to 0 before the view becomes visible, so it appears at zero height instead
        // of at full size.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, targetHeight) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Shrinks the view to nothing, then hides it.
     */
    @JvmStatic
    fun collapse(view: View?) {
        view ?: return
        animateHeight(view, view.measuredHeight, 0) {
            view.visibility = View.GONE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // A linear blend: going from 0 to 200 at interpolatedTime 0.25 gives 50 px.
                view.layoutParams.height = (from + (to - from) * interpolatedTime).toInt()
                view.requestLayout()
            }

            // Tells the framework the bounds change, so layout runs again while the animation
            // plays.
            override fun willChangeBounds() = true
        }
        animation.duration = DURATION_MS
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                onEnd()
                view.requestLayout()
            }
        })
        view.startAnimation(animation)
    }
}
