package com.melvovan.api.catalog.v2.models.banners

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Where a legacy banner leads; written back to JSON for BaseActivity.handlePageInfoIntent, which
 * reads these keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PageInfo(
    val pageType: Int? = null,
    val pageName: String? = null,
    val data: String? = null,
    val promoCode: String? = null,
    val rewardsCode: String? = null
)
