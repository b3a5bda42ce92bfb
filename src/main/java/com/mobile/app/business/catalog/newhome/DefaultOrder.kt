package com.mobile.app.business.catalog.newhome

/**
 * Returning customers get Recommendation, BuyAgain and MyList, which the new-customer order leaves
 * out. Both orders start with StickyBanner and CarouselBanner and end with RecentlyViewed and
 * Blogs.
 */
class DefaultOrder {
    companion object {
        //What are we displaying to customers when they have never bought items with us?
        val ORDER_NEW_CUSTOMER = arrayOf(
            SectionType.StickyBanner,
            SectionType.CarouselBanner,
            SectionType.SuperDeal,
            SectionType.Trending,
            SectionType.BestSelling,
            SectionType.FlashDeal,
            SectionType.NewArrival,
            SectionType.RecentlyViewed,
            SectionType.Blogs,
        )

        // What are we showing to customers who have ordered products before?
        val ORDER_RETURNING_CUSTOMER = arrayOf(
            SectionType.StickyBanner,
            SectionType.CarouselBanner,
            SectionType.Recommendation,
            SectionType.BuyAgain,
            SectionType.SuperDeal,
            SectionType.Trending,
            SectionType.BestSelling,
            SectionType.NewArrival,
            SectionType.MyList,
            SectionType.FlashDeal,
            SectionType.RecentlyViewed,
            SectionType.Blogs,
        )
    }
}
