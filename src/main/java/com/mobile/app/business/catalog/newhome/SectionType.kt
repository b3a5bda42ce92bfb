/*
 * Lists the twelve sections that the order arrays and the visibility map are keyed on.
 */
package com.mobile.app.business.catalog.newhome

enum class SectionType {
    StickyBanner,
    CarouselBanner,
    Trending,
    BestSelling,
    FlashDeal,
    NewArrival,
    RecentlyViewed,
    Blogs,
    Recommendation,
    BuyAgain,
    MyList,
    SuperDeal
}
