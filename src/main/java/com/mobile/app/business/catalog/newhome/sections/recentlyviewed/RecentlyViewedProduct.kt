/*
 * Adapts a possibly null Product to NewHomeProductInterface for the recently viewed row. The
 * product getters read one field each through safe calls and turn numbers into text. Category and
 * RndRating always return empty text, and the flash deal, sales discount and special deal getters
 * always return null.
 */
package com.mobile.app.business.catalog.newhome.sections.recentlyviewed

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.model.FlashDealModel
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.model.Product
import com.mobile.app.util.UrlUtils

class RecentlyViewedProduct(private val product: Product?) : NewHomeProductInterface {

    override fun getProductId(): String? {
        // The numeric id becomes text; a missing product or id gives null rather than empty text.
        return product?.productId?.toString()
    }

    override fun getProductName(): String? {
        return product?.displayName
    }

    override fun getImageUrl(): String? {
        // The image address is built by UrlUtils from the part number and the primary image index
        // rendered as text, rather than read from a stored field.
        return UrlUtils.convertImageUrl(product?.partNumber, product?.primaryImageIndex.toString())
    }

    override fun getProductRating(): String? {
        return product?.rating?.toString()
    }

    override fun getProductRatingCount(): String? {
        return product?.ratingCount?.toString()
    }

    override fun getProductListPrice(): String? {
        return product?.listPrice
    }

    override fun getProductDiscountPrice(): String? {
        return product?.discountPrice
    }

    override fun getProductPartNumber(): String? {
        return product?.partNumber
    }

    override fun getProductBrandsCode(): String? {
        return product?.brandCode
    }

    override fun getProductCategory(): String {
        return ""
    }

    override fun getProductFlashDeals(): FlashDealModel.FlashDealInfo? {
        return null
    }

    override fun getProductRndRating(): String {
        return ""
    }

    override fun getSalesDiscountPercentage(): String? {
        return null
    }

    override fun getSpecialDeal(): SpecialDealInfo? {
        return null
    }
}
