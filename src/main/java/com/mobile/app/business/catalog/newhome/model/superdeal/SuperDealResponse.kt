/*
 * Holds a nullable list of Product items and a nullable total size, both defaulting to null.
 */
package com.mobile.app.business.catalog.newhome.model.superdeal

data class SuperDealResponse(
        val products: List<Product>? = null,
        val totalSize: Int? = null
)
