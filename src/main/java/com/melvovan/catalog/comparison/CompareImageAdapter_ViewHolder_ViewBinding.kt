/*
 * Fills CompareImageAdapter.ViewHolder's two view fields from the item view at construction.
 * unbind nulls both fields and drops the target reference.
 */
package com.melvovan.catalog.comparison

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import com.melvovan.R
import com.melvovan.customview.CustomImageViewWithProgressBarGlide

class `CompareImageAdapter$ViewHolder_ViewBinding`(private var target: CompareImageAdapter.ViewHolder?, view: View): Unbinder {

    init {
        this.target!!.root = view.findViewById(R.id.root)
        this.target!!.productImage = Utils.findOptionalViewAsType(view, R.id.product_image, "field 'productImage'", CustomImageViewWithProgressBarGlide::class.java)
    }

    override fun unbind() {
        // Since target is cleared below, a second unbind throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.root = null
        target.productImage = null
    }
}
