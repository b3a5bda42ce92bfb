/*
 * Mutable holder of product-list query parameters that ProductListService forwards unchanged to
 * the brand, type and collection product calls.
 */
package com.mobile.app.business.plp.model

/**
 * Repeats every field of ProductListFiltersRequest and adds storeId, page and pageSize; each
 * property defaults to null, so callers set only what applies.
 */
class ProductListRequest(
    var storeId: Int? = null,
    var attributeValueIds: List<String>? = null,
    var brandCodes: List<String>? = null,
    var categoryIds: List<String>? = null,
    var healthTopicIds: List<String>? = null,
    var includeDiscontinued: Boolean? = null,
    var page: Int? = null,
    var pageSize: Int? = null,
    var priceRanges: List<String>? = null,
    var ratings: List<String>? = null,
    var showITested: Boolean? = null,
    var showShippingSaver: Boolean? = null,
    var sort: String? = null,
    var specials: String? = null,
    var weights: List<String>? = null,
    var discountValueRange: List<String>? = null,
    var includeOutOfStock: Boolean? = null,
    var searchWithinKeyWord: String? = null
)
