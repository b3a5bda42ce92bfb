/*
 * A Groupie list item that places the recently viewed section in the home list. It supplies the
 * section_recently_viewed layout, and binding only logs a verbose line, leaving the content to the
 * inflated view.
 */
package com.mobile.app.business.catalog.newhome.sections.recentlyviewed

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class RecentlyViewedSection : Item(), MelvovanSection {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Timber.v("Bind Section${this.javaClass.simpleName}")
    }

    override fun getLayout(): Int {
        return R.layout.section_recently_viewed
    }
}
