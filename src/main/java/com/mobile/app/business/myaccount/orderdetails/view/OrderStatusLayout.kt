/*
 * Inflates item_order_status_layout into itself and offers setters for the status label and the
 * more-details icon. Each setter returns the view, so calls can be chained in one expression.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvovan.R
import com.mobile.app.extensions.setStatusTextColor
import kotlinx.android.synthetic.main.item_order_status_layout.view.*

class OrderStatusLayout: ConstraintLayout {

    // Every constructor ends in the three-argument one, so the layout is always inflated and view
    // is set before any setter runs.
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        view = LayoutInflater.from(context).inflate(R.layout.item_order_status_layout, this, true)
    }

    lateinit var view: View

    // A null textSize keeps the layout's size; any other value is applied in sp. The text colour
    // comes from the status code.
    fun setStatusText(statusCode: Int?, statusStr: String, textSize: Float? = null): OrderStatusLayout {
        order_status_field_status.text = statusStr
        textSize?.let {
            order_status_field_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
        order_status_field_status.setStatusTextColor(statusCode)
        return this
    }

    fun setMoreDetailsIconVisibility(visible: Boolean): OrderStatusLayout {
        order_status_icon_more_details.visibility = if(visible) View.VISIBLE else View.GONE
        return this
    }
}
