package com.melvovan.api.catalog.v2.models.banners

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One brand banner of the legacy brands-of-the-week answer (ctg/gbw).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BannerListModel(
    val imageUrl: String? = null,
    val pageInfo: PageInfo? = null
)
