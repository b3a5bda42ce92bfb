/*
 * Carries a product list with its totalSize and sister-site fields, two of them typed only as Any,
 * all nullable.
 */
package com.mobile.app.business.plp.model

data class CategoryV3ProductList(
    val products: List<Product>? = null,
    val sisterSiteHasProducts: Boolean? = null,
    val sisterSiteProducts: Any? = null,
    val sisterSiteProductsCount: Int? = null,
    val sisterStoreUrlPath: Any? = null,
    val totalSize: Int? = null
)
