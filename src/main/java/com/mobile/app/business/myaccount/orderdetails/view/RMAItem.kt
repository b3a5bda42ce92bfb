/*
 * Base for return item views that inflate a layout into themselves when constructed and fill the
 * width of a ConstraintLayout parent while wrapping their height; subclasses fill in content
 * through initItem, which returns the item.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvovan.R
import com.mobile.app.business.myaccount.orderdetails.model.RmaInfo

abstract class RMAItem(context: Context) : LinearLayout(context) {
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, getLayout(), this)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Called from init, so an override runs before the subclass's own property initializers.
     */
    open fun getLayout(): Int {
        return R.layout.view_rma_item
    }

    abstract fun initItem(orderNumber: String?, status: RmaInfo): RMAItem
}
