/*
 * Groupie list item that puts the carousel banner layout into the home list. Binding only tags the
 * row's root view with the CarouselBanner section type and logs a trace line; no banner data is
 * bound here.
 */
package com.mobile.app.business.catalog.newhome.sections.carouselbanner

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.sections.MelvovanSection
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class CarouselBannerSection : Item(), MelvovanSection {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.tag = SectionType.CarouselBanner
        Timber.v("Bind Section" + javaClass.simpleName)
    }

    override fun getLayout(): Int {
        return R.layout.item_custome_promo_banner
    }
}
