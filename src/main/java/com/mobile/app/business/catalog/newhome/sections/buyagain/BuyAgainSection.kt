/*
 * Supplies a Groupie list item that inflates the buy-again section layout; binding only writes a
 * verbose log line and fills no views.
 */
package com.mobile.app.business.catalog.newhome.sections.buyagain

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class BuyAgainSection: Item(), MelvovanSection {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section" + this::class.java.simpleName)
    }

    override fun getLayout(): Int {
        return R.layout.section_buy_again
    }
}
