/*
 * Adapts a nullable RecommendationModel to NewHomeProductInterface so recommended items can be
 * read through the same getters as other home products. Each getter reads one model field through
 * safe calls, so a null model gives null for every field read directly, and numeric fields become
 * strings.
 */
package com.mobile.app.business.catalog.newhome.model

import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.util.UrlUtils

class NewProductWrapper(private val product: RecommendationModel?) : NewHomeProductInterface {
    /**
     * Null when the model or its id is missing.
     */
    override fun getProductId(): String? = product?.id?.toString()

    override fun getProductName(): String? = product?.name

    /**
     * A missing primaryImageIndex gives no image URL (null).
     */
    override fun getImageUrl(): String? = UrlUtils.convertImageUrl(product?.partNumber, product?.primaryImageIndex?.toString())

    /**
     * Rating is a Double, so a rating of 4 comes back as "4.0".
     */
    override fun getProductRating(): String? = product?.rating?.toString()
    override fun getProductRatingCount(): String? = product?.ratingCount?.toString()

    /**
     * Prices pass through as the model's strings, with no formatting.
     */
    override fun getProductListPrice(): String? = product?.listPrice

    override fun getProductDiscountPrice(): String? = product?.discountedPrice

    override fun getProductPartNumber(): String? = product?.partNumber
    /**
     * The model has no field for these values, so each returns a fixed null or empty string.
     */
    override fun getProductRndRating(): String? = null
    override fun getProductCategory(): String? = ""

    override fun getProductFlashDeals(): FlashDealModel.FlashDealInfo? = null

    override fun getProductBrandsCode(): String? = product?.brandCode

    override fun getSalesDiscountPercentage(): String? = null

    override fun getSpecialDeal(): SpecialDealInfo? = null
}
