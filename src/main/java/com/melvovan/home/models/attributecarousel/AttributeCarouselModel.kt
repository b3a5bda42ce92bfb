/*
 * Root of the carousel model tree: nullable title plus nullable list of AttributeCarouselItemModel
 * items.
 */
package com.melvovan.home.models.attributecarousel

data class AttributeCarouselModel(
    val title: String?,
    val attributes: List<AttributeCarouselItemModel>?
)
