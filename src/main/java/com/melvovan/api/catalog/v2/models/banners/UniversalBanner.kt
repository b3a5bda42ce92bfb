package com.melvovan.api.catalog.v2.models.banners

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One image banner over a legacy product list (ProductInfoJsonModel.bannerList).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UniversalBanner(
    val imageUrl: String? = null,
    val pageInfo: PageInfo? = null
)
