/*
 * Looks up the five product row views by id and assigns them to a
 * `SearchListProductAdapter.ViewHolder`. Unlike the suggestion binding, every lookup is required:
 * ButterKnife's `findRequiredViewAsType` fails, naming the field in its message, when the layout
 * lacks the id or the view has the wrong type. `unbind` nulls the target and all five fields, and
 * calling it a second time throws.
 */
package com.melvovan.activities.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.melvovan.customview.CustomRatingStars
import com.iherc.R

class `SearchListProductAdapter$ViewHolder_ViewBinding`(private var target: SearchListProductAdapter.ViewHolder?, view: View) : Unbinder {

    init {

        // The quoted field names only appear in the error message raised when a lookup fails.
        this.target!!.productName = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'productName'", TextView::class.java)
        this.target!!.productImage = Utils.findRequiredViewAsType(view, R.id.item_image, "field 'productImage'", ImageView::class.java)
        this.target!!.ratingStars = Utils.findRequiredViewAsType(view, R.id.item_review_stars, "field 'ratingStars'", CustomRatingStars::class.java)
        this.target!!.ratingCount = Utils.findRequiredViewAsType(view, R.id.item_review_count, "field 'ratingCount'", TextView::class.java)
        this.target!!.price = Utils.findRequiredViewAsType(view, R.id.item_price, "field 'price'", TextView::class.java)
    }

    /**
     * The target reference is cleared before the fields, so a repeated call hits the null check
     * and throws.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.productName = null
        target.productImage = null
        target.ratingStars = null
        target.ratingCount = null
        target.price = null
    }
}
