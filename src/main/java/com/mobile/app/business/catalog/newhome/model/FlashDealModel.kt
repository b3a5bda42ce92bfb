/*
 * Adapts a flash-deal product record, whose fields are all nullable and mutable, to
 * NewHomeProductInterface so that home-screen code can read it through the same getters as other
 * products. Numeric fields are turned into strings on the way out, and a null field stays null.
 * The image URL is built from the parts of the part number. Deal timing and claim figures are kept
 * in the nested FlashDealInfo and handed out unchanged.
 */
package com.mobile.app.business.catalog.newhome.model

import com.melvovan.util.ImageUtil
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.pdp.model.data.SpecialDealInfo

data class FlashDealModel(
    var brandCode: String? = null,
    var currencySymbol: String? = null,
    var discountMessage: String? = null,
    var discountPercentage: Any? = null,
    var discountPrice: String? = null,
    var discountPricevarue: String? = null,
    var displayName: String? = null,
    var flashDealInfo: FlashDealInfo? = null,
    var hasRating: Boolean? = null,
    var hasTag: Boolean? = null,
    var hidePrice: Boolean? = null,
    var isComingSoon: Boolean? = null,
    var isCurrencySymbolOnLeft: Boolean? = null,
    var isDiscontinued: Boolean? = null,
    var isFeaturedBrand: Boolean? = null,
    var isNotAvailable: Boolean? = null,
    var isOutOfStock: Boolean? = null,
    var isProductCompared: Boolean? = null,
    var isSeasonallyUnavailable: Boolean? = null,
    var isShippingSaver: Boolean? = null,
    var listPrice: String? = null,
    var partNumber: String? = null,
    var primaryImageIndex: Int? = null,
    var productFlags: Any? = null,
    // Renamed getter avoids clashing with the String-returning getProductId() override
    @get:JvmName("getProductId_2")
    var productId: Int? = null,
    var rating: Double? = null,
    var ratingCount: Int? = null,
    var ratingUrl: String? = null,
    var reviewUrl: String? = null,
    var showDiscount: Boolean? = null,
    var showGroupMessage: Boolean? = null,
    var tag: Any? = null,
    var url: String? = null
) : NewHomeProductInterface {

    /**
     * startDate is the only parameter with no default and a non-null type, so every FlashDealInfo
     * must be constructed with a start date.
     */
    data class FlashDealInfo(
        var discount: Double? = null,
        var discountInCurrency: Double? = null,
        var discountPrice: Double? = null,
        var discountPriceInCurrency: Double? = null,
        var endDate: String? = null,
        var isCompletelyClaimed: Boolean? = null,
        var limitPerCustomer: Int? = null,
        var percentageClaimed: Int? = null,
        var secondsRemaining: Double? = null,
        var startDate: String
    )

    /**
     * This model never supplies special-deal data; the interface value is always null.
     */
    override fun getSpecialDeal(): SpecialDealInfo? {
        return null
    }

    /**
     * The Int id becomes a decimal string, so 42 becomes "42", and a missing id gives null.
     */
    override fun getProductId(): String? {
        return productId?.toString()
    }

    override fun getProductName(): String? {
        return displayName
    }

    override fun getImageUrl(): String? {
        // A part number such as "AB-123-X" splits into ["AB", "123", "X"], and only the first two
        // pieces are used. A null part number, or one with no hyphen, gives a null URL. A null
        // primaryImageIndex is passed on as null.
        val partNumSpilt = partNumber?.split("-")
        if (partNumSpilt != null && partNumSpilt.count() >= 2) {
            return ImageUtil.assembleImageURLFromParts(
                partNumSpilt[0].toString(),
                partNumSpilt[1].toString(),
                primaryImageIndex?.toString()
            )
        }

        return null
    }

    override fun getProductRating(): String? {
        // Double.toString always keeps a decimal part, so 4.0 is returned as "4.0".
        return rating?.toString()
    }

    override fun getProductRatingCount(): String? {
        return ratingCount?.toString()
    }

    override fun getProductListPrice(): String? {
        return listPrice
    }

    override fun getProductDiscountPrice(): String? {
        return discountPrice
    }

    override fun getProductPartNumber(): String? {
        return partNumber
    }

    override fun getProductBrandsCode(): String? {
        return brandCode
    }

    override fun getProductCategory(): String? {
        return ""
    }

    override fun getProductRndRating(): String? {
        return null
    }

    /**
     * This returns the same FlashDealInfo instance the model holds, so changes made through it
     * show up in the model.
     */
    override fun getProductFlashDeals(): FlashDealInfo? {
        return flashDealInfo
    }

    override fun getSalesDiscountPercentage(): String? {
        return null
    }
}
