/*
 * ViewPager that wraps its height to its tallest child. onMeasure first measures each child with
 * an unconstrained height and takes the largest result. It then passes that as an exact height to
 * the normal ViewPager measure.
 */
package com.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class VerticallyScalingViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        var maxHeight = 0
        (0 until childCount)
                .map { getChildAt(it) }
                .map { it.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); it.measuredHeight }
                .forEach { if (it > maxHeight) maxHeight = it }
        // Child heights 120 and 300 give an exact height of 300; with no children, or only
        // zero-height ones, the incoming height spec is used unchanged.
        val h = if (maxHeight != 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, h)
    }
}
