package com.melvovan.api.catalog.v2.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.melvovan.models.ProductInfoJsonModel

/**
 * Answer of the legacy product list calls (category, search): the list page in prodsInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductInfo(
    val prodsInfo: ProductInfoJsonModel? = null
)
