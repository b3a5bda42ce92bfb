/*
 * Adapts an optional wishlist ProductInfo to the NewHomeProductInterface used by the home screen.
 * Every getter that reads productInfo returns null when it is absent, and numeric fields such as
 * id, rating, rate count and prices are turned into strings. Rnd rating, flash deals, special deal
 * and sales discount are always null here, and category is always an empty string.
 */
package com.mobile.app.business.catalog.newhome.model

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.business.wishlistfolder.model.ProductInfo

class MyListModel (
    val productInfo: ProductInfo? = null
) : NewHomeProductInterface {


    override fun getImageUrl(): String? {
        return productInfo?.productImageUrl
    }

    override  fun getProductName(): String? {
        return productInfo?.displayName
    }

    override  fun getProductId(): String? {
        // Safe calls keep a missing id as null rather than the text "null"; an id of 123 becomes
        // "123".
        return productInfo?.productId?.toString()
    }

    override  fun getProductRating(): String? {
        return  productInfo?.averageRating?.toString()
    }

    override  fun getProductRatingCount(): String? {
        return productInfo?.numOfRates?.toString()
    }

    override  fun getProductListPrice(): String? {
        return  productInfo?.listPrice?.toString()
    }

    override  fun getProductDiscountPrice(): String? {
        return productInfo?.discountPrice?.toString()
    }

    override  fun getProductRndRating(): String? {
        return null

    }

    /**
     * Unlike the other getters, this never returns null, even when productInfo is null.
     */
    override  fun getProductCategory(): String? {
        return ""
    }

    override  fun getProductFlashDeals(): FlashDealModel.FlashDealInfo? {
        return null
    }
    override  fun getProductPartNumber(): String? {
        return productInfo?.partNumber
    }

    override fun getProductBrandsCode(): String? {
        return productInfo?.brandCode
    }

    override fun getSpecialDeal(): SpecialDealInfo? {
        return null
    }

    override fun getSalesDiscountPercentage(): String? {
        return null
    }

}
