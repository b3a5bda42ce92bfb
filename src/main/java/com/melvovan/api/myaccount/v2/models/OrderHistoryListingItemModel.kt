/*
 * Holds one order row for a history listing, with the order's products and a modify-order flag
 * alongside its status, totals and tracking.
 */
package com.melvovan.api.myaccount.v2.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.models.ProductJsonModel

/**
 * Only productList is non-nullable, read from key "prodList"; the keys "on" and "RmaInfo" fill
 * orderNumber and rmaInfo.
 */
data class OrderHistoryListingItemModel(
    @field:JsonProperty("on") val orderNumber: String?,
    val dateCreated: String?,
    val dateCreatedFormatted: String?,
    val status: String?,
    val statusType: Int?,
    val orderTotal: String?,
    val canModifyCustomsInfo: Boolean?,
    val modifyCustomsInfoUrl: String?,
    val methodTrackingList: List<MethodTrackingModel>?,
    @field:JsonProperty("RmaInfo") val rmaInfo: List<RMAInfoModel>?,
    @field:JsonProperty("prodList") val productList: List<ProductJsonModel>,
    val canModifyOrder: Boolean?,
)
