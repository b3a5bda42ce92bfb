/*
 * Groupie list item for the new-arrival section: it supplies the section_new_arrival layout, and
 * its bind only writes a verbose log line.
 */
package com.mobile.app.business.catalog.newhome.sections.newarrival

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class NewArrivalSection : Item(), MelvovanSection {

    override fun getLayout(): Int {
        return R.layout.section_new_arrival
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section" + this::class.java.simpleName)

    }

}
