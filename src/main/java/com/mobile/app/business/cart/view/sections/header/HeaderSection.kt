/*
 * A Groupie list item for the cart header whose binding only tags its root view with the Header
 * section type, while HeaderView supplies the layout's behaviour.
 */
package com.mobile.app.business.cart.view.sections.header

import com.melvovan.R
import com.mobile.app.business.cart.CartSectionType
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class HeaderSection : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.tag = CartSectionType.Header

    }

    override fun getLayout(): Int = R.layout.cart_section_header

}
