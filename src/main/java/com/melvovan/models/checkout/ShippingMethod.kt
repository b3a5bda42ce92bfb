package com.melvovan.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The shipping method of an order receipt: its name, estimated delivery and carrier image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShippingMethod(
    val serviceDisplayName: String? = null,
    val estimatedDelivery: String? = null,
    val imageUrl: String? = null
)
