/*
 * Gives home sections one read-only view of a product: identifiers, image, name, prices, deal
 * info, ratings, category and brand. Any product model can then feed the same UI.
 */
package com.mobile.app.business.catalog.newhome

import com.mobile.app.business.catalog.newhome.model.FlashDealModel
import com.mobile.app.business.pdp.model.data.SpecialDealInfo

/**
 * Common accessors for product information.
 */
interface NewHomeProductInterface {
    /**
     * Every accessor is nullable, so callers must handle missing fields.
     */
    fun getProductId(): String?
    fun getProductPartNumber(): String?
    fun getImageUrl(): String?
    fun getProductName(): String?
    fun getProductListPrice(): String?
    fun getProductDiscountPrice(): String?
    fun getSpecialDeal(): SpecialDealInfo?
    fun getSalesDiscountPercentage(): String?
    fun getProductRndRating(): String?
    fun getProductRating(): String?
    fun getProductRatingCount(): String?
    fun getProductCategory(): String?
    fun getProductBrandsCode(): String?
    fun getProductFlashDeals(): FlashDealModel.FlashDealInfo?
}
