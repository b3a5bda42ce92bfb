/*
 * Implements FeaturedRepository by forwarding most calls to API clients taken from ApiService,
 * plus an Iterable service and the preference store. Buy-again, recently viewed and continue
 * searching read user locale or stored product lists from PreferenceManager to build their
 * requests. Continue searching also writes the parsed keyword back to preferences as a side
 * effect. Calls that need the signed-in user read MelvoVanAccountManager's authorization header
 * fresh on each call. Missing stored data leads to different outcomes: an error for recently
 * viewed, and an empty completion for continue searching and in-app messages.
 */
package com.mobile.app.business.catalog.home.repository

import com.melvovan.api.catalog.v2.models.TrendingModel
import com.melvovan.api.catalog.v2.models.banners.Banners
import com.melvovan.api.catalog.v2.models.bestsellers.BestSeller
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDeals
import com.melvovan.api.datascience.models.buyagain.BuyAgainResponse
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.home.models.attributecarousel.AttributeCarouselModel
import com.melvovan.home.models.categories.HomepageCategoryModel
import com.melvovan.home.models.homepagebrands.HomepageBrandModel
import com.melvovan.home.models.welcomebanner.WelcomeBannerResponse
import com.melvovan.iterable.models.InAppMessage
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.Recommendations
import com.melvovan.util.IterableUtil
import com.melvovan.util.RecommendationsUtil
import com.mobile.app.api.CatalogV3Api
import com.mobile.app.api.DataScienceApi
import com.mobile.app.api.legacy.CatalogV2Api
import com.mobile.app.api.legacy.MyAccountV2Api
import com.mobile.app.business.catalog.home.model.BlogSummaryModel
import com.mobile.app.business.catalog.home.model.BrandsOfTheWeekResponse
import com.mobile.app.business.catalog.home.model.IIterableService
import com.mobile.app.business.myaccount.model.PostToNotificationListResponse
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable

class FeaturedRepositoryImpl(
    apiService: ApiService,
    private val iterableService: IIterableService,
    private val preferenceManager: PreferenceManager,
) : FeaturedRepository {
    /**
     * API clients are taken from apiService once, at construction, and apiService itself is not
     * kept.
     */
    private val catalogLegacyApi: CatalogV2Api = apiService.catalogV2Api
    private val catalogRepository: CatalogV3Api = apiService.catalogV3Api
    private val dataScienceApi: DataScienceApi = apiService.dataScienceApi
    private val myAccountApi: MyAccountV2Api = apiService.myAccountV2Api
    /**
     * Flash deals use this separate CatalogV2Api instance, not catalogLegacyApi, even though both
     * have the same type.
     */
    private val flashDealsCategoryApi: CatalogV2Api = apiService.categoryV2ApiOfFlashDeal

    override fun getBanners(): Observable<Banners> = catalogLegacyApi.getBanners()

    override fun getBrandsOfTheWeek(): Observable<BrandsOfTheWeekResponse> = catalogRepository.getBrandsOfTheWeek()

    override fun getFlashDeals(): Observable<FlashDeals> = flashDealsCategoryApi.getFlashDeals()

    override fun getRecommendations(): Observable<Recommendations> = catalogRepository.getPersonalizedRecommendations()

    override fun getTrending(): Observable<TrendingModel> = catalogLegacyApi.getTrending()

    override fun getBestSellers(): Observable<BestSeller> = catalogLegacyApi.getBestSeller()

    override fun getBuyAgain(): Observable<BuyAgainResponse> {
        // The uid and the currency, country and language codes are read on every call, so locale
        // changes apply to the next request, and at most MAX_BUY_AGAIN_PRODUCTS (3) products are
        // requested.
        val uid = RecommendationsUtil.getUID()
        val currencyCode = preferenceManager.getCurrencyCode()
        val countryCode = preferenceManager.getCountryCode()
        val langCode = preferenceManager.getLanguageCode()
        return dataScienceApi.getBuyItAgain(uid, currencyCode, countryCode, langCode, MAX_BUY_AGAIN_PRODUCTS)
    }

    override fun getWishList(): Observable<ProductInfoJsonModel> {
        val authHeader = MelvoVanAccountManager.getAuthorizationHeader()
        return myAccountApi.getRandomProductsFromWishList(authHeader)
    }

    override fun getRecentlyViewed(): Observable<ProductInfoJsonModel> {
        // Turns the stored ";;"-separated list into a comma list, e.g. "A;;B;;C" becomes "A,B,C".
        // Only a null preference gives null here; an empty string passes through as "".
        val partNumbers = preferenceManager.getRecentlyViewedProducts()?.split(";;")?.joinToString(",")
        partNumbers?.let {
            // This return leaves the function, so the elvis branch runs only when partNumbers is
            // null, producing an error observable.
            return catalogLegacyApi.getProductsByPids(it)
        } ?: return Observable.error(Exception("Empty Recent viewed list"))
    }

    override fun getContinueSearching(): Observable<ProductInfoJsonModel> {
        // Expected format: keyword::pid;;pid, with entries separated by "//"
        val dataFormatRegex = Regex(".*::.*;;.*")

        val partNumbers: String?
        var productNumbersArray: List<String>? = null
        val productArray = preferenceManager.getLastSearchedProducts()

        // A null or non-matching preference leaves productNumbersArray null, and the method
        // completes empty without a request.
        if (productArray?.matches(dataFormatRegex) == true) {
            productNumbersArray = productArray?.split("//")
            productNumbersArray?.let {
                if (it.isNotEmpty()) {
                    // Only the first "//" entry is used. For "shoes::A;;B//hats::C" the keyword
                    // "shoes" is saved and the pids become "A,B". The keyword is saved before the
                    // request is made.
                    val termWrapper = it[0].split("::")
                    preferenceManager.setLastSearchedKeyword(termWrapper[0])
                    // For "x//k::a;;b" the regex still matches, but the first entry "x" has no
                    // "::". The keyword "x" is stored, this yields null, and the result is empty.
                    productNumbersArray = termWrapper.getOrNull(1)?.split(";;")
                }
            }
        }
        partNumbers = productNumbersArray?.joinToString(",")

        return if (partNumbers != null) {
            catalogLegacyApi.getProductsByPids(partNumbers)
        } else {
            // Unlike getRecentlyViewed, having no part numbers here completes without an item
            // instead of signalling an error.
            Observable.empty()
        }
    }

    override fun getRecentlyPurchasedProductsForReview(): Observable<ProductInfoJsonModel> {
        val authHeader = MelvoVanAccountManager.getAuthorizationHeader()
        // BLOG_ROWS_PER_PAGE (3) is the count argument passed for recently purchased products.
        return myAccountApi.getRecentlyPurchasedProdsForReview(authHeader, BLOG_ROWS_PER_PAGE)
    }

    override fun getBlogArticles(): Observable<List<BlogSummaryModel>> {
        return catalogRepository.getLatestBlogArticles()
    }

    override fun postToNotificationList(partNumber: String): Observable<PostToNotificationListResponse> {
        return myAccountApi.postNotificationList(MelvoVanAccountManager.getAuthorizationHeader(), partNumber)
    }

    override fun getWelcomeBanner(): Observable<WelcomeBannerResponse> {
        return catalogLegacyApi.getWelcomeBannerContent()
    }

    override fun getAttributeCarousel(): Observable<AttributeCarouselModel> {
        return catalogRepository.getAttributeCarousel()
    }

    override fun getHomepageBrands(): Observable<List<HomepageBrandModel>> {
        return catalogRepository.getHomepageBrands()
    }

    override fun getHomepageCategories(): Observable<List<HomepageCategoryModel>> {
        return catalogRepository.getHomepageTopCategories()
    }

    override fun getProductsByPids(pids: String): Observable<ProductInfoJsonModel> {
        return catalogLegacyApi.getProductsByPids(pids)
    }

    override fun getInAppMessage(): Observable<InAppMessage> {
        val inApp = iterableService.getInAppMessage(ITERABLE_LOCATION_TAG)
        // A null result from the Iterable service becomes an empty completion; otherwise exactly
        // one message is emitted.
        return inApp?.let { Observable.just(it) } ?: Observable.empty()
    }

    companion object {
        const val MAX_BUY_AGAIN_PRODUCTS = 3
        const val BLOG_ROWS_PER_PAGE = 3
        /**
         * SHOP's type selects which Iterable in-app messages this screen asks for.
         */
        private val ITERABLE_LOCATION_TAG = IterableUtil.Location.SHOP.type
    }
}
