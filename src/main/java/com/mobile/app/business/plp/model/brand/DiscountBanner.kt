/*
 * Holds discount banner data as four nullable Strings, each defaulting to null.
 */
package com.mobile.app.business.plp.model.brand

data class DiscountBanner(
    val displayName: String? = null,
    val endDate: String? = null,
    val percentage: String? = null,
    val url: String? = null
)
