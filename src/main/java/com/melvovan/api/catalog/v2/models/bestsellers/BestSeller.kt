package com.melvovan.api.catalog.v2.models.bestsellers

import com.melvovan.models.ProductJsonModel

/**
 * Best sellers by category ("ctg/gbs"), in the server's order.
 */
data class BestSeller(
    val bestSeller: List<BestSellerModel> = emptyList()
)

/**
 * One best-seller category: its name and its products.
 */
data class BestSellerModel(
    val name: String? = null,
    val prodList: List<ProductJsonModel>? = null
)
