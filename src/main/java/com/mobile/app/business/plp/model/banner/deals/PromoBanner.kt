/*
 * Carries promo details; endDate and percentage stay raw strings, url is untyped, all nullable.
 */
package com.mobile.app.business.plp.model.banner.deals

data class PromoBanner(
    val endDate: String? = null,
    val isAutoApply: Boolean? = null,
    val percentage: String? = null,
    val promoCode: String? = null,
    val url: Any? = null
)
