/*
 * Pairs a category with its list of products; both fields may be null.
 */
package com.mobile.app.business.plp.model

data class AllBestSelling(
    val category: Category? = null,
    val products: List<Product>? = null
)
