/*
 * Declares Retrofit endpoints for catalog, content, recommendation, regional and product data, and
 * Retrofit builds the implementation at runtime. Most calls return an RxJava Single, which sends
 * the request when subscribed and emits one parsed body or an error. Three return a Call, which
 * the caller must execute or enqueue itself. Paths resolve against the configured base URL, except
 * the regional domains one.
 */
package com.melvovan.api.catalog.v3

import com.melvovan.api.catalog.v3.models.CatalogBrandResponse
import com.melvovan.api.catalog.v3.models.CatalogMenuItem
import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.api.config.models.domains.RegionalDomains
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogetherProduct
import com.melvovan.home.models.attributecarousel.AttributeCarouselModel
import com.melvovan.home.models.categories.HomepageCategoryModel
import com.melvovan.home.models.homepagebrands.HomepageBrandModel
import com.melvovan.models.Recommendations
import com.melvovan.models.recommendations.ProductRecommendationRequest

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogApiInterfaceV3 {

    /**
     * Each recommendations request sends this fixed Cache-Control header. The cart items travel as
     * the serialized request body, and page defaults to 1.
     */
    @Headers("Cache-Control: max-age=-1")
    @POST("recommendations/cart")
    fun postGetRecommendationsForCart(@Body cartItems: List<ProductRecommendationRequest>, @Query("page") page: Int = 1): Single<Recommendations>

    /**
     * This returns a Call rather than a Single, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @Headers("Cache-Control: max-age=-1")
    @GET("recommendations/related")
    fun getRelatedProducts(@Query("productId") productId: Int, @Query("page") page: Int = 1): Call<Recommendations>

    @Headers("Cache-Control: max-age=-1")
    @GET("recommendations/personalized")
    fun getPersonalizedRecommendations(@Query("page") page: Int = 1): Single<Recommendations>

    @GET("catalog/homepagetopcategories")
    fun getHomepageTopCategories(): Single<List<HomepageCategoryModel>>

    @GET("content/stickybanners")
    fun getStickyBanners(): Single<List<StickyBanner>>

    @GET("catalog/menu")
    fun getCatalogMenu(): Single<List<CatalogMenuItem>>

    @GET("catalog/homepagebrands")
    fun getHomepageBrands(): Single<List<HomepageBrandModel>>

    @GET("catalog/allbrands")
    fun getCatalogAllBrands(): Single<CatalogBrandResponse>

    @GET("catalog/share")
    fun getCatalogShare(): Single<List<String>>

    /**
     * Asks for ten keywords unless the caller passes another pageSize.
     */
    @GET("catalog/trendingkeywords")
    fun getCatalogTrendingKeywords(@Query("pageSize") pageSize: Int = 10): Single<List<String>>

    @GET("ccl")
    fun getCountryCurrencyLanguage(): Single<RegionalResponse>

    /**
     * The leading slash resolves against the host root and drops any path in the base URL.
     * regionCode is substituted into the path segment.
     */
    @GET("/domains/{regionCode}")
    fun getRegionalDomains(@Path("regionCode") regionCode: String): Call<RegionalDomains>

    @GET("content/attributecarousel")
    fun getAttributeCarousel(): Single<AttributeCarouselModel>

    /**
     * pageSize is nullable, and when it is null Retrofit leaves the query parameter out, so the
     * server picks the size.
     */
    @GET("product/{pid}/frequentlypurchasedtogether")
    fun getFrequentlyPurchasedTogether(@Path("pid") pid: Int, @Query("pageSize") pageSize: Int?): Call<List<FrequentlyPurchasedTogetherProduct>>
}
