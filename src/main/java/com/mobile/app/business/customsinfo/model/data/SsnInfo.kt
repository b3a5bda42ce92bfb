/*
 * Plain data holder whose every field is nullable and defaults to null, so any subset may be
 * absent.
 */
package com.mobile.app.business.customsinfo.model.data

data class SsnInfo(
    val customerName: String? = null,
    val dataValue: String? = null,
    val dateLastChangedGMT: String? = null,
    val hashValue: String? = null,
    val isPcc: Boolean? = null,
    val shippingAddressId: Int? = null,
    val ssnTokenId: String? = null
)
