/*
 * Declares the catalog data operations as RxJava Singles: menu, brands, trending keywords, share
 * data, banners, homepage sections, regional settings and recommendations. Sticky banners are the
 * one stateful part, because the two write methods store a banner list that the read side can
 * return instead of calling the network.
 */
package com.melvovan.catalog.repository

import com.melvovan.api.catalog.v3.models.CatalogBrandResponse
import com.melvovan.api.catalog.v3.models.CatalogMenuItem
import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.home.models.attributecarousel.AttributeCarouselModel
import com.melvovan.home.models.categories.HomepageCategoryModel
import com.melvovan.home.models.homepagebrands.HomepageBrandModel
import com.melvovan.models.ProductJsonModel
import com.melvovan.models.Recommendations

import io.reactivex.Single

interface CatalogRepository {
    /**
     * The page size defaults to 10 when the caller passes none.
     */
    fun getTrendingKeywords(pageSize: Int = 10): Single<List<String>>
    fun getShare(): Single<List<String>>
    fun getAllBrands(): Single<CatalogBrandResponse>
    fun getStickyBanners(): Single<List<StickyBanner>>
    fun getHomepageCategories(): Single<List<HomepageCategoryModel>>
    fun getHomepageBrands(): Single<List<HomepageBrandModel>>
    fun getMenu(): Single<List<CatalogMenuItem>>
    fun getCountryCurrencyLanguage(): Single<RegionalResponse>
    fun getAttributeCarousel(): Single<AttributeCarouselModel>
    fun getPersonalizedRecommendations(): Single<Recommendations>
    fun getRecommendationsForCart(products: List<ProductJsonModel>): Single<Recommendations>
    /**
     * In the implementation this rewrites the stored banners and leaves the fetch flag as it is;
     * saveStickyBanners also clears that flag.
     */
    fun updateStickyBanners(banners: List<StickyBanner>)
    fun saveStickyBanners(stickyBanners: List<StickyBanner>)
}
