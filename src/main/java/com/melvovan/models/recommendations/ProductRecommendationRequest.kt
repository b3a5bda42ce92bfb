/*
 * Request body pairing a product id with a store id.
 */
package com.melvovan.models.recommendations

data class ProductRecommendationRequest (
    val productId: Int,
    val storeId: Int
)
