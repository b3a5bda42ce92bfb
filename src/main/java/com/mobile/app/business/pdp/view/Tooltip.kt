/*
 * Builds a tooltip from the builder's settings and, on each show call, creates a new popup: a
 * horizontal row holding a coloured TextView and, when enabled, a triangle view filled with the
 * same colour. The row is measured before the popup opens, and its width and height become the
 * offsets that put it to the anchor's left, centred vertically. build keeps the Builder itself
 * rather than a copy, so changing the builder afterwards changes what the next show draws.
 */
package com.mobile.app.business.pdp.view

import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A text bubble shown beside an anchor view in a popup window, with an optional arrow pointing at
 * the anchor. The bubble takes its background from the style's android:background and its text
 * from the text appearance. A tap anywhere outside dismisses it.
 */
class Tooltip private constructor(private val builder: Builder) {

    enum class Position { LEFT }

    enum class Alignment { CENTER }

    /**
     * Reached only through create(); each with call returns the same Builder, so calls chain.
     */
    class Builder private constructor() {
        internal var arrow = false
        internal var text: CharSequence? = null
        internal var position = Position.LEFT
        internal var alignment = Alignment.CENTER
        internal var textAppearance = 0
        internal var styleId = 0
        /**
         * Left, top, right and bottom in pixels, passed straight to setPadding on the bubble.
         */
        internal var padding = IntArray(4)
        internal var arrowThickness = 0
        /**
         * Left, top, right and bottom in pixels; show turns them into offsets where left and top
         * move the popup right and down, and right and bottom move it left and up.
         */
        internal var margins = IntArray(4)

        fun withArrow(arrow: Boolean) = apply { this.arrow = arrow }
        fun withText(text: CharSequence?) = apply { this.text = text }
        fun withPosition(position: Position) = apply { this.position = position }
        fun withAlignment(alignment: Alignment) = apply { this.alignment = alignment }
        fun withTextAppearance(resId: Int) = apply { textAppearance = resId }
        fun withStyleId(resId: Int) = apply { styleId = resId }
        fun withPadding(left: Int, top: Int, right: Int, bottom: Int) = apply { padding = intArrayOf(left, top, right, bottom) }
        fun withArrowThickness(thickness: Int) = apply { arrowThickness = thickness }
        fun withMargins(left: Int, top: Int, right: Int, bottom: Int) = apply { margins = intArrayOf(left, top, right, bottom) }
        fun build() = Tooltip(this)

        companion object {
            fun create() = Builder()
        }
    }

    fun show(anchor: View) {
        val context = anchor.context
        val style = context.obtainStyledAttributes(builder.styleId, intArrayOf(android.R.attr.background))
        // Falls back to dark grey when the style gives no background colour; the TypedArray is
        // recycled right after, so it must not be read later.
        val background = style.getColor(0, 0xFF333333.toInt())
        style.recycle()

        val bubble = TextView(context).apply {
            // 0 means no appearance was set, so the TextView keeps its default look.
            if (builder.textAppearance != 0) setTextAppearance(builder.textAppearance)
            text = builder.text
            setBackgroundColor(background)
            setPadding(builder.padding[0], builder.padding[1], builder.padding[2], builder.padding[3])
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(bubble)
        }
        // Both checks are needed, because a thickness of 0 would give an arrow view with no size.
        if (builder.arrow && builder.arrowThickness > 0) {
            // A triangle on the bubble's right side, its point towards the anchor.
            val size = builder.arrowThickness.toFloat()
            // With thickness 12 the triangle spans 12 by 24 px and its tip sits at (12, 12), the
            // middle of the right edge; the arrow view is given that same size, so the path is
            // drawn unscaled.
            val triangle = Path().apply { moveTo(0f, 0f); lineTo(size, size); lineTo(0f, 2 * size); close() }
            val arrowView = View(context).apply {
                this.background = ShapeDrawable(PathShape(triangle, size, 2 * size)).apply {
                    paint.color = background
                    paint.style = Paint.Style.FILL
                }
            }
            content.addView(arrowView, LinearLayout.LayoutParams(builder.arrowThickness, 2 * builder.arrowThickness))
        }
        // UNSPECIFIED yields the row's natural size, bubble plus arrow, before it is attached; the
        // offsets below depend on it.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // Focusable, with outside touches enabled, so the popup itself takes the tap that closes
        // it.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        // LEFT and CENTER: the bubble ends where the anchor starts and is centred on it vertically.
        val x = -content.measuredWidth - builder.margins[2] + builder.margins[0]
        // Example: anchor 40 px high, content 60 px high, no margins: y = -(40 + 60) / 2 = -50, so
        // the popup top, measured from the anchor's bottom, lands 10 px above the anchor's top and
        // both centres line up; with content 200 px wide, x = -200, so the popup's right edge
        // meets the anchor's left edge.
        val y = -(anchor.height + content.measuredHeight) / 2 + builder.margins[1] - builder.margins[3]
        popup.showAsDropDown(anchor, x, y)
    }
}
