package com.melvovan.api.catalog.v2.models.bestsellers

/**
 * Best sellers by category ("ctg/gbs"), in the server's order.
 */
data class BestSeller(
    val bestSeller: List<BestSellerModel> = emptyList()
)
