/*
 * Holds the home screen's section order and a per-section visibility flag; by default the order
 * comes from DefaultOrder.ORDER_NEW_CUSTOMER and all twelve SectionType values are visible.
 */
package com.mobile.app.business.catalog.newhome

/**
 * Because currentOrder is an Array, the generated equals and hashCode compare it by reference, not
 * by contents.
 */
data class NewHomeViewState(
    val currentOrder: Array<SectionType> = DefaultOrder.ORDER_NEW_CUSTOMER,
    val visibility: Map<SectionType, Boolean> = mapOf(
        SectionType.StickyBanner to true,
        SectionType.CarouselBanner to true,
        SectionType.SuperDeal to true,
        SectionType.Trending to true,
        SectionType.BestSelling to true,
        SectionType.FlashDeal to true,
        SectionType.NewArrival to true,
        SectionType.RecentlyViewed to true,
        SectionType.Blogs to true,
        SectionType.Recommendation to true,
        SectionType.BuyAgain to true,
        SectionType.MyList to true
    )
)
