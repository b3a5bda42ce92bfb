/*
 * Groupie list item that inflates the cart promo code layout and tags its root view with the
 * coupon code section type.
 */
package com.mobile.app.business.cart.view.sections.promocode

import com.melvovan.R
import com.mobile.app.business.cart.CartSectionType
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PromoCodeSection : Item() {

    override fun getLayout(): Int = R.layout.cart_section_promo_code

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The tag marks this view's cart section type.
        viewHolder.containerView.tag = CartSectionType.CouponCode
    }

}
