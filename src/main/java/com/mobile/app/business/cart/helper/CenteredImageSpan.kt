/*
 * An ImageSpan that centres its drawable vertically on the text line. getSize widens the line's
 * font metrics around the drawable's height, and draw translates the canvas so that the drawable's
 * midpoint sits halfway between the line's top and bottom. Both methods read the drawable through
 * a weakly cached getter, which reloads it from ImageSpan once the reference has been cleared.
 */
package com.mobile.app.business.cart.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

class CenteredImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {

    /**
     * Holds the drawable weakly, so the span does not keep it alive; a cleared reference is
     * refilled by cachedDrawable.
     */
    private var mDrawableRef: WeakReference<Drawable>? = null

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val d = cachedDrawable
        val rect = d?.bounds

        val pfm = paint.fontMetricsInt

        if (rect != null && fm != null) {
            // Example: for a drawable 40 px high and a paint ascent of -20, ascent becomes -20 +
            // -10 = -30 and descent becomes max(0, 20 - 10) = 10.
            fm.ascent = -rect.height() / 2 + pfm.ascent / 2
            fm.descent = Math.max(0, rect.height() / 2 + pfm.ascent / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }

        // The width is the drawable's right bound, which equals its width when its left bound is
        // 0; without a drawable the span takes no horizontal space.
        return (rect?.right ?: 0)
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = cachedDrawable ?: throw NullPointerException()
        canvas.save()

        // Example: with top 0, bottom 60 and a drawable 40 px high, transY = 30 - 20 = 10, so the
        // drawable's centre lands at 30.
        val transY = (bottom + top) / 2 - d.bounds.height() / 2

        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    /**
     * Redefined locally because it is a private member from DynamicDrawableSpan
     *
     * @return the cached drawable for the span
     */
    private val cachedDrawable: Drawable?
        get() {
            val wr = mDrawableRef
            var d: Drawable? = null

            if (wr != null) {
                d = wr.get()
            }

            // Covers both the first call and a reference the garbage collector has cleared.
            if (d == null) {
                mDrawableRef = WeakReference<Drawable>(drawable)
                d = drawable
            }

            return d
        }
}
