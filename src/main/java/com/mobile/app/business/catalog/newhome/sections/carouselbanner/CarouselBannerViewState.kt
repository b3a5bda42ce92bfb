package com.mobile.app.business.catalog.newhome.sections.carouselbanner

/**
 * Banner UI state; a new state is visible and holds no banners.
 */
data class CarouselBannerViewState(
    val isVisible: Boolean = true,
    val data: List<HomeBannerV3>? = null
)
