/*
 * Groupie list item that inflates the flash deal section layout; binding only logs a verbose
 * message and sets no data on the view holder.
 */
package com.mobile.app.business.catalog.newhome.sections.flashdeal

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class FlashDealSection : Item(), MelvovanSection {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section${javaClass.simpleName}")
    }

    override fun getLayout() = R.layout.section_flashdeals
}
