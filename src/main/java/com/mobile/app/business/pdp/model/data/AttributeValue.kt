/*
 * Holds one attribute value entry that is tied to a product by id, part number and URL. Every
 * field is nullable and defaults to null, and availableInOtherOptionDisplayName is typed Any?.
 */
package com.mobile.app.business.pdp.model.data

data class AttributeValue(
    val availableInOtherOptionDisplayName: Any? = null,
    val brandCode: String? = null,
    val discountPrice: String? = null,
    val displayName: String? = null,
    val isNotAvailable: Boolean? = null,
    val listPrice: String? = null,
    val partNumber: String? = null,
    val primaryImageIndex: Int? = null,
    val productDisplayName: String? = null,
    val productId: Int? = null,
    val productUrl: String? = null,
    val status: Int? = null
)
