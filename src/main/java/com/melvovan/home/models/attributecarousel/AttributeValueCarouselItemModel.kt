/*
 * Leaf of the carousel model tree: three nullable strings, compared and hashed by value.
 */
package com.melvovan.home.models.attributecarousel

data class AttributeValueCarouselItemModel(
    val image: String?,
    val displayName: String?,
    val link: String?
)
