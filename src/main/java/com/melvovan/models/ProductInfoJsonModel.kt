/*
 * Models one page of a catalog listing response as read by Jackson: paging figures, the product
 * list, filter facets, price bounds, currency display, banners and sort options. Every property
 * but isCodeProd is nullable and defaults to null, so code that reads it must handle null.
 */
package com.melvovan.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.melvovan.api.catalog.v2.models.banners.PromoBanner
import com.melvovan.api.catalog.v2.models.banners.UniversalBanner

/**
 * Unknown JSON keys are ignored, so extra fields in the response do not make deserialization fail.
 * The Suppress annotation only silences spell-check warnings on the abbreviated property names.
 */
@Suppress("SpellCheckingInspection")
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductInfoJsonModel(
    val prodQty: Int? = null,
    val pageCount: Int? = null,
    val pageSize: Int? = null,
    val page: Int? = null,
    val prodList: List<ProductJsonModel>? = null,
    val brList: List<SortFilterBrandListJsonModel>? = null,
    val catList: List<CategoryListJsonModel>? = null,
    val weightList: List<SortFilterWeightListJsonModel>? = null,
    val htList: List<SortFilterHtListJsonModel>? = null,
    val specialtyList: List<SortFilterSpecialtyListJsonModel>? = null,
    val flagList: List<FilterFlag>? = null,
    val sss: SortFilterShippingSaverJsonModel? = null,
    val displayName: String? = null,
    val attList: List<AttributeListJsonModel>? = null,
    val priceFilterMin: Int? = null,
    val priceFilterMax: Int? = null,
    val currencySymbol: String? = null,
    val isCurrencySymbolOnLeft: Boolean? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val keywordSugg: String? = null,
    val isCodeProd: Boolean = false,
    val resultType: Int? = null,
    val discountBannerInfo: DiscountBannerInfoModel? = null,
    val shareLinkURL: String? = null,
    val bannerList: List<UniversalBanner>? = null,
    val promoBanner: PromoBanner? = null,
    val sortOptions: List<SortOption>? = null
)
