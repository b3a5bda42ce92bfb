/*
 * Acts as a Groupie list item that inflates the best-selling section layout. Binding only writes a
 * verbose log line with the class name; no data is pushed into the view here.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import timber.log.Timber

class BestSellingSection : Item(), MelvovanSection {
    override fun getLayout(): Int {
        return R.layout.section_best_selling
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section ${this::class.java.simpleName}")
    }
}
