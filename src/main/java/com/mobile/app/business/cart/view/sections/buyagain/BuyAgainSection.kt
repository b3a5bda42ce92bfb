/*
 * A Groupie item that inflates the buy-again section layout and tags its root view with
 * CartSectionType.BuyAgain each time it is bound.
 */
package com.mobile.app.business.cart.view.sections.buyagain

import com.melvovan.R
import com.mobile.app.business.cart.CartSectionType
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class BuyAgainSection : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.tag = CartSectionType.BuyAgain
    }

    override fun getLayout(): Int = R.layout.cart_section_buy_again

}
