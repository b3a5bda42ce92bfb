/*
 * Serves catalog data from the remote catalog API and keeps a JSON copy of the sticky banners in
 * preferences. Most methods return the API's Single unchanged. Banners instead pass through two
 * preference keys: a JSON string holding the list, and a boolean that chooses between a network
 * fetch and the stored copy. getStickyBanners does not store what it fetches, so a caller must
 * hand the result to saveStickyBanners for later reads to see it.
 */
package com.melvovan.catalog.repository

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3
import com.melvovan.api.catalog.v3.models.CatalogBrandResponse
import com.melvovan.api.catalog.v3.models.CatalogMenuItem
import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.classes.Constants
import com.melvovan.classes.PreferenceManager
import com.melvovan.home.models.attributecarousel.AttributeCarouselModel
import com.melvovan.home.models.categories.HomepageCategoryModel
import com.melvovan.home.models.homepagebrands.HomepageBrandModel
import com.melvovan.models.ProductJsonModel
import com.melvovan.models.Recommendations
import com.melvovan.models.recommendations.ProductRecommendationRequest

import io.reactivex.Single

/**
 * Both dependencies are supplied by the constructor; the preference manager is used only for the
 * sticky banner cache.
 */
class CatalogRepositoryImpl(val catalogAPI: CatalogApiInterfaceV3,
                            val preferenceManager: PreferenceManager): CatalogRepository {

    override fun getMenu(): Single<List<CatalogMenuItem>> {
        return catalogAPI.getCatalogMenu()
    }

    override fun getAllBrands(): Single<CatalogBrandResponse> {
        return catalogAPI.getCatalogAllBrands()
    }

    override fun getTrendingKeywords(pageSize: Int): Single<List<String>> {
        return catalogAPI.getCatalogTrendingKeywords(pageSize)
    }

    override fun getShare(): Single<List<String>> {
        return catalogAPI.getCatalogShare()
    }

    override fun saveStickyBanners(stickyBanners: List<StickyBanner>) {
        val objectMapper = ObjectMapper()
        val string: String = objectMapper.writeValueAsString(stickyBanners)
        // The banner list is stored as a single JSON string under the same key that
        // getSavedStickyBanners reads.
        preferenceManager.setStringValue("PROPERTY_STICKY_BANNER_DATA", string)
        // Clearing the flag sends later getStickyBanners calls to this stored copy until something
        // sets the flag true again.
        preferenceManager.setBooleanValue("PROPERTY_FETCH_STICKY_BANNERS", false)
    }

    /**
     * Returns an empty list when nothing has been stored, so a first launch with the flag unset
     * yields no banners rather than an error.
     */
    fun getSavedStickyBanners(): List<StickyBanner> {
        val stickyBannerString = preferenceManager.getStringValue("PROPERTY_STICKY_BANNER_DATA", null)
        // The Kotlin module lets Jackson build Kotlin classes through their constructors; with
        // unknown properties ignored, stored JSON with extra fields still reads.
        val mapper = ObjectMapper().registerModule(KotlinModule())
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Reading runs on the caller's thread at the moment getStickyBanners builds its Single,
        // not at subscription time.
        return if (stickyBannerString == null) listOf() else
            mapper.readValue(stickyBannerString, object: TypeReference<List<StickyBanner>>(){})
    }

    override fun getStickyBanners(): Single<List<StickyBanner>> {
        // Fetch from the API only when flagged, otherwise serve the cached copy
        val fetchPrefs = preferenceManager.getBooleanValue("PROPERTY_FETCH_STICKY_BANNERS", false)
        // The flag defaults to false, so a missing key counts as "use the cache".
        return if(fetchPrefs) catalogAPI.getStickyBanners()
        else Single.just(getSavedStickyBanners())
    }

    /**
     * Unlike saveStickyBanners this leaves the fetch flag untouched, so a pending network fetch
     * still takes place on the next read.
     */
    override fun updateStickyBanners(banners: List<StickyBanner>) {
        val objectMapper = ObjectMapper()
        val string: String = objectMapper.writeValueAsString(banners)
        preferenceManager.setStringValue("PROPERTY_STICKY_BANNER_DATA", string)
    }

    override fun getCountryCurrencyLanguage(): Single<RegionalResponse> {
        return catalogAPI.getCountryCurrencyLanguage()
    }

    override fun getAttributeCarousel(): Single<AttributeCarouselModel> {
        return catalogAPI.getAttributeCarousel()
    }

    override fun getHomepageBrands(): Single<List<HomepageBrandModel>> {
        return catalogAPI.getHomepageBrands()
    }

    override fun getHomepageCategories(): Single<List<HomepageCategoryModel>> {
        return catalogAPI.getHomepageTopCategories()
    }

    override fun getPersonalizedRecommendations(): Single<Recommendations> {
        return catalogAPI.getPersonalizedRecommendations()
    }

    override fun getRecommendationsForCart(products: List<ProductJsonModel>): Single<Recommendations> {
        // One request entry per product, all tagged with the melvoVan store id. An empty cart posts
        // an empty list.
        val requestProducts = products.map { ProductRecommendationRequest(productId = it.pid.toInt(), storeId = Constants.StoreId.MELVOVAN.value) }
        return catalogAPI.postGetRecommendationsForCart(requestProducts)
    }
}
