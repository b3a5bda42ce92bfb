/*
 * Connects each of CompareProductAdapter.ViewHolder's eighteen view fields to a view in the item
 * layout when constructed, and nulls all of them in unbind. Most fields go through ButterKnife's
 * findOptionalViewAsType, which leaves a field null when the id is absent and checks the view's
 * type. Only root and midContainer use plain findViewById. The ids, some of them from com.iherc.R,
 * must match the @BindView ids on the ViewHolder fields, or the two binding paths would disagree.
 */
package com.melvovan.catalog.comparison

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.melvovan.R

/**
 * target is nullable so unbind can drop it. Its presence marks whether bindings are still live.
 */
class `CompareProductAdapter$ViewHolder_ViewBinding`(private var target: CompareProductAdapter.ViewHolder?, view: View): Unbinder {
    override fun unbind() {
        // A second unbind throws IllegalStateException because target was already set to null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Clears the same eighteen fields that init assigns, so a field added to the ViewHolder
        // needs a line in both places.
        target.root = null
        target.productInfoImage = null
        target.productTitle = null
        target.overflowMenu = null
        target.ratingImg = null
        target.productPrice = null
        target.listProductPrice = null
        target.rating = null
        target.midContainer = null
        target.shippingWeight = null
        target.dimension = null
        target.expirationDate = null
        target.supplementFacts = null
        target.servingsPerContainer = null
        target.servingSize = null
        target.potency = null
        target.packageQuantity = null
        target.pricePerUnit = null
    }

    /**
     * Runs at construction even though it sits after unbind in the source.
     */
    init {
        target!!.root = view.findViewById(R.id.root)
        // The quoted text names the field in the error raised when the found view has the wrong
        // type.
        target!!.productInfoImage = Utils.findOptionalViewAsType(view, com.iherc.R.id.prod_info_img, "field 'productInfoImage'", ImageView::class.java)
        target!!.productTitle = Utils.findOptionalViewAsType(view, R.id.product_title, "field 'productTitle'", TextView::class.java)
        target!!.overflowMenu = Utils.findOptionalViewAsType(view, R.id.overflow_menu, "field 'overflowMenu'", ImageButton::class.java)
        target!!.ratingImg = Utils.findOptionalViewAsType(view, com.iherc.R.id.rating_img, "field 'ratingImg'", ImageView::class.java)
        target!!.productPrice = Utils.findOptionalViewAsType(view, com.iherc.R.id.discounted_price, "field 'productPrice'", TextView::class.java)
        target!!.listProductPrice = Utils.findOptionalViewAsType(view, com.iherc.R.id.list_price, "field 'listProductPrice'", TextView::class.java)
        target!!.rating = Utils.findOptionalViewAsType(view, com.iherc.R.id.rating, "field 'rating'", TextView::class.java)
        target!!.midContainer = view.findViewById(R.id.mid_container)
        target!!.shippingWeight = Utils.findOptionalViewAsType(view, R.id.shipping_weight_txt, "field 'shippingWeight'", TextView::class.java)
        target!!.dimension = Utils.findOptionalViewAsType(view, R.id.dimension_txt, "field 'dimension'", TextView::class.java)
        target!!.expirationDate = Utils.findOptionalViewAsType(view, R.id.exp_date_txt, "field 'expirationDate'", TextView::class.java)
        target!!.supplementFacts = Utils.findOptionalViewAsType(view, R.id.supplement_facts, "field 'supplementFacts'", TextView::class.java)
        target!!.servingsPerContainer = Utils.findOptionalViewAsType(view, R.id.servings_per_container_txt, "field 'servingsPerContainer'", TextView::class.java)
        target!!.servingSize = Utils.findOptionalViewAsType(view, R.id.serving_size_txt, "field 'servingSize'", TextView::class.java)
        target!!.potency = Utils.findOptionalViewAsType(view, R.id.potency_txt, "field 'potency'", TextView::class.java)
        target!!.packageQuantity = Utils.findOptionalViewAsType(view, R.id.package_qty, "field 'packageQuantity'", TextView::class.java)
        target!!.pricePerUnit = Utils.findOptionalViewAsType(view, R.id.price_per_unit_text, "field 'pricePerUnit'", TextView::class.java)
    }
}
