/*
 * Base LinearLayout for one RMA entry. Construction inflates getLayout() into this view at full
 * width and wrapped height, and subclasses fill it in initItem.
 */
package com.mobile.app.business.myaccount.order.rma

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.R
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo

abstract class RmaItem : LinearLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        View.inflate(context, getLayout(), this)
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Runs during base construction, before subclass properties are set, so overrides must not
     * read them.
     */
    @LayoutRes
    open fun getLayout():Int = R.layout.view_rma_item

    abstract fun initItem(orderNumber: String, status: RmaInfo): RmaItem
}
