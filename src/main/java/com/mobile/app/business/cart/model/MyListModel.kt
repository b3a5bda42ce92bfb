/*
 * Adapts a wishlist ProductInfo to CartProductInterface. Each property reads through productInfo
 * on every access, is null when productInfo is null, and turns numeric fields into strings.
 */
package com.mobile.app.business.cart.model

import com.mobile.app.business.wishlistfolder.model.ProductInfo

data class MyListModel(
    val productInfo: ProductInfo? = null,
) : CartProductInterface {
    /**
     * A null id gives null, not the text "null", because the safe call comes before toString.
     */
    override val productId: String? get() = productInfo?.productId?.toString()
    override val productImage: String? get() = productInfo?.productImageUrl
    override val productDes: String? get() = productInfo?.displayName
    override val productRatingScore: String? get() = productInfo?.averageRating?.toString()
    override val productRatingCount: String? get() = productInfo?.numOfRates?.toString()
    override val productDiscountPrice: String? get() = productInfo?.discountPriceLocalized
    override val productListPrice: String? get() = productInfo?.listPriceLocalized
    /**
     * productRndRating is always null here.
     */
    override val productRndRating: String? get() = null
}
