/*
 * Exposes a nullable product record and a store name through NewHomeProductInterface. Most getters
 * read one field of product and give null when product is null. The flash-deal,
 * getProductRndRating, sales-discount and special-deal getters always return null, and the
 * category is always empty. The image URL is built only when the part number and the image index
 * allow it.
 */
package com.mobile.app.business.catalog.newhome.model

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.util.UrlUtils

data class BuyItAgainModel(
    val product: Product? = null,
    val store: String? = null
) : NewHomeProductInterface {
    /**
     * Every field is nullable and defaults to null, so a partly filled payload still constructs;
     * prices, ratings and the image index stay strings.
     */
    data class Product(
        val brandCode: String? = null,
        val discountedPrice: String? = null,
        val hidePrice: Boolean? = null,
        val id: String? = null,
        val listPrice: String? = null,
        val name: String? = null,
        val partNumber: String? = null,
        val primaryImageIndex: String? = null,
        val productFlags: String? = null,
        val rating: String? = null,
        val ratingCount: String? = null,
        val ratingUrl: String? = null,
        val reviewUrl: String? = null,
        val url: String? = null
    )

    override fun getProductId(): String? {
        return product?.id
    }

    override fun getProductName(): String? {
        return product?.name
    }

    override fun getImageUrl(): String? {
        val partNo = product?.partNumber
        val imageIndex = product?.primaryImageIndex
        // For example, partNumber "AB" gives null here without calling UrlUtils, because it has
        // fewer than three characters.
        return if (partNo != null && partNo.length >= 3 && imageIndex != null) {
            UrlUtils.convertImageUrl(partNo, imageIndex)
        } else null
    }

    override fun getProductRating(): String? {
        return product?.rating
    }

    override fun getProductRatingCount(): String? {
        return product?.ratingCount
    }

    override fun getProductListPrice(): String? {
        return product?.listPrice
    }

    override fun getProductDiscountPrice(): String? {
        return product?.discountedPrice
    }

    override fun getProductFlashDeals(): FlashDealModel.FlashDealInfo? {
        return null
    }

    override fun getProductRndRating(): String? {
        return null
    }

    /**
     * Returns an empty string rather than null because this override is declared with the
     * non-nullable type String.
     */
    override fun getProductCategory(): String {
        return ""
    }

    override fun getProductPartNumber(): String? {
        return product?.partNumber
    }

    override fun getProductBrandsCode(): String? {
        return product?.brandCode
    }

    override fun getSalesDiscountPercentage(): String? {
        return null
    }

    override fun getSpecialDeal(): SpecialDealInfo? {
        return null
    }
}
