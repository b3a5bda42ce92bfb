/*
 * Holds one order's history summary: number, dates, status, totals, per-method tracking, cancel
 * and customs flags, and rmaInfo; every property is nullable.
 */
package com.melvovan.api.myaccount.v2.models

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class OrderHistoryItemModel(
    @field:JsonProperty("on") val orderNumber: String?,
    val dateCreated: String?,
    val dateCreatedFormatted: String?,
    val status: String?,
    val statusType: Int?,
    val orderTotal: String?,
    val totalItems: String?,
    val orderValidationURL: String?,
    val methodTrackingList: List<MethodTrackingModel>?,
    val eligibleToCancel: Boolean?,
    val canModifyCustomsInfo: Boolean?,
    val modifyCustomsInfoUrl: String?,
    @field:JsonProperty("RmaInfo") val rmaInfo: List<RMAInfoModel>?
)
