/*
 * Fills its bounds with two triangles split along one diagonal, each drawn with its own paint, and
 * their colors can be changed at runtime. onMeasure records the size, and onDraw rebuilds both
 * paths from that size on every pass. onDraw also picks which diagonal to split along from
 * LangUtils.isRTL(). The setters update the paint and request a redraw.
 */
package com.melvovan.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.melvovan.R
import com.mobile.app.util.LangUtils

class TriangleSpiltView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var totalWidth: Int = 0
    private var totalHeight: Int = 0

    /**
     * Default colors come from resources; the setters keep these fields and the paints in step.
     */
    private var rightColor: Int = ContextCompat.getColor(context, R.color.yellow_stick_banner)
    private var leftColor: Int = ContextCompat.getColor(context, R.color.green_stick_banner)

    private var rightPaint: Paint = Paint()
    private var leftPaint: Paint = Paint()

    init {
        rightPaint.color = rightColor
        rightPaint.style = Paint.Style.FILL
        rightPaint.isAntiAlias = true

        leftPaint.color = leftColor
        leftPaint.style = Paint.Style.FILL
        leftPaint.isAntiAlias = true
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The size is read straight from the specs rather than from the measured dimensions, so an
        // UNSPECIFIED spec of size 0 leaves nothing to draw.
        totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        totalHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * The paths are kept as fields and reset on each draw, so onDraw allocates no new objects.
     */
    private val leftPath = Path()
    private val rightPath = Path()
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)


        // In RTL the split runs from top-left to bottom-right; for 100x40 the left paint covers
        // (0,0),(100,0),(100,40) and the right paint covers (0,0),(100,40),(0,40).
        if (LangUtils.isRTL()) {
            leftPath.reset()
            leftPath.moveTo(0f, 0f)
            leftPath.lineTo(totalWidth.toFloat(), 0f)
            leftPath.lineTo(totalWidth.toFloat(), totalHeight.toFloat())
            leftPath.close()

            rightPath.reset()
            rightPath.moveTo(0f, 0f)
            rightPath.lineTo(totalWidth.toFloat(), totalHeight.toFloat())
            rightPath.lineTo(0f, totalHeight.toFloat())
            rightPath.close()
        } else {
            // In LTR the split runs from top-right to bottom-left; for 100x40 the left paint
            // covers (0,0),(100,0),(0,40) and the right paint covers (100,0),(100,40),(0,40).
            leftPath.reset()
            leftPath.moveTo(0f, 0f)
            leftPath.lineTo(totalWidth.toFloat(), 0f)
            leftPath.lineTo(0f, totalHeight.toFloat())
            leftPath.close()

            rightPath.reset()
            rightPath.moveTo(totalWidth.toFloat(), 0f)
            rightPath.lineTo(totalWidth.toFloat(), totalHeight.toFloat())
            rightPath.lineTo(0f, totalHeight.toFloat())
            rightPath.close()
        }
        canvas?.drawPath(leftPath, leftPaint)
        canvas?.drawPath(rightPath, rightPaint)
    }

    fun setLeftColor(colorInt: Int) {
        this.leftColor = colorInt
        this.leftPaint.color = colorInt
        // postInvalidate may be called from any thread; the redraw itself happens on the UI
        // thread.
        this.postInvalidate()
    }

    fun setRightColor(colorInt: Int) {
        this.rightColor = colorInt
        this.rightPaint.color = colorInt
        this.postInvalidate()
    }
}
