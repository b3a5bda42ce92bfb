package com.melvovan.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The analytics block of an order receipt: amounts as numbers, in the order's currency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Analytics(
    val countryCode: String? = null,
    val currencyCode: String? = null,
    val orderTotal: Double? = null,
    val shipping: Double? = null,
    val tax: Double? = null,
    val totalDiscounts: Double? = null,
    val newCustomer: Boolean? = null
)
