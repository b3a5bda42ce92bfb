/*
 * Retrofit interface for catalog, product and blog reads under short path codes, each returning an
 * RxJava Observable of its response model. Product detail takes an arbitrary query map, while the
 * other lookups take one fixed query or none at all.
 */
package com.mobile.app.api.legacy

import com.melvovan.api.catalog.v2.models.TrendingModel
import com.melvovan.api.catalog.v2.models.banners.Banners
import com.melvovan.api.catalog.v2.models.bestsellers.BestSeller
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDeals
import com.melvovan.home.models.welcomebanner.WelcomeBannerResponse
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.blog.BlogsModel
import com.mobile.app.business.pdp.model.ProductDetailKt

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CatalogV2Api {

    @GET("ctg/gfld")
    fun getFlashDeals(): Observable<FlashDeals>

    @GET("ctg/gbs")
    fun getBestSeller(): Observable<BestSeller>

    /**
     * Only this endpoint adds the Cache-Control request header; the other catalog calls send none.
     */
    @GET("ctg/gbc")
    @Headers("Cache-Control: max-age=-1")
    fun getBanners(): Observable<Banners>

    @GET("ctg/gt")
    fun getTrending(): Observable<TrendingModel>

    @GET("ctg/gwbc")
    fun getWelcomeBannerContent(): Observable<WelcomeBannerResponse>

    /**
     * With encoded = true Retrofit leaves the map's keys and values as given, so callers must
     * URL-encode them beforehand.
     */
    @GET("pr/gpd")
    fun getProductDetail(@QueryMap(encoded = true) options: Map<String, String>): Observable<ProductDetailKt>

    /**
     * The whole product id list travels as one query string, which Retrofit URL-encodes.
     */
    @GET("pr/gpi")
    fun getProductsByPids(@Query("pidList") pidList: String): Observable<ProductInfoJsonModel>

    @GET("blog/gba")
    fun getBlogArticles(@Query("rowsPerPage") rowsPerPage: String): Observable<BlogsModel>
}
