/*
 * Fetches product-list data for the IProductListService contract: best sellers, brands of the
 * week, product sets, recommendations, banners, product pages and filters. Each method is a
 * one-line pass-through to apiService.catalogV3Api followed by subscribeOn(Schedulers.io()), so
 * subscription starts on RxJava's IO pool. The class keeps no state and needs no call order, and
 * the results and errors are whatever the underlying observable produces.
 */
package com.mobile.app.business.plp.model

import com.mobile.app.business.catalog.home.model.BrandsOfTheWeekResponse
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.plp.model.banner.aggregate.AggregateProductList
import com.mobile.app.business.plp.model.banner.category.PLCategoryBanner
import com.mobile.app.business.plp.model.banner.deals.PLDealsBanner
import com.mobile.app.business.plp.model.collections.ProductCollection
import com.mobile.app.business.plp.model.filter.PLFilters
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * apiService is the only dependency, and each call reads catalogV3Api from it at call time rather
 * than caching it.
 */
class ProductListService(private val apiService: ApiService) : IProductListService {

    override fun getAllBestSellingProducts(): Observable<List<AllBestSelling>> {
        // Passes a literal true; that constant appears in every call here except brands of the
        // week and recommendations.
        return apiService.catalogV3Api.getAllBestSellingProducts(true).subscribeOn(Schedulers.io())
    }

    override fun getBrandsOfTheWeek(): Observable<BrandsOfTheWeekResponse> {
        return apiService.catalogV3Api.getBrandsOfTheWeek().subscribeOn(Schedulers.io())
    }

    override fun getProductSetsByName(setName: String): Observable<List<Product>> {
        return apiService.catalogV3Api.getProductSets(setName, true).subscribeOn(Schedulers.io())
    }

    override fun getRecommendations(): Observable<RecommendationRelated> {
        return apiService.catalogV3Api.getPersonalizedRecommendationsKt().subscribeOn(Schedulers.io())
    }

    override fun getDealsBannerInfo(type: String, promoId: String?): Observable<PLDealsBanner> {
        // promoId may be null and is forwarded as-is, ahead of the constant true.
        return apiService.catalogV3Api.getDealsBannerInfo(type, promoId, true)
            .subscribeOn(Schedulers.io())
    }

    override fun getCategoryBannerInfo(
        catPath: String,
        type: String,
        promoId: String?
    ): Observable<PLCategoryBanner> {
        return apiService.catalogV3Api.getCategoryBannerInfo(catPath, type, promoId, true)
            .subscribeOn(Schedulers.io())
    }

    override fun getAggregatedProductsOfBrand(
        brandUrlName: String,
        categoryUrlName: String,
        request: ProductListRequest
    ): Observable<AggregateProductList> {
        // The argument order differs from this method's own: the constant true sits between
        // categoryUrlName and the request.
        return apiService.catalogV3Api.getBrandsProducts(brandUrlName, categoryUrlName, true, request)
            .subscribeOn(Schedulers.io())
    }

    override fun getAggregatedProductsByType(
        plType: String,
        plUrl: String,
        promoId: String?,
        productListRequest: ProductListRequest
    ): Observable<AggregateProductList> {
        // Here true comes before promoId, whereas the banner calls put it after promoId, so keep
        // the positions matching catalogV3Api when editing.
        return apiService.catalogV3Api.getProductsByType(
            plType, plUrl, true, promoId, productListRequest
        ).subscribeOn(Schedulers.io())
    }

    override fun getProductsByCollections(
        prefix: String,
        name: String,
        promoId: String?,
        productListRequest: ProductListRequest
    ): Observable<ProductCollection> {
        return apiService.catalogV3Api
            .getProductsByCollections(prefix, name, true, promoId, productListRequest)
            .subscribeOn(Schedulers.io())
    }

    override fun getFiltersByCollections(
        prefix: String,
        name: String,
        productListRequest: ProductListFiltersRequest
    ): Observable<PLFilters> {
        // Takes the paging-free ProductListFiltersRequest and no promoId, unlike
        // getProductsByCollections with the same prefix and name.
        return apiService.catalogV3Api.getFilters(prefix, name, true, productListRequest)
            .subscribeOn(Schedulers.io())
    }

}
