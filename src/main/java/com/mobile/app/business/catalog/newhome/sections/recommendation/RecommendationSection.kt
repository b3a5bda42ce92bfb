/*
 * Groupie list item that inflates R.layout.section_recommendation for the recommendation section.
 * Binding only writes a verbose Timber log with the class name and sets no view content.
 */
package com.mobile.app.business.catalog.newhome.sections.recommendation

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class RecommendationSection : Item(), MelvovanSection {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section" + this::class.java.simpleName)
    }

    override fun getLayout(): Int {
        return R.layout.section_recommendation
    }
}
