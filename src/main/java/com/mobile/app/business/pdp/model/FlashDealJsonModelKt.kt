/*
 * Immutable flash deal state; every field is nullable and defaults to null.
 */
package com.mobile.app.business.pdp.model

/**
 * percentageClaimed is an Int beside its String twin; isCompletelyClaimed is a nullable Boolean,
 * so null stays distinct from false.
 */
data class FlashDealJsonModelKt(

    val endDate: String? = null,
    val endDateUnixTimeStamp: String? = null,
    val isCompletelyClaimed: Boolean? = null,
    val limitPerCustomer: Int? = null,
    val percentageClaimed: Int? = null,
    val percentageClaimedFormatted: String? = null,
    val popUpMessage: String? = null
)
