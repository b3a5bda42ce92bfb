/*
 * A Groupie list item for the trending section that inflates section_trending and only logs its
 * class name on bind, so it holds no data.
 */
package com.mobile.app.business.catalog.newhome.sections.trending

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class TrendingSection: Item(), MelvovanSection {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section" + this.javaClass.simpleName)
    }

    override fun getLayout(): Int {
        return R.layout.section_trending
    }
}
