/*
 * Groupie item that only inflates the empty product card layout. Its bind sets nothing, not even a
 * section tag.
 */
package com.mobile.app.business.cart.view.sections.productcard

import com.melvovan.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ProductEmptyCardSection() : Item(){

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.cart_section_product_empty_card
    }
}
