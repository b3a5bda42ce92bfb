package com.mobile.app.business.catalog.newhome.model

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.util.UrlUtils

/**
 * Adapts a nullable RecommendationModel; with a null model most getters return null.
 */
class NewProductWrapper(private val product: RecommendationModel?) : NewHomeProductInterface {
    /**
     * toString on a null Int gives the text "null", so this is never null.
     */
    override val productId: String?
        get() = product?.id.toString()

    override val productName: String?
        get() = product?.name

    /**
     * A missing primaryImageIndex is passed on as the text "null".
     */
    override val imageUrl: String?
        get() = UrlUtils.convertImageUrl(product?.partNumber, product?.primaryImageIndex.toString())

    override val productRating: String?
        get() = product?.rating?.toString()
    override val productRatingCount: String?
        get() = product?.ratingCount?.toString()

    override val productListPrice: String?
        get() = product?.listPrice

    override val productDiscountPrice: String?
        get() = product?.discountedPrice

    override val productPartNumber: String?
        get() = product?.partNumber
    override val productRndRating: String?
        get() = null
    /**
     * Empty string, not null, unlike the other unset fields.
     */
    override val productCategory: String?
        get() = ""

    override val productFlashDeals: FlashDealModel.FlashDealInfo?
        get() = null

    override val productBrandsCode: String?
        get() = product?.brandCode

    override val salesDiscountPercentage: String?
        get() = null

    override val specialDeal: SpecialDealInfo?
        get() = null
}
