/*
 * Declares the home screen data operations that HomeService implements. Every member returns an
 * RxJava Observable except saveStickyBanners, which only writes. Callers get network, stored or
 * preference-derived data through this one contract without knowing which source serves each
 * section.
 */
package com.mobile.app.business.catalog.newhome

import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.iterable.models.InAppMessage
import com.melvovan.models.Recommendations
import com.mobile.app.business.catalog.home.model.BlogSummaryModel
import com.mobile.app.business.catalog.newhome.model.BuyItAgainModel
import com.mobile.app.business.catalog.newhome.model.CustomerLocalesAndCountryCodeModel
import com.mobile.app.business.catalog.newhome.model.FlashDealModel
import com.mobile.app.business.catalog.newhome.model.RecommendationModel
import com.mobile.app.business.catalog.newhome.model.TrendingV2Model
import com.mobile.app.business.catalog.newhome.model.superdeal.SuperDealResponse
import com.mobile.app.business.catalog.newhome.sections.bestselling.BestSellingV3Model
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.HomeBannerV3
import com.mobile.app.business.myaccount.model.PostToNotificationListResponse
import com.mobile.app.business.wishlist.model.UgcFavoriteItems
import com.mobile.app.model.BestSellingModel
import com.mobile.app.model.LandingCategories
import com.mobile.app.model.Products
import io.reactivex.Observable
import java.io.IOException

interface IHomeService {
    fun postToNotificationList(partNumber: String): Observable<PostToNotificationListResponse>

    /**
     * In HomeService this completes without emitting when no message is available for the shop
     * location.
     */
    fun getInAppMessage(): Observable<InAppMessage>

    fun getNewArrivals(pageSize: Int): Observable<List<RecommendationModel>>

    fun getTrending(pageSize: Int): Observable<List<RecommendationModel>>

    fun getTrendingV2(countryCode: String?, pageSize: Int): Observable<TrendingV2Model>

    /**
     * In HomeService the stored banners are parsed when this method is called, so a parse error is
     * thrown here instead of being emitted. The annotation declares the IOException for Java
     * callers.
     */
    @Throws(IOException::class)
    fun getStickyBanners(): Observable<List<StickyBanner>>

    fun getFlashDeals(): Observable<List<FlashDealModel>>

    /**
     * In HomeService this also clears the fetch flag, so getStickyBanners then serves the saved
     * copy.
     */
    fun saveStickyBanners(stickyBanners: List<StickyBanner>)

    fun getRecommendations(pageSize: Int): Observable<Recommendations>

    fun getBlogArticles(): Observable<List<BlogSummaryModel>>

    fun getLandingCategories(): Observable<LandingCategories>

    fun getBestSelling(categoryId: String): Observable<List<BestSellingModel>>

    fun getBuyItAgain(
            productIds: List<Int>?,
            pageSize: Int,
            page: Int,
    ): Observable<List<BuyItAgainModel>>

    /**
     * In HomeService this already runs on the IO scheduler and errors after 3 seconds without an
     * item.
     */
    fun getMyList(limit: Int?): Observable<UgcFavoriteItems>

    /**
     * In HomeService only the last 20 stored ids are requested, and a NumberFormatException
     * arrives as an error.
     */
    fun getRecentlyViewed(): Observable<Products>

    fun getSuperDeal(pageSize: Int): Observable<SuperDealResponse>

    fun getCustomerLocalesAndCountryCode(): Observable<CustomerLocalesAndCountryCodeModel>

    fun getBannersV3(): Observable<List<HomeBannerV3>>

    fun getRecommendationsBestSellings(
            categoryId: Long?,
            countryCode: String?,
    ): Observable<BestSellingV3Model>
}
