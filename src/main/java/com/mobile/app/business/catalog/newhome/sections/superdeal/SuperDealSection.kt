/*
 * Groupie item for the super deal section that only supplies the section_superdeals layout;
 * binding logs a verbose Timber line with the class name.
 */
package com.mobile.app.business.catalog.newhome.sections.superdeal

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import timber.log.Timber

class SuperDealSection : Item(), MelvovanSection {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section${javaClass.simpleName}")
    }

    override fun getLayout() = R.layout.section_superdeals
}
