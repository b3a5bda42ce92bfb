/*
 * A Groupie list item that inflates the activity_ada_prepare_layout resource; its bind step writes
 * nothing into the inflated views.
 */
package com.mobile.app.business.cart.base

import com.melvovan.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class CartSection : Item() {

    override fun getLayout(): Int {
        return R.layout.activity_ada_prepare_layout
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }

}
