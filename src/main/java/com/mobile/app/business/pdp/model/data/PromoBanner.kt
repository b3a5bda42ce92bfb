/*
 * Holds promo details; endDate and percentage are strings, and promoCode is typed Any?, so it
 * accepts any value.
 */
package com.mobile.app.business.pdp.model.data

data class PromoBanner(
    val endDate: String? = null,
    val isAutoApply: Boolean? = null,
    val percentage: String? = null,
    val promoCode: Any? = null,
    val url: String? = null
)
