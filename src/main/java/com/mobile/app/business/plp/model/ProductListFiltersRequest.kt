/*
 * Nullable filter criteria that ProductListService passes as the last argument when it fetches a
 * collection's filters; a field left null is simply unset.
 */
package com.mobile.app.business.plp.model

/**
 * Has no store or paging fields, unlike ProductListRequest.
 */
class ProductListFiltersRequest(
    var categoryIds: List<String>? = null,
    var healthTopicIds: List<String>? = null,
    var attributeValueIds: List<String>? = null,
    var brandCodes: List<String>? = null,
    var priceRanges: List<String>? = null,
    var ratings: List<String>? = null,
    var weights: List<String>? = null,
    var discountValueRange: List<String>? = null,
    var includeDiscontinued: Boolean? = null,
    var showITested: Boolean? = null,
    var showShippingSaver: Boolean? = null,
    var sort: String? = null,
    var specials: String? = null,
    var includeOutOfStock: Boolean? = null,
    var searchWithinKeyWord: String? = null
)
