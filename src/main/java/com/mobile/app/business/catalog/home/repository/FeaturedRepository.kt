/*
 * Declares the data sources behind the home screen's featured sections, such as banners, deals,
 * recommendations, product carousels, blog articles, homepage brands and categories, and an in-app
 * message. Each section is fetched on its own as an RxJava Observable of that section's model, so
 * callers can subscribe to and combine them separately. One call writes instead of reads: it adds
 * a part number to a notification list. Callers pass input only to postToNotificationList and
 * getProductsByPids; every other call builds its own request.
 */
package com.mobile.app.business.catalog.home.repository

import com.melvovan.api.catalog.v2.models.TrendingModel
import com.melvovan.api.catalog.v2.models.banners.Banners
import com.melvovan.api.catalog.v2.models.bestsellers.BestSeller
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDeals
import com.melvovan.api.datascience.models.buyagain.BuyAgainResponse
import com.melvovan.home.models.attributecarousel.AttributeCarouselModel
import com.melvovan.home.models.categories.HomepageCategoryModel
import com.melvovan.home.models.homepagebrands.HomepageBrandModel
import com.melvovan.home.models.welcomebanner.WelcomeBannerResponse
import com.melvovan.iterable.models.InAppMessage
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.Recommendations
import com.mobile.app.business.catalog.home.model.BlogSummaryModel
import com.mobile.app.business.catalog.home.model.BrandsOfTheWeekResponse
import com.mobile.app.business.myaccount.model.PostToNotificationListResponse

import io.reactivex.Observable

interface FeaturedRepository {
    fun getBanners(): Observable<Banners>

    fun getFlashDeals(): Observable<FlashDeals>

    fun getBrandsOfTheWeek(): Observable<BrandsOfTheWeekResponse>

    fun getRecommendations(): Observable<Recommendations>

    fun getTrending(): Observable<TrendingModel>

    fun getBestSellers(): Observable<BestSeller>

    fun getBuyAgain(): Observable<BuyAgainResponse>

    fun getWishList(): Observable<ProductInfoJsonModel>

    fun getRecentlyViewed(): Observable<ProductInfoJsonModel>

    /**
     * In FeaturedRepositoryImpl this reads the last stored search from preferences, and it can
     * complete without emitting when nothing usable is stored.
     */
    fun getContinueSearching(): Observable<ProductInfoJsonModel>

    fun getRecentlyPurchasedProductsForReview(): Observable<ProductInfoJsonModel>

    fun getBlogArticles(): Observable<List<BlogSummaryModel>>

    fun postToNotificationList(partNumber: String): Observable<PostToNotificationListResponse>

    fun getWelcomeBanner(): Observable<WelcomeBannerResponse>

    fun getAttributeCarousel(): Observable<AttributeCarouselModel>

    fun getHomepageBrands(): Observable<List<HomepageBrandModel>>

    fun getHomepageCategories(): Observable<List<HomepageCategoryModel>>

    /**
     * The implementation passes pids through unchanged; its other callers build it as a
     * comma-separated list of part numbers.
     */
    fun getProductsByPids(pids: String): Observable<ProductInfoJsonModel>

    /**
     * In FeaturedRepositoryImpl this emits at most one message and completes empty when none is
     * available.
     */
    fun getInAppMessage(): Observable<InAppMessage>
}
