/*
 * Adapts a catalog Product to CartProductInterface by overriding every CartDataModel property.
 * Each getter reads product on access and returns null when product is null.
 */
package com.mobile.app.business.cart.model

import com.melvovan.models.Product

class RecommendationModel(
    val product: Product?
) : CartDataModel() {
    override val productImage: String? get() = product?.productImageMobile
    override val productDes: String? get() = product?.name
    override val productRatingScore: String? get() = product?.rating?.toString()
    override val productRatingCount: String? get() = product?.ratingCount?.toString()
    override val productDiscountPrice: String? get() = product?.discountedPrice
    override val productListPrice: String? get() = product?.listPrice
    override val productId: String? get() = product?.getProductId()
    /**
     * Overridden with the same null the base class already returns.
     */
    override val productRndRating: String? get() = null
}
