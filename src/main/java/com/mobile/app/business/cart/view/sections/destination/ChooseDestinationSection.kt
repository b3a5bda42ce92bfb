/*
 * A Groupie list item that inflates the cart's destination section layout and tags its root view
 * with the shipping-destination section type.
 */
package com.mobile.app.business.cart.view.sections.destination

import com.melvovan.R
import com.mobile.app.business.cart.CartSectionType
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ChooseDestinationSection : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The tag is set again on every bind, so a recycled view always carries this section's
        // type.
        viewHolder.containerView.tag = CartSectionType.ShippingDestination
    }

    override fun getLayout(): Int {
        return R.layout.cart_section_destination
    }
}
