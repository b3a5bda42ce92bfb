/*
 * Immutable UI state for the sticky-banner section; the defaults show a skeleton with no banner
 * data.
 */
package com.mobile.app.business.catalog.newhome.sections.stickybanner

import com.melvovan.api.catalog.v3.models.StickyBanner

data class StickyBannerViewState(
    val isVisible: Boolean = true,
    val showSkeleton: Boolean = true,
    val data: List<StickyBanner>? = null
)
