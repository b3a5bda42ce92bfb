/*
 * Holds one product record from a deal listing and adapts it to NewHomeProductInterface, so shared
 * home-screen code can read it as plain strings. Every field is nullable and defaults to null. The
 * getters either pass a field through unchanged or turn a number into text. For the rating,
 * category and flash-deal values, they return null.
 */
package com.mobile.app.business.catalog.newhome.model.superdeal

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.model.FlashDealModel
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.util.UrlUtils

data class Product(
    val brandCode: String? = null,
    val currencySymbol: String? = null,
    val discountMessage: Any? = null,
    val discountPercentage: Any? = null,
    val discountPrice: String? = null,
    val discountPriceValue: Any? = null,
    val discountType: Int? = null,
    val displayName: String? = null,
    val flashDealInfo: Any? = null,
    val hasRating: Boolean? = null,
    val hasTag: Boolean? = null,

    val hidePrice: Boolean? = null,
    val isComingSoon: Boolean? = null,
    val isCurrencySymbolOnLeft: Boolean? = null,
    val isDiscontinued: Boolean? = null,
    val isFeaturedBrand: Boolean? = null,
    val isNotAvailable: Boolean? = null,
    val isOutOfStock: Boolean? = null,
    val isProductCompared: Boolean? = null,
    val isSeasonallyUnavailable: Boolean? = null,
    val isShippingSaver: Boolean? = null,
    val listPrice: String? = null,
    val partNumber: String? = null,
    val primaryImageIndex: Int? = null,
    val productFlags: ProductFlags? = null,
    @get:JvmName("getProductId_2")
    val productId: Int? = null,
    val rating: Double? = null,
    val ratingCount: Int? = null,
    val ratingUrl: String? = null,
    val reviewUrl: String? = null,
    @get:JvmName("getSalesDiscountPercentage_2")
    val salesDiscountPercentage: Double? = null,
    val showDiscount: Boolean? = null,
    val showGroupMessage: Boolean? = null,
    val specialDealInfo: SpecialDealInfo? = null,
    val tag: Any? = null,
    val url: String? = null
) : NewHomeProductInterface {

    // The Int property's JVM getter is renamed so it does not clash with this String-returning
    // override. For example, 1024 becomes "1024" and null stays null.
    override fun getProductId(): String? {
        return productId?.toString()
    }

    override fun getProductName(): String? {
        return displayName
    }

    override fun getImageUrl(): String? {
        return partNumber?.run {//partnumber长度小于3或没有主图序号时不返回图片地址
            // Both checks must pass before UrlUtils.convertImageUrl is called, and the index is
            // passed as text. For example, part number "ABC12" with index 0 calls
            // convertImageUrl("ABC12", "0").
            if (this.length < 3 || primaryImageIndex == null) null
            else UrlUtils.convertImageUrl(this, primaryImageIndex.toString())
        }
    }

    override fun getProductRating(): String? {
        // Double.toString keeps a fractional part, so 4.0 yields "4.0", not "4".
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

    override fun getSpecialDeal(): SpecialDealInfo? {
        return specialDealInfo
    }


    // Returns null whatever the record holds, so callers must handle a missing value.
    override fun getProductRndRating(): String? {
        return null
    }

    // toInt truncates toward zero, so 37.9 yields "37". The property's JVM getter is renamed to
    // avoid clashing with this override.
    override fun getSalesDiscountPercentage(): String? {
        return salesDiscountPercentage?.toInt()?.toString()
    }

    // Returns null whatever the record holds, so callers must handle a missing value.
    override fun getProductCategory(): String? {
        return null
    }

    // Returns null whatever the record holds, so callers must handle a missing value.
    override fun getProductFlashDeals(): FlashDealModel.FlashDealInfo? {
        return null
    }


}
