/*
 * Holds the trending section's display state; by default it is visible, shows a skeleton and has
 * no list yet.
 */
package com.mobile.app.business.catalog.newhome.sections.trending

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface

data class TrendingViewState(
    val isVisible: Boolean = true,
    val showSkeleton: Boolean = true,
    val trendingList: List<NewHomeProductInterface>? = null
)
