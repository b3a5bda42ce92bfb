/*
 * Declares the Koin dependency graph for the new home screen: one home service, twelve section
 * items, a view model per section plus the screen's own view model, and two qualified maps keyed
 * by SectionType. Every definition is a single, so each class is built once per Koin container, on
 * its first request, and then shared. The two maps link each SectionType to that shared section
 * item and section view model, so a caller can look up both for a section without naming its
 * concrete classes. Definitions resolve lazily, so their order inside the block has no effect on
 * construction.
 */
package com.mobile.app.module

import com.mobile.app.business.catalog.newhome.HomeService
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.NewHomeViewModel
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.business.catalog.newhome.sections.bestselling.BestSellingSection
import com.mobile.app.business.catalog.newhome.sections.bestselling.BestSellingViewModel
import com.mobile.app.business.catalog.newhome.sections.blogs.BlogsSection
import com.mobile.app.business.catalog.newhome.sections.blogs.BlogsViewModel
import com.mobile.app.business.catalog.newhome.sections.buyagain.BuyAgainSection
import com.mobile.app.business.catalog.newhome.sections.buyagain.BuyAgainViewModel
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.CarouselBannerSection
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.CarouselBannerViewModel
import com.mobile.app.business.catalog.newhome.sections.flashdeal.FlashDealSection
import com.mobile.app.business.catalog.newhome.sections.flashdeal.FlashDealViewModel
import com.mobile.app.business.catalog.newhome.sections.mylist.MyListSection
import com.mobile.app.business.catalog.newhome.sections.mylist.MyListViewModel
import com.mobile.app.business.catalog.newhome.sections.newarrival.NewArrivalSection
import com.mobile.app.business.catalog.newhome.sections.newarrival.NewArrivalViewModel
import com.mobile.app.business.catalog.newhome.sections.recentlyviewed.RecentlyViewedSection
import com.mobile.app.business.catalog.newhome.sections.recentlyviewed.RecentlyViewedViewModel
import com.mobile.app.business.catalog.newhome.sections.recommendation.RecommendationSection
import com.mobile.app.business.catalog.newhome.sections.recommendation.RecommendationViewModel
import com.mobile.app.business.catalog.newhome.sections.stickybanner.StickyBannerSection
import com.mobile.app.business.catalog.newhome.sections.stickybanner.StickyBannerViewModel
import com.mobile.app.business.catalog.newhome.sections.superdeal.SuperDealSection
import com.mobile.app.business.catalog.newhome.sections.superdeal.SuperDealViewModel
import com.mobile.app.business.catalog.newhome.sections.trending.TrendingSection
import com.mobile.app.business.catalog.newhome.sections.trending.TrendingViewModel
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.core.qualifier.named
import org.koin.dsl.module

val newHomeModules = module {
    // Bound to the IHomeService interface, so callers must request that type rather than
    // HomeService; each of the three get() calls is resolved by the matching constructor parameter
    // type, and resolution fails at first use if any of them has no definition.
    single<IHomeService> { HomeService(get(), get(), get()) }
    // Section items are singletons, so any screen that shows them reuses the same Item instances
    // and whatever state they hold.
    single { BestSellingSection() }
    single { BlogsSection() }
    single { BuyAgainSection() }
    single { FlashDealSection() }
    single { SuperDealSection() }
    single { MyListSection() }
    single { NewArrivalSection() }
    single { RecentlyViewedSection() }
    single { RecommendationSection() }
    single { StickyBannerSection() }
    single { TrendingSection() }
    single { CarouselBannerSection() }
    // The qualifier is what separates this map from the view model map, since both are Map
    // definitions; consumers must ask with the exact same name string.
    single(named("SectionItemMap")) {
        // The Item type argument makes each section class a compile-time Item subtype; mapOf keeps
        // insertion order, so iteration starts at StickyBanner, and a SectionType with no entry
        // here gives null on lookup.
        mapOf<SectionType, Item>(
            SectionType.StickyBanner to get<StickyBannerSection>(),
            SectionType.CarouselBanner to get<CarouselBannerSection>(),
            SectionType.Trending to get<TrendingSection>(),
            SectionType.BestSelling to get<BestSellingSection>(),
            SectionType.FlashDeal to get<FlashDealSection>(),
            SectionType.NewArrival to get<NewArrivalSection>(),
            SectionType.RecentlyViewed to get<RecentlyViewedSection>(),
            SectionType.Blogs to get<BlogsSection>(),
            SectionType.Recommendation to get<RecommendationSection>(),
            SectionType.BuyAgain to get<BuyAgainSection>(),
            SectionType.MyList to get<MyListSection>(),
            SectionType.SuperDeal to get<SuperDealSection>(),
        )
    }
    // Declared with single rather than a screen-scoped definition, so this one instance lives as
    // long as the Koin container.
    single { NewHomeViewModel(get()) }
    // Each section view model takes one dependency resolved by its parameter type; as singletons
    // they are shared with the instances placed in the map below.
    single { BlogsViewModel(get()) }
    single { BestSellingViewModel(get()) }
    single { BuyAgainViewModel(get()) }
    single { FlashDealViewModel(get()) }
    single { SuperDealViewModel(get()) }
    single { TrendingViewModel(get()) }
    single { RecommendationViewModel(get()) }
    single { MyListViewModel(get()) }
    single { RecentlyViewedViewModel(get()) }
    single { NewArrivalViewModel(get()) }
    single { StickyBannerViewModel(get()) }
    single { CarouselBannerViewModel(get()) }
    // Keyed the same way as SectionItemMap with the same twelve SectionType keys, so a section
    // found in one map can be paired with its entry in the other.
    single(named("SectionVmMap")) {
        mapOf<SectionType, SectionViewModel>(
            SectionType.StickyBanner to get<StickyBannerViewModel>(),
            SectionType.CarouselBanner to get<CarouselBannerViewModel>(),
            SectionType.Trending to get<TrendingViewModel>(),
            SectionType.BestSelling to get<BestSellingViewModel>(),
            SectionType.FlashDeal to get<FlashDealViewModel>(),
            SectionType.NewArrival to get<NewArrivalViewModel>(),
            SectionType.RecentlyViewed to get<RecentlyViewedViewModel>(),
            SectionType.Blogs to get<BlogsViewModel>(),
            SectionType.Recommendation to get<RecommendationViewModel>(),
            SectionType.BuyAgain to get<BuyAgainViewModel>(),
            SectionType.MyList to get<MyListViewModel>(),
            SectionType.SuperDeal to get<SuperDealViewModel>()
        )
    }
}
