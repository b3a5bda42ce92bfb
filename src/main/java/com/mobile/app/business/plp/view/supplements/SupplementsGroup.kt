/*
 * A chip group whose measured height is capped by the android:maxHeight attribute. Without
 * attributes the cap stays Integer.MAX_VALUE, so nothing is cut.
 */
package com.mobile.app.business.plp.view.supplements

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.chip.ChipGroup

class SupplementsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    private var maxHeight = Integer.MAX_VALUE

    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, MAX_HEIGHT_ATTRS).apply {
                maxHeight = getDimensionPixelSize(0, Integer.MAX_VALUE)
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The normal measure runs first and its height is then clamped; for example, content
        // measuring 600px with maxHeight 400px ends at 400px, while width is kept.
        val measuredHeight = Math.min(measuredHeight, maxHeight)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    companion object {
        private val MAX_HEIGHT_ATTRS = intArrayOf(android.R.attr.maxHeight)
    }
}
