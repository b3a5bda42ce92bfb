/*
 * Supplies the data for the home screen sections by delegating to the catalog, account,
 * user-content and customer APIs taken from one ApiService, and to the Iterable service for in-app
 * messages. Each call returns an RxJava Observable for the caller to subscribe to. Most methods
 * forward their arguments unchanged, but a few add local behaviour. Sticky banners pass through
 * shared preferences: saveStickyBanners stores them as JSON and clears a fetch flag, and
 * getStickyBanners reads that flag to choose between the network and the stored copy. Recently
 * viewed products come from a ";;"-separated preference string, trimmed to the last 20 ids before
 * the product list is requested.
 */
package com.mobile.app.business.catalog.newhome

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.iterable.models.InAppMessage
import com.melvovan.models.Recommendations
import com.melvovan.util.IterableUtil
import com.mobile.app.api.CatalogV3Api
import com.mobile.app.api.SecureUgcApi
import com.mobile.app.api.legacy.MyAccountV2Api
import com.mobile.app.business.catalog.home.model.BlogSummaryModel
import com.mobile.app.business.catalog.home.model.IIterableService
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
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit

class HomeService(
        private val apiService: ApiService,
        private val iterableService: IIterableService,
        private val preferenceManager: PreferenceManager,
) : IHomeService {
    /**
     * These API clients are read from apiService once at construction and reused by every call
     * below.
     */
    private val myAccountApi: MyAccountV2Api = apiService.myAccountV2Api
    private val catalogRepository: CatalogV3Api = apiService.catalogV3Api
    private val ugcSecureApi: SecureUgcApi = apiService.secureUgcApi

    override fun postToNotificationList(partNumber: String): Observable<PostToNotificationListResponse> {
        return myAccountApi.postNotificationList(MelvoVanAccountManager.getAuthorizationHeader(), partNumber)
    }

    /**
     * A null message for the shop location becomes an empty Observable, which completes without
     * emitting, so subscribers must cope with receiving no item.
     */
    override fun getInAppMessage(): Observable<InAppMessage> {
        val inAppMessage = iterableService.getInAppMessage(ITERABLE_LOCATION_TAG)
        return if (inAppMessage != null) Observable.just(inAppMessage) else Observable.empty()
    }

    override fun getNewArrivals(pageSize: Int): Observable<List<RecommendationModel>> {
        return catalogRepository.getNewArrivals(pageSize)
    }

    override fun getTrending(pageSize: Int): Observable<List<RecommendationModel>> {
        return catalogRepository.getTrending(pageSize)
    }

    override fun getTrendingV2(countryCode: String?, pageSize: Int): Observable<TrendingV2Model> {
        return catalogRepository.getTrendingV2(countryCode, pageSize)
    }

    /**
     * The getter runs on each access, so every read builds a new network Observable rather than
     * reusing one.
     */
    private val netStickyBanners: Observable<List<StickyBanner>> get() = catalogRepository.getStickyBanners()

    override fun getFlashDeals(): Observable<List<FlashDealModel>> {
        return catalogRepository.getFlashDeals()
    }

    /**
     * Serializes with a plain ObjectMapper, then sets the fetch flag to false. Later
     * getStickyBanners calls return this stored copy instead of calling the network until the flag
     * is set back to true.
     */
    override fun saveStickyBanners(stickyBanners: List<StickyBanner>) {
        val mapper = ObjectMapper()
        val result = mapper.writeValueAsString(stickyBanners)
        preferenceManager.setStringValue("PROPERTY_STICKY_BANNER_DATA", result)
        preferenceManager.setBooleanValue("PROPERTY_FETCH_STICKY_BANNERS", false)
    }

    override fun getRecommendations(pageSize: Int): Observable<Recommendations> {
        return catalogRepository.getPersonalizedRecommendations(pageSize = pageSize)
    }

    override fun getBlogArticles(): Observable<List<BlogSummaryModel>> {
        return catalogRepository.getBlogLastestArticles()
    }

    override fun getLandingCategories(): Observable<LandingCategories> {
        return catalogRepository.getLandingCategories()
    }

    override fun getBestSelling(categoryId: String): Observable<List<BestSellingModel>> {
        return catalogRepository.getBestSelling(categoryId)
    }

    override fun getBuyItAgain(
            productIds: List<Int>?,
            pageSize: Int,
            page: Int,
    ): Observable<List<BuyItAgainModel>> {
        return catalogRepository.getBuyItAgain(productIds, pageSize, page)
    }

    override fun getMyList(limit: Int?): Observable<UgcFavoriteItems> {
        // The stream fails with a timeout error if no item arrives within 3 seconds. subscribeOn
        // moves the request onto the IO scheduler, which no other method here does; the others
        // leave scheduling to the caller.
        return ugcSecureApi.getRecentAddToMyListProducts(limit)
                .timeout(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
    }

    override fun getRecentlyViewed(): Observable<Products> {
        // Ids are stored as one string joined by ";;", so "11;;12;;13" splits into ["11", "12",
        // "13"]. A null preference gives a null list, which is passed to getProductList as is.
        val pids = preferenceManager.recentlyViewedProducts
        val pIds: List<String>?

        try {
            pIds = this.trimPidsList(pids?.split(";;"))
            return catalogRepository.getProductList(pIds)
        } catch (e: NumberFormatException) {
            return Observable.error(e)
        }
    }

    // Keeps only the 20 most recent product ids
    internal fun trimPidsList(pids: List<String>?): List<String>? {
        // Null or empty input is returned unchanged, so null stays null rather than becoming an
        // empty list.
        if (pids.isNullOrEmpty()) return pids
        // takeLast keeps the tail in list order, so with 25 ids the first 5 are dropped and
        // positions 6 to 25 remain.
        return if (pids.size > 20) pids.takeLast(20) else pids
    }

    override fun getSuperDeal(pageSize: Int): Observable<SuperDealResponse> {
        return catalogRepository.getSuperDeal(pageSize)
    }

    override fun getCustomerLocalesAndCountryCode(): Observable<CustomerLocalesAndCountryCodeModel> {
        return apiService.customerApi.getCustomerLocalesAndCountryCode()
    }

    /**
     * Parses the JSON written by saveStickyBanners. The mapper registers the Kotlin module and
     * ignores unknown properties, so stored JSON with extra fields still loads. A missing value
     * yields an empty list, while malformed JSON makes readValue throw a Jackson exception, which
     * is an IOException.
     */
    @get:Throws(IOException::class)
    private val savedStickyBanners: List<StickyBanner>
        get() {
            var stickyBanners: List<StickyBanner> = emptyList()

            val savedStickyBannersString = preferenceManager.getStringValue(
                    "PROPERTY_STICKY_BANNER_DATA",
                    null,
            )
            val mapper =
                    ObjectMapper().registerModule(KotlinModule())
            mapper.configure(
                    DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                    false,
            )
            if (savedStickyBannersString != null) {
                stickyBanners = mapper.readValue(savedStickyBannersString)
            }
            return stickyBanners
        }

    @Throws(IOException::class)
    override fun getStickyBanners(): Observable<List<StickyBanner>> {
        // The flag defaults to false, so with no stored flag the saved banners are used, and those
        // are an empty list when nothing was saved. savedStickyBanners is evaluated eagerly here,
        // so a parse failure throws from this call rather than arriving through the Observable.
        val fetchStickyBanners =
                preferenceManager.getBooleanValue("PROPERTY_FETCH_STICKY_BANNERS", false)
        return if (fetchStickyBanners) {
            netStickyBanners
        } else {
            Observable.just(savedStickyBanners)
        }
    }

    override fun getBannersV3(): Observable<List<HomeBannerV3>> {
        return catalogRepository.getHomepageBanner()
    }

    override fun getRecommendationsBestSellings(
            categoryId: Long?,
            countryCode: String?,
    ): Observable<BestSellingV3Model> {
        return catalogRepository.getRecommendationsBestSellings(categoryId, countryCode)
    }

    companion object {
        /**
         * Resolved once from IterableUtil and used as the location in getInAppMessage.
         */
        private val ITERABLE_LOCATION_TAG: String = IterableUtil.Location.SHOP.type
    }
}
