/*
 * Adapts a ProductJsonModel to NewHomeProductInterface so JSON product data can fill the same
 * recently viewed row as RecentlyViewedProduct. Its getters hand back the model's string fields
 * unchanged. Brand code and category always return empty text, while flash deal, sales discount
 * and special deal always return null.
 */
package com.mobile.app.business.catalog.newhome.sections.recentlyviewed

import com.melvovan.models.ProductJsonModel
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.catalog.newhome.model.FlashDealModel
import com.mobile.app.business.pdp.model.data.SpecialDealInfo

class RecentlyViewedProductJsonModel @JvmOverloads constructor(
        protected val productJsonModel: ProductJsonModel,
       shareUrl : String? = null
) : NewHomeProductInterface {

    override fun getProductId(): String? {
        return productJsonModel?.pid
    }

    override fun getProductName(): String? {
        return productJsonModel?.prodName
    }

    override fun getImageUrl(): String? {
        // The front image value is returned as is, with none of the UrlUtils conversion that the
        // Product-based adapter applies.
        return productJsonModel?.frontImg
    }

    override fun getProductRating(): String? {
        return productJsonModel?.avgRating
    }

    /**
     * Unlike RecentlyViewedProduct, this adapter passes RndRating through from the model instead
     * of returning empty text.
     */
    override fun getProductRndRating(): String? {
        return productJsonModel?.rndRating
    }

    override fun getProductRatingCount(): String? {
        return productJsonModel?.ratingCount
    }

    override fun getProductListPrice(): String? {
        return productJsonModel?.listPrice
    }

    override fun getProductDiscountPrice(): String? {
        return productJsonModel?.discountedPrice
    }

    override fun getProductPartNumber(): String? {
        return productJsonModel?.pn
    }

    /**
     * Brand code is always empty text, so callers checking for null will see a value present.
     */
    override fun getProductBrandsCode(): String {
        return ""
    }

    override fun getProductCategory(): String {
        return ""
    }

    override fun getProductFlashDeals(): FlashDealModel.FlashDealInfo? {
        return null
    }

    override fun getSalesDiscountPercentage(): String? {
      return null
    }

    override fun getSpecialDeal(): SpecialDealInfo? {
        return null
    }
}
