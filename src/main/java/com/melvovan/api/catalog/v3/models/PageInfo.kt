/*
 * Page descriptor that Jackson binds through constructor parameters using the JSON names; every
 * field is nullable and none has a default value.
 */
package com.melvovan.api.catalog.v3.models

import com.fasterxml.jackson.annotation.JsonProperty

data class PageInfo(
    @param:JsonProperty("pageType") val pageType: Int?,
    @param:JsonProperty("pageName") val pageName: String?,
    @param:JsonProperty("data") val data: String?,
    @param:JsonProperty("promoCode") val promoCode: String?,
    @param:JsonProperty("rewardsCode") val rewardsCode: String?
)
