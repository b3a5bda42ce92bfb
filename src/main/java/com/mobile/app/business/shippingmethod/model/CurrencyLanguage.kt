/*
 * Describes how one currency is shown in one language, with every field nullable and defaulting to
 * null.
 */
package com.mobile.app.business.shippingmethod.model

data class CurrencyLanguage(
    val currencyCode: String? = null,
    val displaySymbol: String? = null,
    val formatString: String? = null,
    val languageCode: String? = null
)
