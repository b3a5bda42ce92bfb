/*
 * Immutable holder of discount banner fields, all nullable with null defaults.
 */
package com.mobile.app.business.pdp.model

/**
 * endDate and endDateUnix are both strings; promoType is the only Int field.
 */
data class DiscountBannerInfo(
    val name: String? = null,
    val percentage: String? = null,
    val endDate: String? = null,
    val endDateUnix: String? = null,
    val promoCode: String? = null,
    val promoType: Int? = null
)
