/*
 * Declares the product list data calls, each returning an RxJava Observable of a model type.
 * Callers subscribe to receive results, and no call here returns a value directly. Several calls
 * take a nullable promoId next to the names or paths that pick the data, and the paged calls take
 * a request object.
 */
package com.mobile.app.business.plp.model

import com.mobile.app.business.catalog.home.model.BrandsOfTheWeekResponse
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.plp.model.banner.aggregate.AggregateProductList
import com.mobile.app.business.plp.model.banner.category.PLCategoryBanner
import com.mobile.app.business.plp.model.banner.deals.PLDealsBanner
import com.mobile.app.business.plp.model.collections.ProductCollection
import com.mobile.app.business.plp.model.filter.PLFilters

import io.reactivex.Observable

interface IProductListService {
    /**
     * Takes only a set name and emits a bare list of Product, not a wrapper model.
     */
    fun getProductSetsByName(setName: String): Observable<List<Product>>
    fun getFiltersByCollections(prefix: String, name: String, productListRequest: ProductListFiltersRequest): Observable<PLFilters>
    fun getBrandsOfTheWeek(): Observable<BrandsOfTheWeekResponse>
    /**
     * Same prefix and name as the filter call, plus a nullable promoId, emitting a
     * ProductCollection.
     */
    fun getProductsByCollections(prefix: String, name: String, promoId: String?, productListRequest: ProductListRequest): Observable<ProductCollection>
    fun getCategoryBannerInfo(catPath: String, type: String, promoId: String?): Observable<PLCategoryBanner>
    /**
     * plType and plUrl are required; promoId may be null.
     */
    fun getAggregatedProductsByType(
        plType: String,
        plUrl: String,
        promoId: String?,
        productListRequest: ProductListRequest
    ): Observable<AggregateProductList>
    /**
     * Emits the same AggregateProductList as the by-type call but takes no promoId.
     */
    fun getAggregatedProductsOfBrand(
        brandUrlName: String,
        categoryUrlName: String,
        request: ProductListRequest
    ): Observable<AggregateProductList>
    fun getDealsBannerInfo(type: String, promoId: String?): Observable<PLDealsBanner>
    /**
     * Takes no arguments and emits a list of AllBestSelling, each a nullable category with its
     * products.
     */
    fun getAllBestSellingProducts(): Observable<List<AllBestSelling>>
    fun getRecommendations(): Observable<RecommendationRelated>
}
