package com.melvovan.api.catalog.v2.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.melvovan.models.ProductInfoJsonModel

/**
 * Answer of the legacy product list calls (ctg/{type}, ctg/gpl, srch/gps): the page of products
 * with its filters, sort options and banners.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductInfo(
    val prodsInfo: ProductInfoJsonModel? = null
)
