/*
 * Open base implementation of CartProductInterface where every property returns null, so a
 * subclass such as RecommendationModel overrides only the fields its source supplies.
 */
package com.mobile.app.business.cart.model

open class CartDataModel : CartProductInterface {
    override val productId: String? get() = null
    override val productImage: String? get() = null
    override val productDes: String? get() = null
    override val productRatingScore: String? get() = null
    override val productRatingCount: String? get() = null
    override val productDiscountPrice: String? get() = null
    override val productListPrice: String? get() = null
    override val productRndRating: String? get() = null
}
