/*
 * Builds a bold, centered text button that fills the width, is 48dp high and has a 16dp top
 * margin. It is configured through chained setters that each return the button. The three click
 * setters wrap the callback in a DebouncedOnClickListener and differ only in what they pass:
 * nothing, an optional adapter position, or a cancel type with a position. Each one replaces the
 * listener, so only the last one set is used. buttonType is only stored for callers to read back.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.melvovan.customview.CustomTextView
import com.melvovan.util.Utils
import com.mobile.app.util.DebouncedOnClickListener

class OrderButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): CustomTextView(context, attrs, defStyleAttr) {

    private var buttonType: ButtonType? = null

    init {
        // dip2px turns the dp sizes into pixels for the device's screen density.
        val buttonLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 48f))
        buttonLayoutParams.setMargins(0, Utils.dip2px(context, 16f), 0, 0)
        layoutParams = buttonLayoutParams
        textSize = 14f
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
    }

    fun setBackground(resourceId: Int): OrderButton {
        background = ContextCompat.getDrawable(context, resourceId)
        return this
    }

    fun setButtonText(content: String): OrderButton{
        text = content
        return this
    }

    fun setButtonText(resourceId: Int): OrderButton{
        text = context.getString(resourceId)
        return this
    }

    fun setButtonTextColor(resourceId: Int): OrderButton{
        setTextColor( Utils.getColor(context, resourceId))
        return this
    }

    fun setButtonTextSize( size: Float): OrderButton{
        textSize = size
        return this
    }

    fun setButtonType( buttonType: ButtonType): OrderButton{
        this.buttonType = buttonType
        return this
    }

    /**
     * A null callback still installs a listener, which then does nothing when clicked.
     */
    fun setOnClickListener( callback: (()-> Unit)?): OrderButton{
        super.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                callback?.invoke()
            }
        })
        return this
    }


    /**
     * index is captured when the listener is set, so a reused row must set it again to report its
     * current position. A null index is passed on as null.
     */
    fun setButtonOnClickListener( callback: ((adapterPosition: Int?) -> Unit)?,
                                  index: Int? = null): OrderButton{
        super.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                callback?.invoke(index)
            }
        })
        return this
    }

    /**
     * The cancel type and index are fixed when the listener is set. For example, after setting
     * index 2, a click gives (cancelType, 2) even if the item has moved.
     */
    fun setDelayedOrderButtonOnClickListener(
            cancelType: CancelType,
            callback: ((CancelType, adapterPosition: Int) -> Unit)?,
            index: Int
    ): OrderButton {

        super.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                callback?.invoke(cancelType, index)
            }
        })
        return this
    }

    fun getButtonType(): ButtonType? {
        return buttonType
    }
}
