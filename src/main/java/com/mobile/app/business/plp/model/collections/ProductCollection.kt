/*
 * Bundles a deals banner, filters and a product list into one immutable value; any of the three
 * may be null, so callers must check each part.
 */
package com.mobile.app.business.plp.model.collections

import com.mobile.app.business.plp.model.CategoryV3ProductList
import com.mobile.app.business.plp.model.banner.deals.PLDealsBanner
import com.mobile.app.business.plp.model.filter.PLFilters

data class ProductCollection(
    val info: PLDealsBanner? = null,
    val filters: PLFilters? = null,
    val products: CategoryV3ProductList? = null
)
