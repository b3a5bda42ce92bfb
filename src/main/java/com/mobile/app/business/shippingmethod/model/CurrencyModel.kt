/*
 * Describes one currency along with its per-language display entries, held as CurrencyLanguage
 * values; every field is nullable and defaults to null.
 */
package com.mobile.app.business.shippingmethod.model

data class CurrencyModel(
    val active: Boolean? = null,
    val currencyCode: String? = null,
    val currencyLanguages: List<CurrencyLanguage>? = null,
    val currencyName: String? = null,
    val dateLastUpdated: String? = null,
    val decimalExponent: Int? = null,
    val multiplier: Double? = null,
    val surcharge: Double? = null
)
