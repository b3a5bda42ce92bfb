/*
 * Immutable state for the flash-deal section; its defaults give a visible skeleton with no
 * products.
 */
package com.mobile.app.business.catalog.newhome.sections.flashdeal

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface

data class FlashDealViewState(
    val isVisible: Boolean = true,
    val showSkeleton: Boolean = true,
    val flashDealProductList: List<NewHomeProductInterface>? = null,
)
