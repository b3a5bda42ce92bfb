/*
 * Adapts one best-selling product record to NewHomeProductInterface so it can be shown in the same
 * product cells as other home-page products. Most getters return constructor fields directly. The
 * image URL is built from the part number and image index. The category, flash-deal,
 * sale-percentage and special-deal getters always return null.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.model.FlashDealModel
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.util.UrlUtils

class BestSellingProductDetail(val id: String,
                               val name: String,
                               val partNumber: String,
                               val brandCode: String,
                               val primaryImageIndex: Int,
                               val rating: String,
                               val ratingCount: String,
                               val listPrice: String,
                               val discountedPrice: String) : NewHomeProductInterface {
    override fun getProductId(): String = id
    override fun getProductName(): String = name
    /**
     * The Int index is converted to a String before it is passed to UrlUtils.convertImageUrl
     * together with the part number.
     */
    override fun getImageUrl(): String? = UrlUtils.convertImageUrl(partNumber, primaryImageIndex.toString())
    override fun getProductRating(): String = rating
    /**
     * Returns the same rating string as getProductRating, because this record carries only one
     * rating value.
     */
    override fun getProductRndRating(): String = rating
    override fun getProductRatingCount(): String = ratingCount
    override fun getProductListPrice(): String = listPrice
    override fun getProductDiscountPrice(): String = discountedPrice
    override fun getProductPartNumber(): String = partNumber
    override fun getProductBrandsCode(): String = brandCode
    override fun getProductCategory(): String? = null
    override fun getProductFlashDeals(): FlashDealModel.FlashDealInfo? = null
    override fun getSalesDiscountPercentage(): String? = null
    override fun getSpecialDeal(): SpecialDealInfo? = null
}
