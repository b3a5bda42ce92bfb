/*
 * Bundles one product list response: products, filters, category lists, banners, discount banner
 * and canonical paths. Every field is nullable and defaults to null, so anything absent from the
 * source stays null.
 */
package com.mobile.app.business.plp.model.banner.aggregate

import com.mobile.app.business.plp.model.Product
import com.mobile.app.business.plp.model.banner.Banners
import com.mobile.app.business.plp.model.banner.category.CanonicalPath
import com.mobile.app.business.plp.model.brand.DiscountBanner
import com.mobile.app.business.plp.model.filter.Filter

/**
 * topCategories and categories both hold TopCategory; canonicalPaths nests lists, so each inner
 * list is its own CanonicalPath sequence.
 */
data class AggregateProductList(
    val allCategories: List<AllCategory>? = null,
    val banners: Banners? = null,
    val canonicalPaths: List<List<CanonicalPath>>? = null,
    val discountBanner: DiscountBanner? = null,
    val displayName: String? = null,
    val filters: List<Filter>? = null,
    val products: List<Product>? = null,
    val topCategories: List<TopCategory>? = null,
    val categories: List<TopCategory>? = null,
    val totalSize: Int? = null,
    val description: String? = null
)
