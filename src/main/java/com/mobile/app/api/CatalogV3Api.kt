/*
 * Declares the catalog, content and recommendation endpoints used by the home page, product lists,
 * product detail, shipping lists and the explore screen, each as an RxJava Observable. Most paths
 * have no leading slash, so they sit under the base URL's path. /domains/{regionCode} and
 * /{prefix}/{name}/filters start with a slash, so they resolve against the host root instead.
 * Kotlin default arguments let callers omit paging values, and Retrofit drops nullable query
 * values from the URL when they are null.
 */
package com.mobile.app.api

import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.api.config.models.domains.RegionalDomains
import com.melvovan.home.models.attributecarousel.AttributeCarouselModel
import com.melvovan.home.models.categories.HomepageCategoryModel
import com.melvovan.home.models.homepagebrands.HomepageBrandModel
import com.melvovan.models.Recommendations
import com.mobile.app.business.catalog.home.model.BlogSummaryModel
import com.mobile.app.business.catalog.home.model.BrandsOfTheWeekResponse
import com.mobile.app.business.catalog.newhome.model.BuyItAgainModel
import com.mobile.app.business.catalog.newhome.model.FlashDealModel
import com.mobile.app.business.catalog.newhome.model.RecommendationModel
import com.mobile.app.business.catalog.newhome.model.TrendingV2Model
import com.mobile.app.business.catalog.newhome.model.superdeal.SuperDealResponse
import com.mobile.app.business.catalog.newhome.sections.bestselling.BestSellingV3Model
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.HomeBannerV3
import com.mobile.app.business.ccl.model.CountryModels
import com.mobile.app.business.explore.model.data.ExploreDataBean
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.pdp.model.data.ComboOffer
import com.mobile.app.business.pdp.model.data.GroupAttrValue
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.plp.model.AllBestSelling
import com.mobile.app.business.plp.model.Product
import com.mobile.app.business.plp.model.ProductListFiltersRequest
import com.mobile.app.business.plp.model.ProductListRequest
import com.mobile.app.business.plp.model.banner.aggregate.AggregateProductList
import com.mobile.app.business.plp.model.banner.category.PLCategoryBanner
import com.mobile.app.business.plp.model.banner.deals.PLDealsBanner
import com.mobile.app.business.plp.model.collections.ProductCollection
import com.mobile.app.business.plp.model.filter.PLFilters
import com.mobile.app.model.BestSellingModel
import com.mobile.app.model.LandingCategories
import com.mobile.app.model.LiveChatHours
import com.mobile.app.model.Products
import com.mobile.app.util.City
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogV3Api {
    @GET("content/homepagebanners")
    fun getHomepageBanner(): Observable<List<HomeBannerV3>>

    @GET("content/attributecarousel")
    fun getAttributeCarousel(): Observable<AttributeCarouselModel>

    @GET("content/brandsoftheweek")
    fun getBrandsOfTheWeek(): Observable<BrandsOfTheWeekResponse>

    @GET("blog/latestarticles")
    fun getBlogLastestArticles(): Observable<List<BlogSummaryModel>>

    /**
     * A productIds list is sent as one repeated parameter per element: [3, 7] gives
     * productIds=3&productIds=7. A null list sends none. pageSize and pageNum default to 10 and 1.
     */
    @GET("recommendations/buyitagain")
    fun getBuyItAgain(
        @Query("productIds") productIds: List<Int>? = null,
        @Query("pageSize") pageSize: Int = 10,
        @Query("page") pageNum: Int = 1
    ): Observable<List<BuyItAgainModel>>

    @GET("recommendations/bestselling")
    fun getBestSelling(
        @Query("rootCategoryIds") rootCategoryIds: String = "",
        @Query("pageSize") pageSize: Int = 10,
        @Query("page") pageNum: Int = 1
    ): Observable<List<BestSellingModel>>

    /**
     * The Cache-Control value is a fixed request header added to every call of this method. The
     * trending and personalized calls carry the same header.
     */
    @GET("recommendations/newproducts")
    @Headers("Cache-Control: max-age=-1")
    fun getNewArrivals(@Query("pageSize") pageSize: Int = 10): Observable<List<RecommendationModel>>

    @GET("recommendations/trending")
    @Headers("Cache-Control: max-age=-1")
    fun getTrending(@Query("pageSize") pageSize: Int = 10): Observable<List<RecommendationModel>>

    /**
     * countryCode defaults to null and is then left out of the query, so a bare getTrendingV2()
     * sends only pageSize=10.
     */
    @GET("recommendations/v2/trending")
    @Headers("Cache-Control: max-age=-1")
    fun getTrendingV2(
        @Query("countryCode") countryCode: String? = null,
        @Query("pageSize") pageSize: Int = 10
    ): Observable<TrendingV2Model>

    /**
     * Hits the same URL as getPersonalizedRecommendations below, but parses the response into
     * RecommendationRelated instead of Recommendations.
     */
    @GET("recommendations/personalized")
    @Headers("Cache-Control: max-age=-1")
    fun getPersonalizedRecommendationsKt(@Query("page") page: Int = 1): Observable<RecommendationRelated>

    /**
     * type fills the path segment, and promoId is dropped when null. isMobile is always sent as
     * true or false.
     */
    @GET("deal/{type}/info")
    fun getDealsBannerInfo(
            @Path("type") type: String,
            @Query("promoId") promoId: String?,
            @Query("isMobile") isMobile: Boolean
    ): Observable<PLDealsBanner>

    /**
     * Both path parts come from the arguments, so one method reaches the banner info for any
     * category path and type.
     */
    @GET("{catpath}/{type}/info")
    fun getCategoryBannerInfo(
            @Path("catpath") catPath: String,
            @Path("type") type: String,
            @Query("promoId") promoId: String?,
            @Query("isMobile") isMobile: Boolean
    ): Observable<PLCategoryBanner>

    /**
     * POST is used so the ProductListRequest body can carry paging and filters. A null promoId is
     * left out of the query.
     */
    @POST("product-collections/{prefix}/{name}")
    fun getProductsByCollections(
            @Path("prefix") prefix: String,
            @Path("name") name: String,
            @Query("isMobile") isMobile: Boolean,
            @Query("promoId") promoId: String?,
            @Body request: ProductListRequest
    ): Observable<ProductCollection>

    @GET("/domains/{regionCode}")
    fun getRegionalDomains(@Path("regionCode") regionCode: String): Observable<RegionalDomains>

    @GET("recommendations/personalized")
    @Headers("Cache-Control: max-age=-1")
    fun getPersonalizedRecommendations(
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int? = null
    ): Observable<Recommendations>

    @GET("recommendations/related")
    @Headers("Cache-Control: max-age=-1")
    fun getRelatedProducts(
            @Query("productId") productId: Int,
            @Query("page") page: Int = 1
    ): Observable<RecommendationRelated>

    @GET("deal/superdeals")
    fun getSuperDeal(@Query("pageSize") pageSize: Int = 10): Observable<SuperDealResponse>

    @GET("productsets/flashdealproducts")
    @Headers("Cache-Control: max-age=-1")
    fun getFlashDeals(): Observable<List<FlashDealModel>>

    @GET("productsets/bestsellingproducts/all")
    fun getAllBestSellingProducts(@Query("isMobile") isMobile: Boolean): Observable<List<AllBestSelling>>

    /**
     * Requests the same URL, with the same response type, as getBlogLastestArticles above.
     */
    @GET("blog/latestarticles")
    fun getLatestBlogArticles(): Observable<List<BlogSummaryModel>>

    @GET("content/stickybanners")
    fun getStickyBanners(): Observable<List<StickyBanner>>

    /**
     * Both query values are nullable and each is dropped when null. For example, (null, \"US\")
     * sends only countryCode=US.
     */
    @GET("recommendations/bestselling")
    fun getRecommendationsBestSellings(
            @Query("currentCategoryId") currentCategoryId: Long?,
            @Query("countryCode") countryCode: String?
    ): Observable<BestSellingV3Model>

    @GET("ccl")
    fun getCountryCurrencyLanguage(): Observable<RegionalResponse>

    /**
     * pId fills the product path. Grouping, detail and combo offers are three separate requests
     * under product/{pid}, and callers combine them if they need all three.
     */
    @GET("product/{pid}/grouping")
    fun getProductDetailGrouping(
        @Path("pid") pId: String): Observable<List<GroupAttrValue>>

    @GET("product/{pid}")
    fun getProductDetail(
        @Path("pid") pId: String): Observable<ProductDetailBeanV3>

    @GET("product/{pid}/combo")
    fun getProductDetailComboOffer(@Path("pid") pId: String): Observable<List<ComboOffer>>

    /**
     * The body comes back raw, so the caller must parse the free-shipping limit from it.
     */
    @GET("info/freeshippingmin")
    fun getProductFreeShippingLimit(): Observable<ResponseBody>

    @GET("catalog/homepagetopcategories")
    fun getHomepageTopCategories(): Observable<List<HomepageCategoryModel>>

    @GET("catalog/homepagebrands")
    fun getHomepageBrands(): Observable<List<HomepageBrandModel>>

    @GET("catalog/livechathours")
    fun getLiveChatHours(): Observable<LiveChatHours>

    /**
     * Posts a ProductListFiltersRequest and returns the filter options for the list named by
     * prefix and name.
     */
    @POST("/{prefix}/{name}/filters")
    fun getFilters(
        @Path("prefix") prefix: String,
        @Path("name") name: String,
        @Query("isMobile") isMobile: Boolean,
        @Body request: ProductListFiltersRequest
    ): Observable<PLFilters>

    @POST("brand/{brandUrlName}/categories/{categoryUrlName}")
    fun getBrandsProducts(
        @Path("brandUrlName") brandUrlName: String,
        @Path("categoryUrlName") categoryUrlName: String,
        @Query("isMobile") isMobile: Boolean,
        @Body request: ProductListRequest
    ): Observable<AggregateProductList>

    /**
     * Generic form of the product-list calls. plType and plUrl fill the two path segments, the
     * body carries paging and filters, and a null promoId is omitted.
     */
    @POST("{plType}/{plUrl}")
    fun getProductsByType(
        @Path("plType") plType: String,
        @Path("plUrl") plUrl: String,
        @Query("isMobile") isMobile: Boolean,
        @Query("promoId") promoId: String?,
        @Body request: ProductListRequest
    ): Observable<AggregateProductList>

    /**
     * The no-cache request header makes any cache revalidate with the server before answering.
     */
    @GET("landing/category")
    @Headers("Cache-control: no-cache")
    fun getLandingCategories(): Observable<LandingCategories>

    @GET("shipping/countries")
    fun getShippingCountriesList(): Observable<List<CountryModels>>

    /**
     * States and cities both come back as maps keyed by string, with a City as each value.
     */
    @GET("shipping/states")
    fun getShippingStatesList(): Observable<Map<String, City>>

    @GET("shipping/cities")
    fun getShippingCitiesList(): Observable<Map<String, City>>

    /**
     * Each id becomes its own productIds query parameter. The default null sends none.
     */
    @GET("products/fetchproductlists")
    fun getProductList(@Query("productIds") productIds: List<String>? = null): Observable<Products>

    @GET("productsets/{setname}")
    fun getProductSets(
        @Path("setname") setName: String,
        @Query("isMobile") isMobile: Boolean
    ): Observable<List<Product>>

    @GET("catalog/explore")
    fun getExploreData(): Observable<ExploreDataBean>
}
