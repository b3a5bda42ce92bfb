/*
 * Groupie item that inflates the cart_section_my_list layout. On each bind it tags the root
 * container with CartSectionType.MyList, so the bound view carries its section type.
 */
package com.mobile.app.business.cart.view.sections.mylist

import com.melvovan.R
import com.mobile.app.business.cart.CartSectionType
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class MyListSection() : Item(){

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.tag = CartSectionType.MyList
    }

    override fun getLayout(): Int {
        return R.layout.cart_section_my_list
    }
}
