/*
 * Holds a flash deal's prices, claim progress, limits and timing. Every field is nullable and
 * defaults to null, and the start and end dates stay strings.
 */
package com.mobile.app.business.plp.model

data class FlashDealInfo(
    val discount: Double? = null,
    val discountInCurrency: Double? = null,
    val discountPrice: Double? = null,
    val discountPriceInCurrency: Double? = null,
    val endDate: String? = null,
    val isCompletelyClaimed: Boolean? = null,
    val limitPerCustomer: Int? = null,
    val percentageClaimed: Int? = null,
    val secondsRemaining: Double? = null,
    val startDate: String? = null
)
