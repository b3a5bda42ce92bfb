/*
 * Immutable value pairing a nullable display name with a nullable list of
 * AttributeValueCarouselItemModel entries.
 */
package com.melvovan.home.models.attributecarousel

data class AttributeCarouselItemModel(
    val displayName: String?,
    val attributeValues: List<AttributeValueCarouselItemModel>?
)
