package com.mobile.app.business.cart.model

import com.mobile.app.business.catalog.newhome.model.BuyItAgainModel
import com.mobile.app.util.UrlUtils

/**
 * Adapts a buy-again item to a cart row. Every getter returns null when the wrapped model or its
 * product is absent.
 */
data class BuyAgainModel(
    val buyItAgainModel: BuyItAgainModel?
) : CartDataModel(){
    override fun getProductImage(): String? {
        // Builds a URL only from a part number of at least three characters plus a primary image
        // index. Otherwise there is no image.
        return if (buyItAgainModel?.product?.partNumber != null
            && buyItAgainModel.product!!.partNumber!!.length >= 3 && buyItAgainModel.product!!.primaryImageIndex != null
        ) {
            UrlUtils.convertImageUrl(
                buyItAgainModel.product!!.partNumber!!,
                buyItAgainModel.product!!.primaryImageIndex!!
            )
        } else null
    }

    override fun getProductDes(): String? {
        return buyItAgainModel?.product?.name
    }

    override fun getProductRatingScore(): String? {
        return buyItAgainModel?.product?.rating
    }

    override fun getProductRatingCount(): String? {
        return buyItAgainModel?.product?.ratingCount
    }

    /**
     * Always null for buy-again items.
     */
    override fun getProductRndRating(): String? = null

    override fun getProductDiscountPrice(): String? {
        return buyItAgainModel?.product?.discountedPrice
    }

    override fun getProductListPrice(): String? {
        return buyItAgainModel?.product?.listPrice
    }

    override fun getProductId(): String? {
        return buyItAgainModel?.product?.id
    }

}
