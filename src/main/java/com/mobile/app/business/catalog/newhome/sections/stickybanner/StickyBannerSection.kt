/*
 * A Groupie list item that inflates the sticky banner layout. On bind it binds no data: it only
 * tags the root view with SectionType.StickyBanner and logs a verbose message.
 */
package com.mobile.app.business.catalog.newhome.sections.stickybanner

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class StickyBannerSection(): Item(), MelvovanSection {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The tag lets code that holds this row's view recognise it as the sticky banner section.
        viewHolder.containerView.tag = SectionType.StickyBanner
        Timber.v("Bind Section${javaClass.simpleName}")
    }

    override fun getLayout() = R.layout.fragment_new_sticky_banner
}
