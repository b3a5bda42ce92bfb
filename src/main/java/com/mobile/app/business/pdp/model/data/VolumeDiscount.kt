/*
 * Holds one volume-discount tier's percent, quantity and prices, all as nullable strings.
 */
package com.mobile.app.business.pdp.model.data

data class VolumeDiscount(
    val discountPercent: String? = null,
    val quantity: String? = null,
    val singleDiscountPrice: String? = null,
    val totalDiscountPrice: String? = null
)
