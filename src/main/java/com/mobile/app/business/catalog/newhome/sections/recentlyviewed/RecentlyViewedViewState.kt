/*
 * Display state for the section; the defaults show a visible skeleton with no product list yet.
 */
package com.mobile.app.business.catalog.newhome.sections.recentlyviewed

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface

data class RecentlyViewedViewState(
    val isVisible: Boolean = true,
    val showSkeleton: Boolean = true,
    val recentlyViewedProductList: List<NewHomeProductInterface>? = null
)
