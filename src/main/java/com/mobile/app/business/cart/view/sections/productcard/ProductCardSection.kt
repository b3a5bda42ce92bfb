/*
 * Groupie item that inflates the cart_section_product_card layout. On each bind it tags the root
 * container with CartSectionType.ProductCard so the bound view carries its section type.
 */
package com.mobile.app.business.cart.view.sections.productcard

import com.melvovan.R
import com.mobile.app.business.cart.CartSectionType
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ProductCardSection() : Item(){

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.tag = CartSectionType.ProductCard
    }

    override fun getLayout(): Int {
        return R.layout.cart_section_product_card
    }
}
