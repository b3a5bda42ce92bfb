/*
 * Adapts a buy-it-again product to the cart item properties inherited from CartDataModel. Each
 * value is read from the nested product through null-safe calls, so a missing model or product
 * yields null rather than an exception.
 */
package com.mobile.app.business.cart.model

import com.mobile.app.business.catalog.newhome.model.BuyItAgainModel
import com.mobile.app.util.UrlUtils

data class BuyAgainModel(
    val buyItAgainModel: BuyItAgainModel?
) : CartDataModel(){
    /**
     * Builds an image URL only when the part number exists, has at least three characters, and a
     * primary image index is present; otherwise it returns null. For example, a part number "AB"
     * yields null.
     */
    override val productImage: String? get() {
        return if (buyItAgainModel?.product?.partNumber != null
            && buyItAgainModel.product!!.partNumber!!.length >= 3 && buyItAgainModel.product!!.primaryImageIndex != null
        ) {
            UrlUtils.convertImageUrl(
                buyItAgainModel.product!!.partNumber!!,
                buyItAgainModel.product!!.primaryImageIndex!!
            )
        } else null
    }

    override val productDes: String? get() {
        return buyItAgainModel?.product?.name
    }

    override val productRatingScore: String? get() {
        return buyItAgainModel?.product?.rating
    }

    override val productRatingCount: String? get() {
        return buyItAgainModel?.product?.ratingCount
    }

    /**
     * Always null here, unlike the other properties, which read from the product.
     */
    override val productRndRating: String? get() = null

    override val productDiscountPrice: String? get() {
        return buyItAgainModel?.product?.discountedPrice
    }

    override val productListPrice: String? get() {
        return buyItAgainModel?.product?.listPrice
    }

    override val productId: String? get() {
        return buyItAgainModel?.product?.id
    }

}
