/*
 * Draws a row of five rating stars from a float score, using whole, partial and outline star
 * drawables. The constructor turns the score into a full-star count and a partial-star code, and
 * whether the layout is right-to-left is read once at construction. draw() shifts the canvas to
 * the bounds and calls the three star painters in an order that depends on direction. Each painter
 * moves the canvas one star to the right after each star it draws, so the call order alone decides
 * where each kind of star lands. Size and spacing can be changed through chained setters before
 * drawing.
 */
package com.mobile.app.customview.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import com.fullstory.instrumentation.FSDraw
import com.melvovan.R
import com.melvovan.util.Utils
import com.warkiz.widget.SizeUtils

class RatingStarDrawable(
    private val context: Context,
    ratingScore: Float
) : Drawable(), FSDraw {

    /**
     * Size in pixels of each star's square bounds, converted from dp when set.
     */
    private var starSize: Int = SizeUtils.dp2px(context, 14.5f)

    private var starSpace: Int = SizeUtils.dp2px(context, 3f)

    /**
     * Two values: index 0 is the number of full stars, and index 1 is the partial-star code, where
     * 1 to 3 pick the quarter, half and three-quarter drawables.
     */
    private val rating = getAverageRating(ratingScore)

    private val isReverse = Utils.isRTL(context)

    /**
     * Returns this so it can be chained with starSpace; the width and the drawing read the new
     * value on their next call.
     */
    fun starSize(dp: Int): RatingStarDrawable {
        starSize = SizeUtils.dp2px(context, dp.toFloat())
        return this
    }

    fun starSpace(dp: Int): RatingStarDrawable {
        starSpace = SizeUtils.dp2px(context, dp.toFloat())
        return this
    }

    /**
     * Five stars plus four gaps; for example a 14px star and a 3px gap give 5*14 + 4*3 = 82.
     */
    override fun getMinimumWidth(): Int {
        return starSize * MAX_RATING + starSpace * (MAX_RATING - 1)
    }

    override fun getMinimumHeight(): Int {
        return starSize
    }

    /**
     * save/restoreToCount undoes both the bounds shift and the per-star shifts made by the
     * painters, and the old draw filter is put back by hand.
     */
    override fun draw(canvas: Canvas) {
        val oldFilter = canvas.drawFilter
        val saveCount = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.drawFilter = PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        if (!isReverse)
            drawStars(canvas)
        else
            drawStarsReverse(canvas)
        canvas.restoreToCount(saveCount)
        canvas.drawFilter = oldFilter
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    private fun drawStars(canvas: Canvas) {
        drawFullStar(canvas)
        drawQuarterStar(canvas)
        drawOutlineStar(canvas)
    }

    /**
     * Stars still advance to the right, so in RTL the outlines are drawn first and the full stars
     * end up on the right edge.
     */
    private fun drawStarsReverse(canvas: Canvas) {
        drawOutlineStar(canvas)
        drawQuarterStar(canvas)
        drawFullStar(canvas)
    }

    /**
     * Outline count is five minus the full stars minus one slot for any partial star; a rating of
     * [2,2] leaves 5-(2+1)=2 outlines.
     */
    private fun drawOutlineStar(canvas: Canvas) {
        val tempValue = if (rating[1] > 0) 1 else 0
        val count = MAX_RATING - (rating[0] + tempValue)
        if (count <= 0) return

        val drawable = Utils.getDrawable(context, R.drawable.ic_star_outline)
        drawable?.let {
            drawable.setBounds(0, 0, starSize, starSize)
            for (i in 0 until count) {
                drawable.draw(canvas)
                canvas.translate(starSize + starSpace.toFloat(), 0f)
            }
        }
    }

    private fun drawQuarterStar(canvas: Canvas) {
        if (rating[1] == 0) return

        // RTL uses mirrored partial drawables so the filled part faces the full stars.
        val resId = when (rating[1]) {
            1 -> if (!isReverse) R.drawable.ic_star_quarter else R.drawable.ic_star_quarter_rtl
            2 -> if (!isReverse) R.drawable.ic_star_half else R.drawable.ic_star_half_rtl
            3 -> if (!isReverse) R.drawable.ic_star_three_quarter else R.drawable.ic_star_three_quarter_rtl
            else -> -1
        }

        val drawable = if (resId != -1) Utils.getDrawable(context, resId) else null
        drawable?.let {
            drawable.setBounds(0, 0, starSize, starSize)
            drawable.draw(canvas)
            canvas.translate(starSize + starSpace.toFloat(), 0f)
        }
    }

    private fun drawFullStar(canvas: Canvas) {
        if (rating[0] == 0) return
        val drawable = Utils.getDrawable(context, R.drawable.ic_star_full)
        drawable?.let {
            drawable.setBounds(0, 0, starSize, starSize)
            for (i in 0 until rating[0]) {
                drawable.draw(canvas)
                canvas.translate(starSize + starSpace.toFloat(), 0f)
            }
        }
    }

    /**
     * Returns full stars, the partial code, and the outline count worked out the same way as in
     * drawOutlineStar.
     */
    fun getRatingStarCount(): IntArray {
        val halfStar = if (rating[1] > 0) 1 else 0
        return intArrayOf(rating[0], rating[1], MAX_RATING - (rating[0] + halfStar))
    }

    /**
     * Splits the score by its first decimal digit: 0-1 gives no partial star, 2-3 a quarter, 4-6 a
     * half, 7-8 three-quarters, and 9 adds one full star with the code set to -1, which the
     * painters treat as no partial star.
     */
    private fun getAverageRating(rating: Float): IntArray {
        if (rating <= 0) return intArrayOf(0, 0)
        if (rating >= 5) return intArrayOf(5, 0)

        var resultRating = rating
        // Truncates rather than rounds; 3.75 gives 37, so the decimal is 7, and the result is
        // [3,3].
        val decimal = (resultRating * 10).toInt() % 10
        resultRating = (resultRating * 10).toInt() / 10f
        var half = -1

        if (decimal <= 1) {
            half = 0
        } else if (decimal <= 3) {
            half = 1
        } else if (decimal <= 6) {
            half = 2
        } else if (decimal <= 8) {
            half = 3
        } else {
            resultRating += 1
        }

        return intArrayOf(resultRating.toInt(), half)
    }

    companion object {
        private const val MAX_RATING = 5
    }
}
